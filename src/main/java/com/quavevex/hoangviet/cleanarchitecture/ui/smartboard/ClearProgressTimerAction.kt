package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class ClearProgressTimerAction(val listener: StrokeWidthClearChangeListener,
                               val progress: Int) : Function0<Unit> {
    /**
     * Applies the progress captured when the change was scheduled.
     */
    override fun invoke() {
        listener.fragment.updateEraserProgress(progress)
    }

}
