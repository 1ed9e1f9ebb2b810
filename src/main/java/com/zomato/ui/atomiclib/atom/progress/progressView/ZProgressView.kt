package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A centred spinning progress indicator. */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val progressBar: ProgressBar = ProgressBar(context).apply { isIndeterminate = true }

    /** Told each time the shown progress changes. */
    fun interface ZProgressChangeListener {
        fun onProgressChanged(progress: Float)
    }

    private var progressChangeListener: ZProgressChangeListener? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setZProgressChangeListener(listener: ZProgressChangeListener?) {
        progressChangeListener = listener
    }

    /** Shows [progress] (0 to 1) as a filled bar in place of the spinner, and tells the listener. */
    fun setProgress(progress: Float) {
        progressBar.isIndeterminate = false
        progressBar.max = 1000
        progressBar.progress = (progress.coerceIn(0f, 1f) * 1000).toInt()
        progressChangeListener?.onProgressChanged(progress)
    }
}
