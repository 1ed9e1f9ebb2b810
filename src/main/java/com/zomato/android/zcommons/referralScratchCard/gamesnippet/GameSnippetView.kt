package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The referral game snippet: its assets on a horizontally scrolling strip; [startOffset] and
 * [endOffset] are the strip's spacing before the first asset and after the last; [interaction] hears of a tap on an asset.
 */
class GameSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }
    var startOffset: Int? = null
    var endOffset: Int? = null
    var interaction: Interaction? = null

    interface Interaction {
        /** An asset was tapped: its action, and the view (its lock image) it was tapped through. */
        fun onAssetClicked(clickAction: ActionItemData?, view: View?)
    }
}
