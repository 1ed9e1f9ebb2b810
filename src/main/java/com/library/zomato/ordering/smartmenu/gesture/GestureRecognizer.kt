package com.library.zomato.ordering.smartmenu.gesture

/** Tells its callbacks of each gesture of its kind as it starts. */
open class GestureRecognizer {
    interface GestureStartCallback {
        fun onGestureStart(gestureEvent: GestureEvent)
    }

    private val callbacks = ArrayList<GestureStartCallback>()

    fun addListener(callback: GestureStartCallback) {
        callbacks += callback
    }

    internal fun started(event: GestureEvent) = callbacks.forEach { it.onGestureStart(event) }
}
