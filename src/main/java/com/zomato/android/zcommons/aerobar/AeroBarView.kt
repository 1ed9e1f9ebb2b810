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

        /** The bar was closed by its close button. */
        fun onDismiss()
    }

    var presenter: Presenter? = null

    /** The items the bar holds, and who hears a "clear all". */
    class CardData(var items: List<AeroBarData>? = null, var aeroBarClickListener: ClickListener? = null)

    interface ClickListener {
        /** Clear the items of restaurants [resIds] ([count] items); [callback] ends the clearing state. */
        fun onClearAll(resIds: List<String>?, count: Int, callback: Callback)
    }

    /** Handed to a "clear all": once the items are gone, the bar leaves its clearing state. */
    class Callback(private val view: AeroBarView) {
        fun onCleared() = view.setClearing(false)
    }

    /** Tracks what is done to each of the bar's items. */
    class Tracker {
        fun trackItem(item: AeroBarData, action: String) = AeroBarTrackingHelper.trackButtonClick(item, action)
    }

    var cardData: CardData? = null
    val aeroBarTracker = Tracker()

    /** Set while the bar's items are loading. */
    var isLoading = false

    /** Set while a "clear all" is under way. */
    var clearingAll = false
        private set

    fun setClearing(clearing: Boolean) {
        clearingAll = clearing
        alpha = if (clearing) 0.5f else 1f
    }

    /** Puts the bar back where it rests (after a swipe or an animation). */
    fun resetAll() {
        animate().cancel()
        translationX = 0f
        translationY = 0f
    }
}
