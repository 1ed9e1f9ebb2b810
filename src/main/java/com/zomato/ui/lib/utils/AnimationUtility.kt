package com.zomato.ui.lib.utils

import android.view.View

/** Small view animations of the UI library. */
object AnimationUtility {

    /** Fades [view] in from transparent over [duration] ms, after [delay] ms. */
    @JvmStatic
    @JvmOverloads
    fun fadeInWithDelay(view: View?, delay: Long = 300L, duration: Long = 300L) {
        view ?: return
        view.alpha = 0f
        view.animate().alpha(1f).setStartDelay(delay).setDuration(duration).start()
    }
}
