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

    init {
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        })
    }
}
