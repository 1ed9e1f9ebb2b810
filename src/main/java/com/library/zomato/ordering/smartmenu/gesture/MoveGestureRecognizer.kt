package com.library.zomato.ordering.smartmenu.gesture

/** Tells its callbacks of each one-finger move as it starts. */
class MoveGestureRecognizer {
    interface GestureStartCallback {
        fun onGestureStarted(gesture: GestureEvent)
    }

    private val callbacks = ArrayList<GestureStartCallback>()

    fun addListener(callback: GestureStartCallback) {
        callbacks += callback
    }

    internal fun started(event: GestureEvent) = callbacks.forEach { it.onGestureStarted(event) }
}
