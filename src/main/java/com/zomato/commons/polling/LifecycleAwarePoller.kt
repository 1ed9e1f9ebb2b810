package com.zomato.commons.polling

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [request] every [intervalMs] while [owner] is started, and hands each result (or failure)
 * to [callback]. Polling pauses when the owner stops, resumes when it starts again, and ends for
 * good on [explicitStop] or when the owner is destroyed.
 */
class LifecycleAwarePoller(
    private val owner: LifecycleOwner,
    private val intervalMs: Long,
    private val request: () -> Any?,
    private val callback: Callback
) : DefaultLifecycleObserver {

    interface Callback {
        fun onResult(result: Any?)
        fun onError(e: Exception?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var stopped = false

    private val tick = object : Runnable {
        override fun run() {
            if (stopped) return
            try {
                callback.onResult(request())
            } catch (e: Exception) {
                callback.onError(e)
            }
            if (!stopped) handler.postDelayed(this, intervalMs)
        }
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!stopped) handler.post(tick)
    }

    override fun onStop(owner: LifecycleOwner) {
        handler.removeCallbacks(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        explicitStop()
    }

    fun explicitStop() {
        stopped = true
        handler.removeCallbacks(tick)
        owner.lifecycle.removeObserver(this)
    }
}
