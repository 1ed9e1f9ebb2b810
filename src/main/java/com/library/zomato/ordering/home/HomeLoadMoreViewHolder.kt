package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The footer row of a feed while its next page loads: a loader, a shimmer, or an error whose retry
 * hands the payload it was shown with to [refreshRunnable].
 */
class HomeLoadMoreViewHolder(
    val overlay: NitroOverlay<NitroOverlayData>,
    val refreshRunnable: RefreshRunnable,
) : RecyclerView.ViewHolder(overlay) {

    /** Loads the page again for a retry of the footer. */
    fun interface RefreshRunnable {
        fun refresh(payload: Any?)
    }

    /** What the footer shows, each with the background colour it is shown on (none: the list's). */
    sealed class PayloadLoadingView(val color: Int?) {
        class PROGRESS(color: Int? = null) : PayloadLoadingView(color)
        class SHIMMER(color: Int? = null) : PayloadLoadingView(color)
        class FILTER_ERROR(color: Int? = null) : PayloadLoadingView(color)
    }

    fun bind(payload: PayloadLoadingView) {
        val data = NitroOverlayData()
        payload.color?.let { data.backgroundColor = it }
        when (payload) {
            is PayloadLoadingView.PROGRESS -> data.overlayType = 2
            is PayloadLoadingView.SHIMMER -> data.overlayType = 3
            is PayloadLoadingView.FILTER_ERROR -> {
                data.overlayType = 1
                data.ncvType = 1
            }
        }
        overlay.setOverlayClickInterface(if (payload is PayloadLoadingView.FILTER_ERROR) HomeLoadMoreOverlayListener(this, payload) else null)
        overlay.setItem(data)
    }
}
