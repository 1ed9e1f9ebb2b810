/*
 * setItems copies the given list's entries into items and redraws every row, so later changes to
 * the caller's list don't show; each row is one ImageView filling the width.
 */
package com.application.zomato.user.cover.viewmodel

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.zomato.zimageloader.ZImageLoader

/** The cover photos to pick from, one image a row; the one in use shows selected. */
class CoverImagesAdapter : RecyclerView.Adapter<CoverImagesAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    val items = ArrayList<ImageSelectionData>()

    fun setItems(list: List<ImageSelectionData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a WRAP_CONTENT height, this lets each row's height follow the loaded image's
            // aspect ratio.
            adjustViewBounds = true
        })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        // Only isSet equal to 1 marks the row selected; any other value clears it, so a recycled
        // row keeps no stale selection.
        holder.imageView.isSelected = item.isSet == 1
        ZImageLoader.loadImage(holder.imageView, item.url, null)
    }

    override fun getItemCount(): Int = items.size
}
