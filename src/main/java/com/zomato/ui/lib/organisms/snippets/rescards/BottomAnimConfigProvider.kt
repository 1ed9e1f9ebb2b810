package com.zomato.ui.lib.organisms.snippets.rescards

/** Data that may switch off the animation of its bottom items. */
interface BottomAnimConfigProvider {
    val shouldDisableBottomResAnim: Boolean?
}
