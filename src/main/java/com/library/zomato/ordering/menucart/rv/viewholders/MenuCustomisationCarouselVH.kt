package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The item's media carousel on the customisation sheet; it reports the page the user moves to. */
class MenuCustomisationCarouselVH(itemView: View, val interaction: CarouselInteraction?) : RecyclerView.ViewHolder(itemView) {
    interface CarouselInteraction {
        fun onPositionChanged(selectedPosition: Int)
    }
}
