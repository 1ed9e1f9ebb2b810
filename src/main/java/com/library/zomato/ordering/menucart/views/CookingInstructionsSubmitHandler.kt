/*
 * Applies submitted cooking instructions to the cart, refreshes the cart items and logs an
 * analytics event. All three steps run only when the fragment has a view model; otherwise the
 * submission is dropped.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTrackerHolder
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.crystal.data.InstructionData

/**
 * Submits cooking instructions for [BaseCartFragment].
 */
internal class CookingInstructionsSubmitHandler(private val fragment: BaseCartFragment) : (List<InstructionData>) -> Unit {
    override fun invoke(selectedItems: List<InstructionData>) {
        fragment.getViewModel()?.let { vm ->
            val cartRepo = vm.cartRepo
            val calculateCartLiveDataValue = cartRepo.calculateCartLiveData.value
            // Read from the last calculate-cart result; it is null when that result is missing,
            // its data is not a CalculateCart, or special instructions are absent, and is passed
            // on as null.
            val itemLevelInstructionsIdentifier = (calculateCartLiveDataValue?.data as? CalculateCart)?.specialInstructions?.itemLevelInstructionsIdentifier
            cartRepo.updateItemInstructions(selectedItems, itemLevelInstructionsIdentifier)
            // Runs after the repo update so the refreshed items include the new instructions;
            // tracking comes last and reads counts from the updated repo.
            vm.refreshCartItems()
            trackO2CookingInstructionsAdded(cartRepo)
        }
    }

    private fun trackO2CookingInstructionsAdded(cartRepo: CartRepoImpl) {
        // The event carries the value of getResId and the item count of the selected items, both
        // as strings, an empty fourth argument, and cart tracking data built from the repo.
        AnalyticsTrackerHolder.trackEvent(
            "O2CartCookingInstructionsAdded",
            cartRepo.getResId().toString(),
            cartRepo.getCartItemCount(cartRepo.getSelectedItems()).toString(),
            "",
            cartTrackingData = CartFragmentViewModel.getCartTrackingData(cartRepo)
        )
    }
}
