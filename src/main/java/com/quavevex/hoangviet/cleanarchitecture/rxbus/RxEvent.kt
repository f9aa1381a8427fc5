package com.quavevex.hoangviet.cleanarchitecture.rxbus

object RxEvent {

    /**
     * A lesson was saved: 0 a note, 1 a video, 2 both.
     */
    class SavingEvent(val type: Int)

    /**
     * A video was trimmed and saved.
     */
    class VideoEditingEvent
}
