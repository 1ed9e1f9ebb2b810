/*
 * Shows the order place popup from cancel dialog data, along with its cancel tap tracking helper.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

class CancelDialogHandler(private val fragment: BaseCartFragment) : (CancelDialogV2Data) -> Unit {
    override fun invoke(cancelViewData: CancelDialogV2Data) {
        // Both popupData and source must be non-null, or nothing is shown; the !! below rely on
        // this check.
        if (cancelViewData.popupData != null && cancelViewData.source != null) {
            fragment.showOrderPlacePopup(
                cancelViewData.popupData!!,
                cancelViewData.source!!,
                cancelViewData.cancelTapTrackHelper
            )
        }

    }
}
