package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The aerobar as a screen shows it. A tap on an item's call to action goes first to
 * [interactionListener]; what it leaves is the item's callback's, and is tracked.
 */
class AeroBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The screen's side of the aerobar's taps. */
    interface InteractionListener {
        /** Whether the screen handled [data]'s call to action itself. */
        fun handleCtaClick(data: AeroBarData): Boolean

        fun trackButtonClick(data: AeroBarData, cta: String)
    }

    var interactionListener: InteractionListener? = null
}
