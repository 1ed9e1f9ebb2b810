package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewFlipper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/**
 * A restaurant card (v2 type 15) carousel: its cards turn one after another by themselves until
 * the carousel is tapped, which stops the turning for good.
 */
class ZV2ResCardType15Carousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val flipper = ViewFlipper(context).apply { flipInterval = FLIP_INTERVAL_MS }.also { addView(it) }

    /** Whether the cards turn by themselves. */
    var isAutoScrollEnabled = false
        private set

    init {
        setOnClickListener(ImageTextSnippetClickListener(this, 23))
    }

    fun setCards(cards: List<View>) {
        flipper.removeAllViews()
        cards.forEach { flipper.addView(it) }
        updateAutoScroll(cards.size > 1)
    }

    fun updateAutoScroll(enabled: Boolean) {
        isAutoScrollEnabled = enabled
        if (enabled) flipper.startFlipping() else flipper.stopFlipping()
    }

    private companion object {
        const val FLIP_INTERVAL_MS = 3000
    }
}
