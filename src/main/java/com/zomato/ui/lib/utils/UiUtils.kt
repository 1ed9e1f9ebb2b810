package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.view.View

/** Small view and context helpers of the UI library. */
object UiUtils {

    /** Reports a timed event to whoever registered for it. */
    interface TimedEventListener {
        /** An event [text] that took place at [timestamp]. */
        fun onTimedEvent(timestamp: Long, text: String?)
    }

    /** The same padding, [spacing] px, on every side of [view]. */
    @JvmStatic
    fun setSpacing(view: View, spacing: Int) {
        view.setPadding(spacing, spacing, spacing, spacing)
    }

    /** The activity behind [context], if there is one. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? = ImageUtils.getActivityFromContext(context)
}
