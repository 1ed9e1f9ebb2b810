package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A message bubble; a tap hands its [bubbleData] to its interaction. */
class BubbleSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onBubbleClick(bubbleData: Any)
    }

    var bubbleData: Any? = null
    var interaction: Interaction? = null
}
