package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper

/**
 * A video view whose controls may hide by themselves: a hide it posted (ViewActionRunnable, its
 * default case) hides them and fades them out when [getAutoHideControls] says so.
 */
interface VideoViewRenderer {
    fun getAutoHideControls(): Boolean
    fun setControlsVisibility(visible: Boolean)
    fun onControlsHidden()
    fun getControlsHelper(): VideoControlsHelper?
}
