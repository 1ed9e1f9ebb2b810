/*
 * Ties a broadcast receiver to the owner's lifecycle. Adding itself as an observer in init makes
 * onStart register the receiver and onStop unregister it, so broadcasts reach the listener only
 * between those two events. Each matching intent is handed to the listener unchanged.
 */
package com.zomato.notifications.receivers.pushreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [listener] of each push the app receives ([ACTION_PUSH_RECEIVED] broadcast) while
 * [owner] is started.
 */
class PushReceiver(private val context: Context, owner: LifecycleOwner, private val listener: PushListener) :
    DefaultLifecycleObserver {

    interface PushListener {
        fun onPushReceived(intent: Intent)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = listener.onPushReceived(intent)
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val filter = IntentFilter(ACTION_PUSH_RECEIVED)
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it; older versions take no such flag.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Paired with the registration in onStart, since the lifecycle only reaches STOPPED after
        // STARTED.
        context.unregisterReceiver(receiver)
    }

    companion object {
        const val ACTION_PUSH_RECEIVED = "com.application.zomato.PUSH_RECEIVED"
    }
}
