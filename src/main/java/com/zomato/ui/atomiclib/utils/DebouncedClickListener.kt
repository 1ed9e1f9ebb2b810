package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/** A click listener that lets through one click per [intervalMs] and drops the ones in between. */
abstract class DebouncedClickListener @JvmOverloads constructor(private val intervalMs: Long = 500L) : View.OnClickListener {

    private var lastClick = 0L

    abstract fun onViewClicked(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        onViewClicked(v)
    }
}
