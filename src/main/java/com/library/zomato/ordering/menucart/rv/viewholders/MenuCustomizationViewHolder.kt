package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickActionListener

/** A customisation group of a menu item: a tap on its header opens or closes [optionsView]. */
class MenuCustomizationViewHolder(itemView: View, val optionsView: View?) : RecyclerView.ViewHolder(itemView) {

    /** The group shown, and whether its options are open. */
    class CustomizationGroupData(var title: String? = null, var currentlyExpanded: Boolean = false)

    var data: CustomizationGroupData? = null

    init {
        itemView.setOnClickListener(ClickActionListener(this, 29))
    }

    fun bind(data: CustomizationGroupData?) {
        this.data = data
        updateExpandedState(data?.currentlyExpanded, false)
    }

    fun updateExpandedState(expanded: Boolean?, animate: Boolean) {
        val view = optionsView ?: return
        if (expanded == true) {
            view.visibility = View.VISIBLE
            if (animate) {
                view.alpha = 0f
                view.animate().alpha(1f).start()
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
