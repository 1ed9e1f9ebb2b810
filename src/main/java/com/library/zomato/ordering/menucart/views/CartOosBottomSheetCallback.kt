package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Follows the out-of-stock recommendations sheet's drag: once the sheet is dragged shut it is
 * dismissed, so its cart is refreshed as on any close.
 */
class CartOosBottomSheetCallback(val sheet: CartOosRecommendationFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && sheet.isAdded) {
            sheet.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
