package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The full-screen video page's state: the overlay over the page and the page data last shown. */
class FullScreenVideoPlayer0ViewModel : ViewModel() {
    val overlayData = NitroOverlayData()
    var pageData: FullScreenVideoPageData? = null

    /** The page video's controls (its back press among them), once the player is set up. */
    var videoViewModel: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM? = null

    /** Fires when the page is to load its data again (its error overlay's retry). */
    val reloadEvent = com.zomato.commons.common.SingleLiveEvent<Void>()

    fun retry() {
        reloadEvent.value = null
    }
}
