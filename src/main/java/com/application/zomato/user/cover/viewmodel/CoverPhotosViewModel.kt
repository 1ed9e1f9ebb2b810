package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.user.cover.repository.CoverPhotosRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The cover photo picker: [coverPhotosRepository] fetches the photos; [overlayLiveData] shows the
 * load's state and [dataLoaded] turns true once they are had. The page's button goes to
 * [interactionListener].
 */
class CoverPhotosViewModel(val interactionListener: InteractionListener) : ViewModel() {

    interface InteractionListener {
        fun onButtonClicked()
    }

    val coverPhotosRepository = CoverPhotosRepository()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val dataLoaded = MutableLiveData<Boolean>()

    private val imagesAdapter = CoverImagesAdapter()

    /** The photos' list, filled once they load. */
    fun getImagesAdapter(): CoverImagesAdapter = imagesAdapter
}
