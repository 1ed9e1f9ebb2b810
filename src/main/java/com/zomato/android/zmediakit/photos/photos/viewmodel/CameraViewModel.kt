package com.zomato.android.zmediakit.photos.photos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.view.CameraMode

/** The camera screen's state: the photos picked so far, whether they go to contacts, and the capture mode. */
class CameraViewModel : ViewModel() {
    var selectedPhotos: ArrayList<String>? = null
    var isShareToContacts = false
    val cameraMode = MutableLiveData(CameraMode.PHOTO)

    fun switchCameraMode(mode: CameraMode) {
        if (cameraMode.value != mode) cameraMode.value = mode
    }
}
