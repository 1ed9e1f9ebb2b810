package com.library.zomato.ordering.home

import android.content.Context
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

/**
 * The footer row of a feed while its next page loads: a loader, a shimmer, or an error whose retry
 * hands the payload it was shown with to [refreshRunnable].
 */
class HomeLoadMoreViewHolder(
    val overlay: NitroOverlay<NitroOverlayData>,
    val refreshRunnable: RefreshRunnable,
) : LoadMoreViewHolder(overlay) {

    /** A footer in a list paged by [callback]: a retry asks it to load again with the error's payload. */
    constructor(context: Context, callback: UniversalAdapter.LoadMoreCallback) :
        this(NitroOverlay(context), RefreshRunnable { callback.onLoadMore(it) })

    /** Loads the page again for a retry of the footer. */
    fun interface RefreshRunnable {
        fun refresh(payload: Any?)
    }

    /** What the footer shows, each with the background colour it is shown on (none: the list's). */
    sealed class PayloadLoadingView(val color: Int?) {
        class PROGRESS(color: Int? = null) : PayloadLoadingView(color)
        class SHIMMER(color: Int? = null) : PayloadLoadingView(color)
        /** Applying filters failed; [message] is the error shown above the retry. */
        class FILTER_ERROR(val message: String? = null, color: Int? = null) : PayloadLoadingView(color)
        /** Refreshing a tab failed; the message and retry button take the given colours when set. */
        class TAB_REFRESH_ERROR(
            val message: String? = null,
            color: Int? = null,
            val messageColor: Int? = null,
            val retryButtonColor: Int? = null,
        ) : PayloadLoadingView(color)
    }

    fun bind(payload: PayloadLoadingView) {
        val data = NitroOverlayData()
        payload.color?.let { data.backgroundColor = it }
        val message = when (payload) {
            is PayloadLoadingView.FILTER_ERROR -> payload.message
            is PayloadLoadingView.TAB_REFRESH_ERROR -> payload.message
            else -> null
        }
        when (payload) {
            is PayloadLoadingView.PROGRESS -> data.overlayType = 2
            is PayloadLoadingView.SHIMMER -> data.overlayType = 3
            is PayloadLoadingView.FILTER_ERROR, is PayloadLoadingView.TAB_REFRESH_ERROR -> {
                data.overlayType = 1
                data.ncvType = 1
                if (message != null) data.noContentViewData = NoContentViewData().apply { title = message; type = com.zomato.android.zcommons.nocontentview.NoContentViewType.DEFAULT }
            }
        }
        val isError = payload is PayloadLoadingView.FILTER_ERROR || payload is PayloadLoadingView.TAB_REFRESH_ERROR
        overlay.setOverlayClickInterface(if (isError) HomeLoadMoreOverlayListener(this, payload) else null)
        overlay.setItem(data)
    }
}
