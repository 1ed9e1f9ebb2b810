package com.library.zomato.ordering.smartmenu.gesture

import android.util.DisplayMetrics

/** A pinch: how much the distance between the two fingers changed since the last change (pixels). */
class ScaleGesture(startTime: Long, val pointerHelper: PointerHelper, var span: Float) : GestureEvent(startTime) {
    var spanDelta: Float = 0f

    /** The screen the pointers are measured on, to turn pixels into physical units. */
    class PointerHelper(val displayMetrics: DisplayMetrics)
}
