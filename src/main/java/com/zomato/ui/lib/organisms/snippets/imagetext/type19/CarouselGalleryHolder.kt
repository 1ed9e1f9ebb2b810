package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One item of the carousel gallery; its tap goes to [interaction]. */
class CarouselGalleryHolder(
    itemView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {
    /** The same as [interaction], by the name the shared click handler reads. */
    val listener: Interaction? get() = interaction

    interface Interaction {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }
}
