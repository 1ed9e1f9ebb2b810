package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** The view side of a player's controls: fades them in (1) or out (0). */
interface VideoControlsHelper {
    fun setControlsAlpha(alpha: Float)

    fun fadeTo(alpha: Float) = setControlsAlpha(alpha)
}
