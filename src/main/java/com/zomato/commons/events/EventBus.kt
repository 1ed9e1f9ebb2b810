package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer

/**
 * The app-wide event bus. Subscribers register for an event type (any key object) and receive
 * each event posted with that type, on the main thread. A subscriber is an [EventListener], an
 * [EventSubscriber] or a LiveData [Observer].
 */
object EventBus {

    private val subscribers = HashMap<Any, MutableList<Any>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun subscribe(type: Any, subscriber: Any) {
        synchronized(subscribers) {
            val list = subscribers.getOrPut(type) { ArrayList() }
            if (!list.contains(subscriber)) list.add(subscriber)
        }
    }

    @JvmStatic
    fun unsubscribe(type: Any, subscriber: Any) {
        synchronized(subscribers) {
            subscribers[type]?.let {
                it.remove(subscriber)
                if (it.isEmpty()) subscribers.remove(type)
            }
        }
    }

    @JvmStatic
    fun register(type: Any, subscriber: Any) = subscribe(type, subscriber)

    @JvmStatic
    fun unregister(type: Any, subscriber: Any) = unsubscribe(type, subscriber)

    @JvmStatic
    fun post(event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event)
        } else {
            mainHandler.post { dispatch(event) }
        }
    }

    private fun dispatch(event: Event) {
        val type = event.type ?: return
        val targets = synchronized(subscribers) { subscribers[type]?.toList() } ?: return
        for (subscriber in targets) {
            @Suppress("UNCHECKED_CAST")
            when (subscriber) {
                is EventListener -> subscriber.onEventReceived(event)
                is EventSubscriber -> subscriber.onEvent(event)
                is Observer<*> -> (subscriber as Observer<Any?>).onChanged(event)
            }
        }
    }
}
