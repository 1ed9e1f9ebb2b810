package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A restaurant page's core feature row; a tap opens the feature's sheet through [interaction]. */
class RestaurantCoreFeatureViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }
}
