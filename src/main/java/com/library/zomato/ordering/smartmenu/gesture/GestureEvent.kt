package com.library.zomato.ordering.smartmenu.gesture

/**
 * One touch gesture on the model's scene, from its first touch to its release. Its listener, set
 * by the callback told of its start, hears each change and the end.
 */
abstract class GestureEvent(val startTime: Long) {
    var endTime: Long = startTime
    var isEnded: Boolean = false
        private set
    var listener: GestureChangeListener? = null

    /** Listeners override the calls they need; a change is told both as changed and as updated. */
    interface GestureChangeListener {
        fun onGestureChanged(gestureEvent: GestureEvent) {}
        fun onGestureUpdated(gestureEvent: GestureEvent) {}
        fun onGestureEnded(gestureEvent: GestureEvent) {}
    }

    internal fun changed(time: Long) {
        endTime = time
        listener?.onGestureChanged(this)
        listener?.onGestureUpdated(this)
    }

    internal fun ended(time: Long) {
        endTime = time
        isEnded = true
        listener?.onGestureEnded(this)
    }
}
