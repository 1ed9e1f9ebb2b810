/*
 * Sends each LiveData change to one of four screens, chosen by kind. first and second hold the
 * objects that kind works on: the feeding-india cart button update, the ZomatoPay cart list and
 * footer, the post-order payment result, or the full-screen video page data. The owners are cast
 * on every change, so the objects passed at construction must match the kind.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartRepository
import com.application.zomato.zomatoPayV3.CartViewModel2
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusResponse
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import payments.zomato.paymentkit.basePaymentHelper.PaymentResult

class CartDelegateObserver(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 treats the value as the loading flag, and only a non-null true counts. The
            // button data and error are read from the repository's current LiveData values, and an
            // empty string is used when no error is set.
            0 -> {
                (first as FeedingIndiaCartFragment).updateCartButton(
                    (second as FeedingIndiaCartRepository).getCartButtonDataLD().value,
                    (value as Boolean?) == true,
                    (second as FeedingIndiaCartRepository).getCartButtonError().value ?: "",
                )
            }
            1 -> {
                val pair = value as Pair<List<*>, Boolean>
                // The pair holds new items and the footer flag. Nothing changes while the cart
                // view model reports an empty cart. Otherwise the list replaces the adapter's
                // items and the flag decides footer visibility.
                if (!(first as CartViewModel2).isCartEmpty()) {
                    (second as ZomatoPayV3CartFragment).getCartAdapter().updateItems(pair.first, true)
                    (second as ZomatoPayV3CartFragment).binding.cartFooter.visibility =
                        if (pair.second) {
                            View.VISIBLE
                        } else {
                            // INVISIBLE keeps the footer's space in the layout, unlike GONE.
                            View.INVISIBLE
                        }
                }
            }
            2 -> {
                val it = value as PaymentResult?
                val paymentStatus = it as? PostOrderPaymentStatusResponse
                val paymentSuccessData = paymentStatus?.paymentSuccessData
                if (paymentSuccessData != null) {
                    (second as PostOrderPaymentActivity).showBottomSheet(
                        PostOrderBottomSheetInitModel(
                            BottomSheetState.TYPE_SHOW_SUCCESS,
                            paymentSuccessData = paymentSuccessData,
                        ),
                    )
                } else {
                    (second as PostOrderPaymentActivity).handlePaymentFailure()
                }
            }
            else -> {
                // Any other kind passes the video fragment, its view model and the new page data
                // to the fragment's companion handler.
                FullScreenVideoPlayer0Fragment.onPageDataChanged(
                    first as FullScreenVideoPlayer0Fragment,
                    second as FullScreenVideoPlayer0ViewModel,
                    value as FullScreenVideoPageData,
                )
            }
        }
    }
}
