package com.library.zomato.ordering.smartmenu.gesture

/** A two-finger drag: the fingers' midpoint now, and how far it moved since the last change (pixels). */
class DragGesture(startTime: Long, var x: Float, var y: Float) : GestureEvent(startTime) {
    var deltaX: Float = 0f
    var deltaY: Float = 0f
}
