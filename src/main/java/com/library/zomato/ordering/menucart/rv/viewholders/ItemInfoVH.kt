package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The item-info row of the customisation sheet; it reports its favourite taps and its first showing. */
class ItemInfoVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onFavouriteClicked(location: String?, isFavorite: Boolean)
        fun onViewed(location: String?, isFavorite: Boolean)
    }
}
