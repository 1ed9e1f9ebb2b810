package com.zomato.library.mediakit.photos.photos

import com.zomato.android.zmediakit.photos.photos.model.Photo
import java.util.Observable
import java.util.Observer

/**
 * Keeps the photos of the device's gallery offered to the picker; [photosObservable] tells its
 * observers when the list changes.
 */
class GalleryPhotosFetcher : Observer {

    val photos = ArrayList<Photo>()

    val photosObservable: Observable = object : Observable() {
        override fun notifyObservers(arg: Any?) {
            setChanged()
            super.notifyObservers(arg)
        }
    }

    init {
        photosObservable.addObserver(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun update(o: Observable?, arg: Any?) {
        val newPhotos = arg as? List<Photo> ?: return
        photos.clear()
        photos.addAll(newPhotos)
    }
}
