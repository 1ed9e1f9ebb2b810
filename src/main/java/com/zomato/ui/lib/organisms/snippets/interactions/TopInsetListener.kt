package com.zomato.ui.lib.organisms.snippets.interactions

/** A fragment told the status bar's height (px) when the window insets change, to offset its own content. */
interface TopInsetListener {
    fun onTopInsetChanged(topInset: Int)
}
