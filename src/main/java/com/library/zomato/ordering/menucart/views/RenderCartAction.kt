/*
 * Finishes a cart render once the cart RecyclerView is ready. For a standalone cart it records
 * render metrics and scrolls to a requested section. It then either loads the cart or only logs a
 * background page load, refreshes the fragment UI, and restarts the timed-offer countdown. The
 * cart data comes from the UpdateCartData given at construction, while the timed offer id is read
 * from the view model's current cart update value.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.jumbo2.DispatchRunnable
import com.library.zomato.ordering.analytics.AnalyticsTrackerHolder
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.helpers.TimedOfferCountDownTimer
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.lib.data.action.ScrollToItemActionData

class RenderCartAction(
    private val fragment: BaseCartFragment,
    private val updateCartData: UpdateCartData
) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        val viewModel = fragment.viewModel
        if (viewModel != null && viewModel.isStandaloneCart()) {
            // The res id falls back to an empty string when the repo or id is missing.
            PerfTracker.recordEvent("CART_RENDERED", hashMapOf("res_id" to (fragment.viewModel?.menuCartRepo?.resId?.toString() ?: "")))
            JumboPerfTrace.recordEvent("CART_RENDERED", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, fragment.viewModel?.menuCartRepo?.resId?.toString())

            updateCartData.cartData?.scrollToSectionId?.let {
                fragment.scrollToItem(ScrollToItemActionData(it))
            }
        }


        fragment.viewModel?.let { viewModel ->
            val cartData = updateCartData.cartData
            val cartRepo = viewModel.cartRepo
            val cartConfigMode = viewModel.cartConfigMode


            // A non-zero viewCartClickTimestamp means the user tapped view cart, which forces a
            // load even for a background cart.
            if (cartData.cartMode == CartMode.FOREGROUND || cartRepo.viewCartClickTimestamp != 0L) {
                cartRepo.loadCart(
                    cartData,
                    if (cartRepo.viewCartClickTimestamp != 0L && cartData.cartMode == CartMode.BACKGROUND) {
                        CartPageLoadCallType.CONCURRENT
                    } else {
                        cartData.cartPageLoadCallType
                    },
                    cartConfigMode
                )
                // Reset this cart clicked timestamp
                cartRepo.viewCartClickTimestamp = 0L
            } else {
                // A background cart that was not clicked is not loaded here; only its load time is
                // tracked, e.g. now 10500 minus trigger 9000 reports 1500 ms. Tracking failures
                // are logged, not thrown.
                try {
                    AnalyticsTrackerHolder.trackEvent(
                        eventName = "O2BgCartPageLoaded",
                        resId = cartRepo.resId.toString(),
                        valueType = (System.currentTimeMillis() - cartData.requestTriggerTimestamp).toString()
                    )
                } catch (e: Exception) {
                    CartRepoImpl.logError("O2BgCartPageLoaded", e)
                }
            }
        }
        fragment.refreshUi()
        fragment.recyclerView.post(DispatchRunnable(fragment, 3))

        val newId = fragment.viewModel?.cartUpdateLiveData?.value?.cartData?.savingsData?.timedOfferData?.id
        if (newId != null) {
            fragment.viewModel?.let { fragmentViewModel  ->
                fragmentViewModel.menuCartRepo?.let { repo ->
                    repo.timedOfferHelper?.let { helper ->
                        val callback = TimedOffersTickLambda(fragment)
                        val endTime = helper.offerEndTimes[newId] ?: 0L
                        // An offer counts as active only if the helper knows it and its end time
                        // is still in the future; a missing end time defaults to 0 and is never
                        // active.
                        val isOfferActive = helper.timedOffers[newId] != null &&
                            (helper.offerEndTimes[newId] ?: 0L) > System.currentTimeMillis()
                        val activeEndTime = if (isOfferActive) endTime else null
                        if (activeEndTime != null) {
                            // For example, an end time 90000 ms ahead restarts the timer with
                            // 90000 ms.
                            val remainingMillis = activeEndTime - System.currentTimeMillis()
                            if (remainingMillis > 0L) {
                                // Restart the countdown with the time left on the offer
                                helper.countDownTimer?.cancel()
                                helper.countDownTimer = null
                                helper.countDownTimer = TimedOfferCountDownTimer(remainingMillis, helper, newId, callback).start()
                            }
                        }
                    }
                }
            }
        }
    }
}
