/*
 * Hands the fragment and each emitted horizontal rail payload to a new
 * CartRecommendedRailPayloadAction, which ViewUtils.runOnView runs against the fragment's recycler
 * view.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

internal class CartRecommendedRailObserver(private val fragment: BaseCartFragment) : (HorizontalListVR.HorizontalVRPayload) -> Unit {
    override fun invoke(horizontalVRPayload: HorizontalListVR.HorizontalVRPayload) {
        ViewUtils.runOnView(
            fragment.getRecyclerView(),
            CartRecommendedRailPayloadAction(fragment, horizontalVRPayload)
        )
    }
}
