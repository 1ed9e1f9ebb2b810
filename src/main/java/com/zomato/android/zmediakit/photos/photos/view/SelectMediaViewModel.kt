package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/** The media picker's state: its opening extras, whether tiles are being selected, and who gets the result. */
class SelectMediaViewModel(val extras: Bundle) : ViewModel() {

    var isSelecting: Boolean = false
        private set

    var callback: Any? = null

    fun updateSelectionMode(selecting: Boolean) {
        isSelecting = selecting
    }

    /** The source named in the extras under "source"; a picker opened without one uploads photos. */
    fun getMediaSource(): SelectMediaSource =
        extras.getSerializable("source") as? SelectMediaSource ?: SelectMediaSource.PHOTO_UPLOAD
}
