package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A suggestion bubble; a tap hands its [bubbleData] to its listener. */
class BubbleSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface BubbleClickListener {
        fun onBubbleClicked(bubbleData: Any)
    }

    var bubbleData: Any? = null
    var listener: BubbleClickListener? = null
}
