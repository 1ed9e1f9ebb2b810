package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** One photo in a photo grid; a tap hands the photo and its position to the grid's callback. */
class PhotoSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPhotoClicked(photo: ZPhotoDetails, position: Int)
    }

    constructor(parent: ViewGroup, interaction: Interaction?) : this(
        ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        },
        interaction
    )

    /** The photo shown; null until bound. */
    var photo: ZPhotoDetails? = null

    val data: ZPhotoDetails? get() = photo
    val interactionCallback: Interaction? get() = interaction
}
