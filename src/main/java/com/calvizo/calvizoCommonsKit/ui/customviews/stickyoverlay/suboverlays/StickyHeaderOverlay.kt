package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A header that stays on top of a list; an update is scheduled and then run once. */
class StickyHeaderOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Whether an update waits to run. */
    var isUpdateScheduled = false

    companion object {
        /** Runs the overlay's scheduled update: it lays itself out again, once. */
        @JvmStatic
        fun handleScheduledUpdate(overlay: StickyHeaderOverlay) {
            if (!overlay.isUpdateScheduled) return
            overlay.isUpdateScheduled = false
            overlay.requestLayout()
        }
    }
}
