package com.library.zomato.ordering.instructions.tracker

import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The events of the delivery instructions' voice note. */
object InstructionsTracker {
    /**
     * A voice note was saved ([audioLength] seconds) or deleted (no length): the event the snippet's
     * [trackingData] names is sent, with the length when there is one.
     */
    @JvmStatic
    fun trackAudioEvent(trackingData: TrackingData?, audioLength: Double?) {
        UiKitTracker.trackEvent(trackingData, if (audioLength != null) "audio_saved" else "audio_deleted", audioLength?.let { mapOf("audio_length" to it) })
    }
}
