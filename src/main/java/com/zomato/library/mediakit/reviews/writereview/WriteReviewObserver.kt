/*
 * Routes observed values to many different screens through one Observer type. The kind fixed at
 * construction picks a branch. That branch casts the target to one screen's type and the value to
 * the type that screen expects, then updates views, shows messages or closes the screen. Nothing
 * is kept between calls. If the kind does not match the target's real type, the cast throws a
 * ClassCastException, and any kind outside 0 to 11 falls into the wallet top-up branch.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.application.zomato.app.ReviewsKitCommunicatorImpl
import com.library.zomato.ordering.menucart.gold.views.UiActionRunnable
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.molecules.AudioFab

import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.recyclerview.RetryRecyclerAdapter
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInViewModel.OptInResult
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.ui.TextViewUtils

import unnamed.ReviewsKit

/**
 * Observer shared by several screens: [kind] tells which screen [target] is
 * and how the observed value is handled.
 */
@Suppress("UNCHECKED_CAST")
class WriteReviewObserver(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as WriteReviewFragment
                val data = it as ReviewToastSectionItemData?
                if (fragment.context != null) {
                    // Reached only while the fragment has a context; the toast also needs a bound
                    // toast snippet and a non-null value.
                    val toastSnippet = fragment.binding?.toastSnippet
                    if (toastSnippet != null) {
                        fragment.showReviewToast(toastSnippet, data!!)
                    }
                }
            }
            1 -> BaseFeedFragment.handleUpdate(target as BaseFeedFragment, it)
            2 -> {
                val fragment = target as FeedPostFragment
                val data = it as ActionItemData?
                val communicator = ReviewsKit.communicator
                // Without a communicator the action is dropped; with one, it must be a
                // ReviewsKitCommunicatorImpl for the cast to succeed.
                if (communicator != null) {
                    (communicator as ReviewsKitCommunicatorImpl).handleActionItemData(fragment.activity, data)
                }
            }
            3 -> {
                val fragment = target as FeedbackFragment
                fragment.handleAction(it as ActionItemData?)
            }
            4 -> {
                val fragment = target as ReviewDisplayFragment
                val pair = it as Pair<HorizontalPillRvData?, Boolean>
                // The pair's Boolean picks the path: false hands off to the adapter alone, while
                // true rebuilds the pill row from the pair's data.
                if (!pair.second) {
                    fragment.pillView?.adapter?.g()
                } else {
                    val first = pair.first
                    val items = first?.horizontalListItems as Collection<*>?
                    if (items == null || items.isEmpty()) {
                        // Here the pill data is null or its list is empty, so the pills and the
                        // divider are hidden, and the adapter is cleared first only when it still
                        // holds items.
                        var itemCount = 0
                        val pillAdapter = fragment.pillView?.adapter
                        if (pillAdapter != null) {
                            itemCount = pillAdapter.itemCount
                        }
                        if (itemCount > 0) {
                            fragment.pillView?.adapter?.clearData()
                        }
                        fragment.pillView?.visibility = View.GONE
                        fragment.pillsDivider?.visibility = View.GONE
                    } else {
                        // For example, a pair of data with three pills and true sets the gradient
                        // flag, binds the data and shows both the row and the divider.
                        val pillView = fragment.pillView
                        if (pillView != null) {
                            var pillData: HorizontalPillRvData? = null
                            // At this point pair.first is known to be non-null because its list
                            // was non-empty, so pillData always ends up as newData with the
                            // gradient on.
                            val newData = pair.first
                            if (newData != null) {
                                newData.shouldShowGradient = true
                                pillData = newData
                            }
                            pillView.setData(pillData)
                        }
                        fragment.pillView?.visibility = View.VISIBLE
                        fragment.pillsDivider?.visibility = View.VISIBLE
                    }
                    // Runs after both the hide path and the show path; posting queues the runnable
                    // on the UI thread's message queue instead of running it inside this callback.
                    val pills = fragment.pillView
                    pills?.post(UiActionRunnable(pills, 28))
                }
            }
            5 -> {
                val fab = target as AudioFab
                // A null label value throws at the non-null assertion.
                val text = (it as String?)!!
                val label = fab.views?.textView
                label?.setText(text)
            }
            6 -> (target as ADCBTouchPointsActivity).showMessage((it as String?)!!)
            7 -> {
                val activity = target as PaymentOptionsActivity
                // A null message shows no toast.
                val message = it as String?
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            8 -> {
                val activity = target as PaymentsActivity
                // The observed value is not read; the result carries the launching intent's
                // "message" extra, or null when that extra is absent.
                val resultIntent = Intent()
                val extras = activity.intent.extras
                resultIntent.putExtra("message", extras?.getString("message"))
                activity.finishWithResult(resultIntent)
            }
            9 -> (target as RetryRecyclerAdapter).A(it as List<Nothing>?)
            10 -> {
                // The title is bound from the observed text, null included.
                val fragment = target as RetryFragment
                val text = it as String?
                TextViewUtils.bindText(fragment.rvTitle, text, null)
            }
            11 -> {
                val fragment = target as TokenisationOptInBottomSheetFragment
                val result = it as OptInResult?
                if (result is OptInResult.Success) {
                    // Success counts only when the response status equals "success"; any other
                    // status shows the response message if it is non-empty and closes the sheet,
                    // leaving the pending flag set.
                    val isSuccess = result.response.status == "success"
                    val response = result.response
                    if (isSuccess) {
                        fragment.dialog?.dismiss()
                        fragment.isOptInPending = false
                        fragment.listener?.onOptInSuccess(response)
                    } else {
                        if (!TextUtils.isEmpty(response.message)) {
                            fragment.showError(response.message!!)
                        }
                        fragment.dialog?.dismiss()
                    }
                } else if (result is OptInResult.Error) {
                    // An Error shows its message when present and always dismisses the sheet; a
                    // null result matches no branch and changes nothing.
                    val message = result.message
                    if (message != null) {
                        fragment.showError(message)
                    }
                    fragment.dialog?.dismiss()
                } else if (result == OptInResult.Loading) {
                    // Loading disables the bottom button and shows its loader; this observer never
                    // undoes either.
                    fragment.bottomButton1.setButtonEnabled(false)
                    fragment.bottomButton1.showLoader(true)
                }
            }
            else -> {
                val activity = target as TopUpWalletActivity
                // Only a true value opens payment methods; false or null does nothing.
                val shouldOpen = it as Boolean?
                if (shouldOpen == true) {
                    val request = PaymentMethodRequest(null, null, null, null, null, null, null, null, "1")
                    // The result comes back to this activity under request code 1.
                    activity.startActivityForResult(
                        activity.paymentsFunctions.getPaymentMethodsIntent(activity, request),
                        1
                    )
                    // Resetting the flag to false stops the same true value from reopening the
                    // picker when it is delivered again, for example to an observer re-attached
                    // after a configuration change.
                    activity.viewModel.openPaymentMethods.setValue(false)
                }
            }
        }
    }
}
