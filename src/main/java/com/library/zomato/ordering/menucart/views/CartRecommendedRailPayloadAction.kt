package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/**
 * Hands [payload] to the cart's recommended rail (its horizontal list row), so that the rail
 * updates its own items without the row being rebound. Nothing happens when the cart has no rail.
 */
internal class CartRecommendedRailPayloadAction(
    private val fragment: BaseCartFragment,
    private val payload: HorizontalListVR.HorizontalVRPayload
) : Runnable {
    override fun run() {
        val adapter = fragment.getUniversalAdapter()
        val index = adapter.currentDataList.indexOfFirst { it is HorizontalRvData }
        if (index >= 0) adapter.notifyPayload(index, payload)
    }
}
