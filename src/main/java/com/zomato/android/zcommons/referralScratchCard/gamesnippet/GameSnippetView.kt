package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

/**
 * The referral game snippet: its assets on a horizontally scrolling strip; [startOffset] and
 * [endOffset] are the strip's spacing before the first asset and after the last.
 */
class GameSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }
    var startOffset: Int? = null
    var endOffset: Int? = null
}
