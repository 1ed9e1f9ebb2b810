package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2

class RecommendedItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemImageClicked(item: MenuRecommendedItemDataV2, position: Int, isSuperHit: Boolean)

        /** The item row itself was tapped; [position] is its place in the recommendation list. */
        fun onMenuItemClicked(item: MenuRecommendedItemDataV2, position: Int)
    }

    var recommendedItem: MenuRecommendedItemDataV2? = null

    /** The interaction and the item, under the names the click listeners read. */
    val listener: Interaction get() = interaction
    val recommendedItemData: MenuRecommendedItemDataV2? get() = recommendedItem
}
