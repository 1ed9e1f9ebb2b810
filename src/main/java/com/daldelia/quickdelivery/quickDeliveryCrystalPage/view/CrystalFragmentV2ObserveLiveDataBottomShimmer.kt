/*
 * Observes a nullable flag for the page's shimmer layout. True makes rootView of
 * shimmerCrystalLayout visible, hides the toolbar's inner container and starts the bottom-sheet
 * shimmer. False reverses all three and marks isShimmerHidden, and null changes nothing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding

internal class CrystalFragmentV2ObserveLiveDataBottomShimmer(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit{
    override fun invoke(shouldShowShimmer: Boolean?) {
        CrystalFragmentV2.run {
            shouldShowShimmer?.let {
                with(fragment.shimmerCrystalLayout) {
                    if (it) {
                        rootView.visibility = View.VISIBLE
                        (fragment.getViewBinding() as QdFragmentCrystalV2Binding).toolbarLayout.toolbarInnerContainer.visibility = View.GONE
                        shimmerViewBottomSheet.startShimmer()
                    } else {
                        // isShimmerHidden is only ever set to true here; the show branch does not
                        // clear it.
                        fragment.isShimmerHidden = true
                        rootView.visibility = View.GONE
                        (fragment.getViewBinding() as QdFragmentCrystalV2Binding).toolbarLayout.toolbarInnerContainer.visibility = View.VISIBLE
                        shimmerViewBottomSheet.stopShimmer()
                    }
                }
            }
        }
    }
}
