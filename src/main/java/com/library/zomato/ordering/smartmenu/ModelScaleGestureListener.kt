/*
 * Forwards each scale update and the final event of a pinch to ModelScaleHandler.applyScale; the
 * handler attaches this listener when the pinch starts.
 */
package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.ScaleGesture

class ModelScaleGestureListener constructor(private val handler: ModelScaleHandler) : GestureEvent.GestureChangeListener {
    override fun onGestureChanged(gestureEvent: GestureEvent) {
        gestureEvent as ScaleGesture
        handler.applyScale(gestureEvent)
    }

    override fun onGestureEnded(gestureEvent: GestureEvent) {
        gestureEvent as ScaleGesture
        handler.applyScale(gestureEvent)
    }
}
