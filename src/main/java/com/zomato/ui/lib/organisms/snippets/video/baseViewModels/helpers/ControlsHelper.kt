package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/** Fades a player's controls container and its two control icons together. */
class ControlsHelper(
    private val controlsContainer: View?,
    private val primaryControlIcon: View?,
    private val secondaryControlIcon: View?
) : VideoControlsHelper {
    override fun setControlsAlpha(alpha: Float) {
        controlsContainer?.alpha = alpha
        primaryControlIcon?.alpha = alpha
        secondaryControlIcon?.alpha = alpha
    }
}
