/*
 * Per-screen scale presets implementing Orientation, each constant overriding both properties with
 * constant values; OptionItem and GanttSection come in portrait and landscape pairs, while Audio
 * and DetectResult have only a portrait entry.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.orientation

enum class CustomOrientation : Orientation {
    OptionItemPortrait {
        override val widthScale: Float = 0.95f
        override val heightScale: Float = 0.75f
    },
    OptionItemLandscape {
        override val widthScale: Float = 0.9f
        override val heightScale: Float = 0.9f
    },
    GanttSectionPortrait {
        override val widthScale: Float = 0.95f
        override val heightScale: Float = 0.6f
    },
    GanttSectionLandscape {
        override val widthScale: Float = 0.95f
        override val heightScale: Float = 0.93f
    },
    AudioPortrait {
        override val widthScale: Float = 0.95f
        override val heightScale: Float = 0.55f
    },
    /**
     * Holds the same 0.95 by 0.55 pair as AudioPortrait.
     */
    DetectResultPortrait{
        override val widthScale: Float = 0.95f
        override val heightScale: Float = 0.55f        
    },
}
