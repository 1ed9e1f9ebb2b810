package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The row of picked photos on the write-review page. */
class ZGalleryPhotoRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Told when a photo of the row is removed or (un)picked, and when more media is asked for. */
    interface PhotoCallback {
        fun onPhotoRemoved(photo: Photo, position: Int)
        fun onPhotoSelected(photo: Photo, position: Int)
        fun onGalleryRequested()
        fun onAddMediaClicked()
    }

    /** Told when the row itself is tapped. */
    fun interface GalleryRowClickListener {
        fun onGalleryRowClicked()
    }

    var clickListener: GalleryRowClickListener? = null
}
