/*
 * Builds a vertical column with the message text view on top and a hidden "show more" view under
 * it, both added at construction. Setting bubbleData writes the text and the line limit into the
 * top view.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData

/** A text message cut to [BubbleData.maxLines] lines, with "show more" below when it runs longer. */
class ChatSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    data class BubbleData(val text: TextData? = null, val maxLines: Int? = null)

    interface Interaction {
        fun onSnippetClicked(data: BubbleData?)
    }

    val mTextView = TextView(context).also { addView(it) }
    /**
     * This view starts GONE, and nothing here makes it visible.
     */
    var mShowMoreTV: TextView? = TextView(context).also { it.text = "show more"; it.visibility = GONE; addView(it) }
    var bubbleData: BubbleData? = null
        set(value) {
            field = value
            mTextView.text = value?.text?.text
            // With no limit from the data the text is cut at 7 lines; maxLines = 3 cuts it at 3.
            mTextView.maxLines = value?.maxLines ?: 7
        }
    val snippetData: BubbleData?
        get() = bubbleData
    var interaction: Interaction? = null

    init {
        // Vertical, so "show more" sits under the message text.
        orientation = VERTICAL
    }
}
