package com.zomato.android.zcommons.anim

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

/** The helper that a progress's cancel resets: the one that shows it. */
typealias DineActionProgressHelper = DineActionAnimationHelper

/**
 * Shows a [DineActionProgressData] in place of the action's button: its title and a progress bar
 * that fills over its duration, then runs its completion; the cancel button stops it and runs
 * its cancellation.
 */
class DineActionAnimationHelper(
    private val title: WeakReference<ZTextView>,
    private val progressBar: WeakReference<ZProgressBar>,
    private val cancel: WeakReference<ZButton>,
    private val button: WeakReference<GenericCartButton>,
    private val container: WeakReference<View>,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var running: DineActionProgressData? = null

    fun start(data: DineActionProgressData) {
        stop()
        running = data
        title.get()?.text = data.title?.text
        cancel.get()?.text = data.cancelButton?.text
        cancel.get()?.setOnClickListener { if (running === data) { stop(); data.animCancelLambda() } }
        progressBar.get()?.let { it.max = 100; it.progress = 0 }
        button.get()?.visibility = View.GONE
        container.get()?.visibility = View.VISIBLE
        val steps = 20
        for (i in 1..steps) {
            handler.postDelayed({
                if (running !== data) return@postDelayed
                progressBar.get()?.progress = i * 100 / steps
                if (i == steps) { stop(); data.animCompleteLambda() }
            }, data.durationMillis * i / steps)
        }
    }

    fun stop() {
        running = null
        handler.removeCallbacksAndMessages(null)
        container.get()?.visibility = View.GONE
        button.get()?.visibility = View.VISIBLE
    }

    /** A cancelled progress leaves the action's button shown again (the same as [stop]). */
    fun resetState() = stop()

    /** Shows the progress of [data] (the same as [start]). */
    fun showProgress(data: DineActionProgressData) = start(data)
}
