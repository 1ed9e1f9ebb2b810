package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener

/** Makes the photos page's model; as its rows' listener it reaches the page's state through [viewModelHolder]. */
class PhotosViewModelFactory(val viewModelHolder: ViewModelHolder) : PhotosListener {

    /** The photos page's state: the picked tag, and the page state (4: a tag was picked). */
    class PhotosModel {
        var selectedTag: String? = null
        var state: Int = 0
    }

    /** The page's model and the screen that hosts it. */
    class ViewModelHolder(val photosModel: PhotosModel, val host: Any?)
}
