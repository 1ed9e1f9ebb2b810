package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The row of picked photos on the write-review page. */
class ZGalleryPhotoRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Shows or hides the row's photos (a View visibility). */
    fun setGalleryContainerVisibility(visibility: Int) {
        this.visibility = visibility
    }

    /** Told when the row itself is tapped. */
    fun interface GalleryRowClickListener {
        fun onGalleryRowClicked()
    }

    var clickListener: GalleryRowClickListener? = null

    /** Told when a photo of the row is removed or (un)picked, and when more media is asked for. */
    interface PhotoCallback {
        fun onPhotoRemoved(photo: Photo, position: Int)
        fun onPhotoSelected(photo: Photo, position: Int)
        fun onGalleryRequested()
        fun onAddMediaClicked()
    }

    /** The photos the row shows, and the list that shows them. */
    var rowData = ZGalleryPhotoRowData(ArrayList<Photo>())
    val adapter = UniversalAdapter(emptyList())

    /** Takes the photos to show. */
    fun setData(data: ZGalleryPhotoRowData) {
        rowData = data
    }

    init {
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        })
    }
}
