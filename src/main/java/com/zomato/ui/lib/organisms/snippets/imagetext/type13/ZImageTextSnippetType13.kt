/*
 * Shows up to three stacked text lines from an ImageTextSnippetDataType13. setData hands each text
 * to bindText, which sets the text and hides the line when it has none. The nested ViewHolder
 * forwards its data to the item view when that view is this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/** An image-text snippet: title, subtitle and a second subtitle, each hidden when missing. */
class ZImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Views are added in declaration order, so the vertical order is title, subtitle, then second
     * subtitle.
     */
    val titleView = ZTextView(context).also { addView(it) }
    val subtitleView = ZTextView(context).also { addView(it) }
    val subtitle2View = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(data: ImageTextSnippetDataType13?) {
        bindText(titleView, data?.titleData?.text)
        bindText(subtitleView, data?.subtitleData?.text)
        bindText(subtitle2View, data?.subtitle2Data?.text)
    }

    private fun bindText(view: ZTextView, text: String?) {
        view.text = text
        // An empty string counts as missing, just like null. GONE means a missing line takes no
        // space, and null data hides all three lines.
        view.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** Binds the data to a snippet view, in a list or standing alone. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The safe cast makes this do nothing when the holder's item view is another view type.
         */
        fun setData(data: ImageTextSnippetDataType13?) {
            (itemView as? ZImageTextSnippetType13)?.setData(data)
        }
    }
}
