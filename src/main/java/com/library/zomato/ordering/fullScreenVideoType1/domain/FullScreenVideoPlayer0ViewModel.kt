package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The full-screen video page's state: the overlay over the page and the page data last shown. */
class FullScreenVideoPlayer0ViewModel : ViewModel() {
    val overlayData = NitroOverlayData()
    var pageData: FullScreenVideoPageData? = null
}
