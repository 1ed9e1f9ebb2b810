package com.zomato.ui.lib.data.action

/** Told when a bounce-back rail shows, and when an action asks to scroll to one. */
interface BounceBackRailListener {
    fun onBounceBackRailShown()
    fun onScrollToBounceBack(actionData: ScrollToBounceBackSnippetActionData)
}
