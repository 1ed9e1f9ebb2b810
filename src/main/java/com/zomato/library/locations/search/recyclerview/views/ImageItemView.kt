/*
 * A full-width image view for an image row. adjustViewBounds with a wrap_content height lets the
 * height follow the image's aspect ratio.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** An image row (type 8) of the location search list, full width. */
class ImageItemView(context: Context) : ImageView(context), RecyclerBindable<LocationRowData> {
    init {
        adjustViewBounds = true
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Binding does nothing: the row's data never reaches the image.
     */
    override fun setData(data: LocationRowData?) = Unit
}
