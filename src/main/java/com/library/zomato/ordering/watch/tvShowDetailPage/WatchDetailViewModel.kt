package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The watch detail page's state: the overlay its load shows ([overlayData]); the overlay's retry
 * button goes to [interactionListener].
 */
class WatchDetailViewModel(val interactionListener: InteractionListener) : ViewModel() {

    interface InteractionListener {
        fun onButtonClicked()
    }

    val overlayData = NitroOverlayData()
}
