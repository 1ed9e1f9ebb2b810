/*
 * Relays drag updates and the drag end to one DragHandler, so both phases run the same handleDrag
 * logic.
 */
package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.DragGesture
import com.library.zomato.ordering.smartmenu.gesture.GestureEvent

class DragGestureListener constructor(private val handler: DragHandler) : GestureEvent.GestureChangeListener {
    override fun onGestureChanged(gestureEvent: GestureEvent) {
        // The cast throws ClassCastException if a non-drag gesture reaches this listener.
        gestureEvent as DragGesture
        handler.handleDrag(gestureEvent)
    }

    override fun onGestureEnded(gestureEvent: GestureEvent) {
        gestureEvent as DragGesture
        handler.handleDrag(gestureEvent)
    }
}
