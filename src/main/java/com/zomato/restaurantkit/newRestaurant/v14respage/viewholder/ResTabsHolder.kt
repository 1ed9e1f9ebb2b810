package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The header row of a restaurant page's tab; a tap on its right icon goes to [listener]. */
class ResTabsHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTabActionClicked(clickAction: ActionItemData?)
    }
}
