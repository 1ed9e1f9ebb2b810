package com.zomato.android.zmediakit.photos.photos.view

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.model.Photo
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

    /** The device's images, newest first, each marked when picked. */
    val photosLiveData = MutableLiveData<List<Photo>>(emptyList())

    /**
     * Lists the device's images; those the opener handed in under "selected_media_photo_list"
     * start picked.
     */
    fun loadPhotos(resolver: ContentResolver) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val preselected = (extras.getSerializable("selected_media_photo_list") as? ArrayList<Photo>).orEmpty().mapNotNull { it.imageUri }.toSet()
        val photos = ArrayList<Photo>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val photo = Photo(ContentUris.withAppendedId(uri, cursor.getLong(idColumn)).toString())
                if (photo.imageUri in preselected) {
                    photo.isSelected = true
                    photo.isPreloaded = true
                }
                photos += photo
            }
        }
        photosLiveData.value = photos
    }

    /** Picks the photo at [position], or lets it go when it was picked. */
    fun toggleSelection(position: Int) {
        val photos = photosLiveData.value ?: return
        val photo = photos.getOrNull(position) ?: return
        photo.isSelected = !photo.isSelected
        photosLiveData.value = photos
    }

    fun getSelectedPhotos(): ArrayList<Photo> = ArrayList(photosLiveData.value.orEmpty().filter { it.isSelected })
}
