package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

/** The recorder behind an audio pill: whether it is recording, and its events. */
interface IntentInterface {
    fun isRecording(): Boolean

    fun trackEvent(eventName: String)
}
