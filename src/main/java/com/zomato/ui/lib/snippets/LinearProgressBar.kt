package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ViewRunnable

/** A horizontal progress bar; a progress set while the bar is not yet laid out is applied on its next frame. */
class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private var pendingProgress = 0

    fun setProgressDeferred(value: Int) {
        pendingProgress = value
        post(ViewRunnable(this, 6))
    }

    companion object {
        @JvmStatic
        fun updateProgress(bar: LinearProgressBar) {
            bar.progress = bar.pendingProgress
        }
    }
}
