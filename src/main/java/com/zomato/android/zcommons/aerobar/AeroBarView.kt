package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An aerobar item's view. A tap on its call to action goes to [presenter] when that can handle the
 * item; otherwise the item's callback is told.
 */
class AeroBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Handles an item's calls to action in place of its callback. */
    interface Presenter {
        fun canHandle(data: AeroBarData): Boolean

        /** Runs call to action [cta] of [data]; gives the result it tracked, or null when the tap is left to be tracked. */
        fun handleCta(data: AeroBarData, cta: String): Any?
    }

    var presenter: Presenter? = null
}
