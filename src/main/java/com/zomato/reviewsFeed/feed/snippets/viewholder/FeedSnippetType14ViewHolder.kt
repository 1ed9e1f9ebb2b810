package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType14Data

/** The feed's two-icon toggle; the selected icon shows fully, the other dimmed. */
class FeedSnippetType14ViewHolder(
    itemView: LinearLayout,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun leftIconClicked()
        fun rightIconClicked()
    }

    private val leftIconView = TextView(itemView.context).also { itemView.addView(it) }
    private val rightIconView = TextView(itemView.context).also { itemView.addView(it) }

    var data: FeedSnippetType14Data? = null

    /** Redraws both icons for the current selection. */
    fun refreshIcons() {
        val d = data
        leftIconView.text = d?.leftIcon?.code
        rightIconView.text = d?.rightIcon?.code
        refreshSelectedIcon()
    }

    /** Shows which icon is selected: the selected one fully, the other dimmed. */
    fun refreshSelectedIcon() {
        val d = data
        leftIconView.alpha = if (d != null && d.selectedIcon == d.leftIcon) 1f else 0.4f
        rightIconView.alpha = if (d != null && d.selectedIcon == d.rightIcon) 1f else 0.4f
    }
}
