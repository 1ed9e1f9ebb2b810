package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The cart sheet's state: once swiped away (hidden) the cart fragment is taken off its screen. */
class CartBottomSheetCallback(val cartFragment: CartFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_HIDDEN || !cartFragment.isAdded) return
        cartFragment.parentFragmentManager.beginTransaction().remove(cartFragment).commitAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
