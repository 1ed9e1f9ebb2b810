package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2

class RecommendedItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemImageClicked(item: MenuRecommendedItemDataV2, position: Int, isSuperHit: Boolean)
    }

    var recommendedItem: MenuRecommendedItemDataV2? = null
}
