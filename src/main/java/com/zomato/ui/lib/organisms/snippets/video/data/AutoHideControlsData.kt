package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data whose controls hide by themselves a moment after the last touch while it plays. */
interface AutoHideControlsData {
    val autoHideControls: Boolean?
}
