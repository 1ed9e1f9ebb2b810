package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows one lifecycle and hands its events on to the listeners added to it (timers and other
 * views that pause and resume with their screen).
 */
open class ZLifecycleObserver : LifecycleEventObserver {

    /** Told of each lifecycle event. */
    fun interface Listener {
        fun onLifecycleEvent(event: Lifecycle.Event)
    }

    private val listeners = LinkedHashSet<Listener>()

    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    fun attachTo(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        currentState = event.targetState
        listeners.toList().forEach { it.onLifecycleEvent(event) }
    }
}
