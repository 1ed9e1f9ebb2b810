package com.zomato.android.zcommons.search.goldtoggle

import android.view.View

/** Draws the eye to the gold toggle: once run, [toggleView] pops and settles back. */
class GoldToggleAnimator(val toggleView: View) {

    fun runAnimation() {
        toggleView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(ANIMATION_DURATION)
            .withEndAction { toggleView.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start() }
            .start()
    }

    companion object {
        const val ANIMATION_DURATION = 150L
    }
}
