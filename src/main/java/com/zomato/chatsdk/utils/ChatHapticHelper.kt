package com.zomato.chatsdk.utils

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.lib.utils.ViewAnimator2

/** The chat's tap feedback: a haptic pulse, and a shrink-and-back bounce of the tapped view. */
class ChatHapticHelper {

    /**
     * A haptic pulse on [view]; the platform pulse has one strength, so [intensity], [sharpness]
     * and [durationSeconds] only tell how strong a pulse the caller wants (a strong one is a long press's).
     */
    fun performHaptic(view: View, intensity: Float, sharpness: Float, durationSeconds: Float) {
        view.performHapticFeedback(
            if (intensity >= 0.5f) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.VIRTUAL_KEY
        )
    }

    /** Shrinks [view] to [scale] over [downSeconds] and back over [upSeconds]. */
    fun animateTap(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        ViewAnimator2().animateTap(view, scale, downSeconds, upSeconds)
    }

    companion object {
        /** The one helper the chat's rating views share, made on first use. */
        @JvmStatic
        var instance: ChatHapticHelper? = null
    }
}
