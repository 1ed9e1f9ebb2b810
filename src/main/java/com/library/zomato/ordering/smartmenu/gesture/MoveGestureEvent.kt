package com.library.zomato.ordering.smartmenu.gesture

/** A one-finger move: where the finger is now (values: x, y in pixels). */
class MoveGestureEvent(startTime: Long, x: Float, y: Float) : GestureEvent(startTime) {
    class Position(var x: Float, var y: Float) {
        val values: FloatArray get() = floatArrayOf(x, y)
    }

    val position = Position(x, y)
}
