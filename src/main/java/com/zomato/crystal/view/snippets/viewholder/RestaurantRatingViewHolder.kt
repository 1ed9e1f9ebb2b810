package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/** The order page's restaurant rating row: its title, the stars, the feedback asked after a rating and an info line. */
class RestaurantRatingViewHolder(
    itemView: LinearLayout,
    val listener: Listener,
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClicked(action: ActionItemData?, data: RestaurantRatingSnippetData)
        fun updateSelection(selected: Any?, items: ArrayList<Any?>, position: Int)
    }

    val ratingTitle = ZTextView(itemView.context)
    val ratingBar = ZStarRatingBar(itemView.context)
    val feedbackView = View(itemView.context)
    val infoView = ZTextView(itemView.context)

    init {
        listOf(ratingTitle, ratingBar, feedbackView, infoView).forEach { itemView.addView(it) }
    }

    /** Shows the info line only when [show] is set. */
    fun bindSnippetInfo(data: RestaurantRatingSnippetData, show: Boolean) {
        infoView.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /** The title reads the snippet's title; [rated] tells whether stars are given. */
        @JvmStatic
        fun bindRating(title: ZTextView, rated: Boolean, data: RestaurantRatingSnippetData) {
            title.setTextData(data.title)
        }
    }
}
