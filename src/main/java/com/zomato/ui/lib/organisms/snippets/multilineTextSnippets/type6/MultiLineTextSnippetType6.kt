/*
 * Holds and draws a snippet of a title and a middle text block that is either cut to a few lines
 * or shown in full. bindSnippet copies the title and the middle text into two text views made in
 * the constructor, then picks the middle view's line limit from the block's expand flag. When
 * animate is true it also fades that text in.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The middle block: its text shows in full while [isExpanded] is 1, else cut to [collapsedLines]. */
data class MultiLineMidContainer(
    var text: TextData? = null,
    var endIcon: IconData? = null,
    var isExpanded: Int? = null,
    var collapsedLines: Int = 2
)

/**
 * The snippet's data: a title and an optional middle block; as a data class it compares by these
 * two values.
 */
data class MultiLineTextSnippetDataType6(
    var title: TextData? = null,
    var midContainer: MultiLineMidContainer? = null
) : UniversalRvData

class MultiLineTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var currentData: MultiLineTextSnippetDataType6? = null
    /**
     * Added in this order, so the title comes before the middle text in the layout.
     */
    val titleView = ZTextView(context).also { addView(it) }
    val midTextView = ZTextView(context).also { addView(it) }

    /** Shows [data]; [animate] fades the middle text in after an expand or collapse. */
    fun bindSnippet(data: MultiLineTextSnippetDataType6?, animate: Boolean) {
        currentData = data
        titleView.text = data?.title?.text
        val mid = data?.midContainer
        midTextView.text = mid?.text?.text
        // The else branch is the whole elvis expression. With isExpanded 1 there is no line limit.
        // With 0 or null it uses collapsedLines, so 2 by default and 3 if set to 3. With no middle
        // block there is no limit either.
        midTextView.maxLines = if (mid?.isExpanded == 1) Int.MAX_VALUE else mid?.collapsedLines ?: Int.MAX_VALUE
        if (animate) {
            // Alpha is reset to 0 first so the fade always runs from hidden to fully shown over
            // 200 ms.
            midTextView.alpha = 0f
            midTextView.animate().alpha(1f).setDuration(200L).start()
        }
    }
}
