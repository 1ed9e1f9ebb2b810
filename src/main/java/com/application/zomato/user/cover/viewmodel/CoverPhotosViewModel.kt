package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.user.cover.repository.CoverPhotosRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The cover photo picker: [coverPhotosRepository] fetches the photos; [overlayLiveData] shows the
 * load's state and [dataLoaded] turns true once they are had; [coverPhotos] is the fetch as the
 * page observes it, each result put into the adapter through [ViewModelResultMapper] (type 0). The
 * page's button goes to [interactionListener].
 */
class CoverPhotosViewModel(val interactionListener: InteractionListener) : ViewModel() {

    interface InteractionListener {
        fun onButtonClicked()
    }

    val coverPhotosRepository = CoverPhotosRepository()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val dataLoaded = MutableLiveData<Boolean>()

    private val imagesAdapter = CoverImagesAdapter()

    @Suppress("UNCHECKED_CAST")
    val coverPhotos: LiveData<Any?> =
        Transformations.map(coverPhotosRepository.coverPhotosLiveData as LiveData<Any?>, ViewModelResultMapper(this, 0))

    /** The photos' list, filled once they load. */
    fun getImagesAdapter(): CoverImagesAdapter = imagesAdapter
}
