package com.zomato.ui.lib.organisms.snippets.timer.type3

/** Partial rebinds of the timer snippet (type 3). */
sealed class TimerSnippetPayload {
    /** The overlay over the timer finished its animation ([isComplete]). */
    data class OverlayPayload(val isComplete: Boolean) : TimerSnippetPayload()
}

interface TimerSnippetType3Interaction {
    /** The overlay's Lottie animation over the timer of [data] ended. */
    fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {}
}
