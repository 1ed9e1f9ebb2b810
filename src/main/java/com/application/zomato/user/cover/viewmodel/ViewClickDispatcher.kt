/*
 * Turns a click on a retry or item view into a reload or follow-up call on one of several screens
 * or view models. Each branch casts target to the class its code expects, so pairing a code with
 * the wrong target throws ClassCastException only when clicked. ViewModelResultMapper builds codes
 * 0 and 5 as refresh listeners on its error overlays, and any code outside 0 to 6 reaches the
 * wallet dashboard branch.
 */
package com.application.zomato.user.cover.viewmodel

import android.os.AsyncTask
import android.view.View

import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralHostActivity
import com.library.zomato.ordering.order.referral.ReferralTask
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderHistoryFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.RestaurantReviewViewModel
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

// The type selects which target's refresh action runs on click.
class ViewClickDispatcher(val target: Any, val type: Int) : ViewClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> (target as CoverPhotosViewModel).coverPhotosRepository.fetchCoverPhotos()
            1 -> (target as BeenHereFragment).listFetcher?.refresh()
            2 -> {
                val model = target as ProductListingViewModel
                // Only the source picked by useQueryParams is used; if that one is null the click
                // does nothing, with no fallback to the other source.
                if (model.useQueryParams) {
                    val queryParams = model.queryParams
                    if (queryParams != null) {
                        model.fetchWithQueryParams(queryParams)
                    }
                } else {
                    val listingModel = model.listingModel
                    if (listingModel != null) {
                        model.fetchWithListingModel(listingModel)
                    }
                }
            }
            3 -> {
                val referralState = (target as ReferralActivity).referralState
                if (referralState.isRetryEnabled) {
                    val dataSource = referralState.dataSource
                    // A retry needs retry enabled, a data source and a network connection; the
                    // data source must be a ReferralHostActivity or the cast throws.
                    if (dataSource != null && NetworkUtils.isNetworkAvailable(
                            (dataSource as ReferralHostActivity).activity.getApplicationContext()
                        )
                    ) {
                        // Each qualifying click starts a fresh ReferralTask on the shared thread
                        // pool, so rapid clicks can run several requests in parallel.
                        ReferralTask(referralState, referralState.endpoint, referralState.payload)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }
            4 -> (target as GiftCardOrderHistoryFragment).viewModel?.fetchOrders(RequestType.NORMAL)
            5 -> (target as GenericListingViewModel).fetchData()
            6 -> {
                val reviewViewModel = target as RestaurantReviewViewModel
                // Unlike the other codes, this forwards the current review to the listener instead
                // of reloading; it is skipped when there is no review or listenerRef yields null.
                if (reviewViewModel.reviewRvData?.getReview() != null) {
                    val listener = reviewViewModel.listenerRef.get()
                    if (listener != null) {
                        listener.onReviewClicked(reviewViewModel.reviewRvData!!.getReview())
                    }
                }
            }
            else -> (target as ZWalletDashboardFragment).viewModel?.loadDashboard(RequestType.NORMAL, null)
        }
    }
}
