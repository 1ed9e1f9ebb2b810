package com.zomato.ui.lib.organisms.snippets.timer.type3

/** A change payload for the cart's timer row ([TimerSnippetDataType3]), applied without a full rebind. */
sealed class TimerSnippetType3Payload {
    /** The row came wholly into view ([isVisible] true) or left it; its countdown animates only while in view. */
    data class VisibilityChange(val isVisible: Boolean) : TimerSnippetType3Payload()
}
