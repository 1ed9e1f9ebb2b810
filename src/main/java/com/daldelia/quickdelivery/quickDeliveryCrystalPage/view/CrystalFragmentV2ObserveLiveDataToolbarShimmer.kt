/*
 * Observes a nullable flag for the toolbar shimmer. True shows toolbarShimmerView, starts the
 * bottom-sheet shimmer, sets the status bar colour and LIGHT style, and hides the toolbar. False
 * only hides the shimmer view and stops the shimmer, and null does nothing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.lib.utils.CurrentStatusBar

internal class CrystalFragmentV2ObserveLiveDataToolbarShimmer(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        CrystalFragmentV2.run {
            it?.let {
                with(fragment.toolbarShimmerView) {
                    if (it) {
                        visibility = View.VISIBLE
                        fragment.shimmerViewBottomSheet.startShimmer()
                        // Inside with, context is the shimmer view's context and it refers to that
                        // context. The colour is applied only when the fragment has an activity
                        // with a window.
                        context?.let {
                            fragment.activity?.window?.statusBarColor = ContextCompat.getColor(
                                it,
                                R.color.status_bar_color
                            )
                        }
                        fragment.setStatusBarStyle(CurrentStatusBar.LIGHT)
                        // INVISIBLE, unlike GONE, keeps the toolbar's space in the layout.
                        fragment.toolbar.visibility = View.INVISIBLE
                    } else {
                        visibility = View.GONE
                        fragment.shimmerViewBottomSheet.stopShimmer()
                    }
                }
            }
        }
    }
}
