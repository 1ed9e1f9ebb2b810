package com.zomato.ui.lib.organisms.snippets.timeline

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView

/**
 * A timeline row's tapped button as its listener gets it: the button, the loader shown in its
 * place while the tap's action runs, and what the row attaches to them (none by default).
 */
class TimelineButtonData(
    val button: ZButton?,
    val loader: ZProgressView?,
    val extra: Any?
) {
    /** Swaps the button for its loader while [loading]. */
    fun showLoading(loading: Boolean) {
        button?.visibility = if (loading) android.view.View.INVISIBLE else android.view.View.VISIBLE
        loader?.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
    }
}
