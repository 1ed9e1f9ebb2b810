package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes [fragment] once its sheet is dragged down out of sight. */
class OrderForSomeOneSheetCallback(private val fragment: OrderForSomeOneFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.isAdded) fragment.dismissAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
