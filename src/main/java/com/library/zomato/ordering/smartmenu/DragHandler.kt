package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.DragGesture

/** Moves the model as a two-finger drag goes on. */
interface DragHandler {
    fun handleDrag(gesture: DragGesture)
}
