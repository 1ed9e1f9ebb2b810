/*
 * Forwards an overlay refresh to the view holder's refreshRunnable with the payload captured at
 * construction, ignoring the overlay data.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class HomeLoadMoreOverlayListener(val viewHolder: HomeLoadMoreViewHolder, val payload: Any?) : BaseNitroOverlay.OnRefreshListener {
    override fun onRefresh(data: NitroOverlayData) {
        viewHolder.refreshRunnable.refresh(payload)
    }
}
