package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The header row of a restaurant page's tabs; a tap on its right button goes to [interaction]. */
class RestaurantTabsViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
    }
}
