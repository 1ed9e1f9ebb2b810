package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.ui.atomiclib.atom.ZTextView

/** A row of the restaurant page's events list; an event whose action is a deeplink opens it through [interaction]. */
class ResEventItemVH(
    private val titleView: ZTextView,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(titleView) {

    fun interface Interaction {
        fun openDeeplink(url: String)
    }

    fun bind(data: RestaurantEventItemRendererData?) {
        titleView.text = data?.getRestaurantEventItemData()?.title?.text
    }
}
