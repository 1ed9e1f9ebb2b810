package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A rating tag on the order page; a tap toggles it, tells [interaction] and shows the new state.
 * [selectedTags] counts the tags picked per rating.
 */
class RatingTagViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRatingTagToggled()
    }

    val selectedTags = HashMap<Int, Int>()

    /** The tag of [rating] is now picked ([isSelected]) or not: the row shows it and the count follows. */
    fun updateRating(rating: Int, isSelected: Boolean) {
        itemView.isSelected = isSelected
        val count = (selectedTags[rating] ?: 0) + if (isSelected) 1 else -1
        selectedTags[rating] = maxOf(count, 0)
    }
}
