package com.zomato.library.mediakit.photos.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A photo album's view model: its loader pages the album's photos in. */
class AlbumViewModel : ViewModel() {
    val loader = Loader()

    /** Asks the album's screen, which observes [retryEvent], to load the page that failed again. */
    class Loader {
        val retryEvent = MutableLiveData<Unit>()

        fun retry() {
            retryEvent.value = Unit
        }
    }
}
