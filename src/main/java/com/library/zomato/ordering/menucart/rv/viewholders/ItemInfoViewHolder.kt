package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu item's info rows; a tap on its nutrition row expands or collapses [nutritionView]. */
class ItemInfoViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onNutritionExpandChanged(position: Int?, expanded: Boolean)
    }

    /** The item's nutrition section: where it sits in the list, and whether it is open. */
    class NutritionalInfo(var nutritionSnippetPosition: Int? = null, var currentlyExpanded: Boolean = false)

    var nutritionalInfo: NutritionalInfo? = null

    /** The nutrition details shown while expanded. */
    var nutritionView: View? = null

    fun updateExpandedState(expanded: Boolean, animate: Boolean) {
        val view = nutritionView ?: return
        val visibility = if (expanded) View.VISIBLE else View.GONE
        if (animate && expanded) {
            view.alpha = 0f
            view.visibility = visibility
            view.animate().alpha(1f).start()
        } else {
            view.visibility = visibility
        }
    }
}
