package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One tag row of the photos page's tag list; [model] is the tag it shows. */
class PhotosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A photo tag: its id. */
    class TagModel(val id: String? = null)

    var model: TagModel? = null
}
