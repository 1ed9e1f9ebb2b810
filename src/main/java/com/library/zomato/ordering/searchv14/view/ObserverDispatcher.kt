/*
 * Routes one observed value to the UI, view-model or payment handling of one screen, picked by an
 * integer case fixed at construction. One ObserverDispatcher instance is bound to a single target
 * object and a single case index. Each onChanged call casts target to the concrete type that case
 * expects, casts the value where the case uses it, and then updates views, forwards data or starts
 * an external flow. Cases share no state with each other, so the only ordering rule is that
 * caseIndex must match the runtime type of target, or the cast throws ClassCastException.
 */
package com.library.zomato.ordering.searchv14.view

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.CaseDispatcher
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.views.ViewActionRunnable2
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RefreshRewardPageData
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.viewmodels.ChatDynamicFormHelperImpl
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchAction
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.SaveSharedAddressEvent
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.models.FeedActionData
import com.zomato.reviewsFeed.feed.models.RemoveLastItemPayload
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.utils.WalletInvokeUtils
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * The unchecked-cast suppression covers the generic casts such as ArrayList<UniversalRvData> and
 * Pair<String, MediaFileUploadData>, which are not verified at runtime. A wrong element type would
 * only fail later, where the elements are read.
 */
@Suppress("UNCHECKED_CAST")
class ObserverDispatcher(
    val target: Any,
    val caseIndex: Int
) : Observer<Any?> {

    /**
     * Runs once per emission of the observed source. The when on caseIndex picks exactly one
     * branch. Indexes outside 0..25, negatives included, fall through to the final else branch.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The emitted value is ignored here; the branch only re-reads the view-model's
                // current tab snippet and calls onTabSnippetMissing when there is none. A null
                // viewModel also counts as missing.
                val fragment = target as AutoSuggestionTabsFragment
                val tabSnippet = fragment.viewModel?.tabSnippet?.value as BaseTabSnippet?
                if (tabSnippet == null) {
                    fragment.onTabSnippetMissing()
                }
            }
            // The value is passed on as nullable, so the fragment's handler must accept a null fab
            // button.
            1 -> SmartMenuFragment.handleFabButtonData(target as SmartMenuFragment, value as MenuFabButtonData?)
            2 -> {
                // Advance to the next video in the list
                val activity = target as FullScreenVideoPlayer2Activity
                // Whatever the emission is, the branch always tries to move from currentPosition
                // to the next item.
                val recyclerView = activity.rv
                val layoutManager = activity.layoutManager
                layoutManager.findFirstCompletelyVisibleItemPosition()
                // With currentPosition 3 and 5 items, nextPosition is 4 and the scroll happens.
                // With 5 items and currentPosition 4, nothing moves. A missing adapter counts as 0
                // items, so nothing moves.
                val nextPosition = activity.currentPosition + 1
                if (nextPosition < (recyclerView.adapter?.itemCount ?: 0)) {
                    recyclerView.smoothScrollToPosition(nextPosition)
                    // findViewByPosition returns a view only if that position is already laid out.
                    // Otherwise onVideoPositionChanged is skipped for this emission, even though
                    // the scroll has started.
                    val view = layoutManager.findViewByPosition(nextPosition)
                    if (view != null) {
                        activity.onVideoPositionChanged(recyclerView.getChildAdapterPosition(view))
                    }
                }
            }
            3 -> {
                val fragment = target as GiftCardBalanceFragment
                val list = value as ArrayList<UniversalRvData>?
                val refreshLayout = fragment.swipeRefreshLayout
                // The pull-to-refresh spinner is stopped on every emission, including a null list,
                // so a failed refresh does not leave it spinning.
                if (refreshLayout != null && refreshLayout.isRefreshing) {
                    refreshLayout.setRefreshing(false)
                }
                if (list != null) {
                    // New items are inserted at index 0, ahead of anything already in the adapter.
                    // The loader is hidden only when a list actually arrived.
                    fragment.adapter?.addItems(0, list)
                    fragment.loaderView?.visibility = View.GONE
                }
            }
            4 -> {
                val fragment = target as HomeListGenericHeaderFragment
                val resource = value as Resource<*>
                // Only SUCCESS passes the resource on. Any other status is ignored.
                when (resource.status) {
                    Resource.Status.SUCCESS -> fragment.handleSuccess(resource)
                    Resource.Status.ERROR -> fragment.showErrorState()
                    Resource.Status.LOADING -> fragment.showLoadingState()
                    else -> Unit
                }
            }
            5 -> {
                val sheet = target as GenericFormBottomSheet
                val buttons = value as GenericBottomSheetData.HorizontalBottomButtons?
                if (buttons != null && (buttons.leftButtonData != null || buttons.rightButtonData != null)) {
                    sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    if (buttons.leftButtonData != null) {
                        // The weights split the row. With proportionateWidth 0.3 the left button
                        // gets 0.7 and the right gets 0.3. A missing width gives the left button
                        // the whole weight of 1.
                        sheet.leftBottomButton.setLayoutWeight(1 - (buttons.proportionateWidth ?: 0.0f))
                    }
                    if (buttons.rightButtonData != null) {
                        sheet.rightBottomButton.setLayoutWeight(buttons.proportionateWidth)
                    }
                    val rootView = sheet.view
                    if (rootView != null) {
                        // Content padding is recomputed from the bottom container height after the
                        // buttons change. It is skipped while the fragment has no view yet.
                        sheet.updateContentPadding(rootView, sheet.getBottomContainerHeight())
                    }
                } else {
                    sheet.horizontalButtonsLinearLayout.visibility = View.GONE
                }
            }
            6 -> {
                val fragment = target as GenericListingFragment
                // A null list is replaced by an empty one, so a null emission clears the listing
                // instead of leaving stale items.
                val list = value as List<UniversalRvData>?
                fragment.adapter?.setItems(list ?: ArrayList())
            }
            7 -> {
                val fragment = target as ReferralScratchCardFragment
                val event = value as CommonsEvent
                val pageData = event.data as? RefreshPageData
                // The match is exact and case-sensitive. When the data is not RefreshPageData, the
                // safe call yields null and the comparison is false.
                if (pageData?.page.equals("refresh_event_card_scratched", ignoreCase = false)) {
                    fragment.viewModel?.hitInitialData(fragment.initialRequestData, null)
                }
                // This check is independent of the one above. A RefreshRewardPageData reloads with
                // its own postBody, while the card-scratched page reloads with a null body.
                val rewardData = event.data
                if (rewardData is RefreshRewardPageData) {
                    val postBody = rewardData.postBody
                    fragment.viewModel?.hitInitialData(fragment.initialRequestData, postBody)
                }
            }
            8 -> {
                val elfHandler = target as GenericCartFragment
                val animData = value as DineActionProgressData?
                val anim = elfHandler.dineActionAnimHelper.value
                // The value must be non-null here; a null emission throws NullPointerException.
                // The provider is notified before the progress animation starts.
                val progressData = animData!!
                AtomicLibInit.provider?.onActionProgressStarted()
                anim.showProgress(progressData)
            }
            9 -> {
                val helper = target as ChatDynamicFormHelperImpl
                // The pair's first element is the attachment id used for lookup, and the second
                // carries the new upload state for one file.
                val (attachmentId, uploadData) = value as Pair<String, MediaFileUploadData>
                val attachmentData = helper.getAttachmentData(attachmentId)
                if (attachmentData != null) {
                    val selectedFiles = attachmentData.selectedFiles
                    if (selectedFiles != null) {
                        // The matching file is updated in place by fileId. If no attachment or
                        // file matches, nothing is copied, but the refresh and form update below
                        // still run.
                        val matchingFile = selectedFiles.firstOrNull { it.fileId == uploadData.fileId }
                        if (matchingFile != null) {
                            matchingFile.status = uploadData.status
                            matchingFile.uploadedData = uploadData.uploadedData
                            matchingFile.uriString = uploadData.uriString
                        }
                    }
                }
                helper.refreshAttachment(attachmentId)
                helper.interaction.onFormUpdated()
                // Validation waits until the upload leaves UPLOADING, so finished or failed
                // uploads revalidate the form while in-progress updates do not.
                if (uploadData.status != UploadStatus.UPLOADING) {
                    helper.validateForm()
                }
            }
            10 -> {
                (target as CrystalBottomSheetFragmentV2).let { f ->
                    val margin = value as Int?
                    val container = f.progressView
                    // The same nullable margin is applied to both left and right.
                    container.setViewMargins(left = margin, right = margin)
                }
            }
            11 -> {
                val fragment = target as CrystalTopFragmentV2
                // skipNextAnimation suppresses exactly one animation. It is reset on that
                // emission, so the following emission animates again.
                if (!fragment.skipNextAnimation) {
                    val animatedView = fragment.animatedView
                    if (animatedView != null) {
                        animatedView.scaleX = 2.0f
                        animatedView.scaleY = 2.0f
                        // The view starts at double size and shrinks to normal over 1000 ms. A
                        // decelerate factor of 2 makes the shrink slow down sharply near the end.
                        animatedView.animate().setDuration(1000L).scaleX(1.0f).scaleY(1.0f)
                            .setInterpolator(DecelerateInterpolator(2.0f)).start()
                    }
                } else {
                    fragment.skipNextAnimation = false
                }
            }
            12 -> {
                val fragment = target as TriviaLobbyFragment
                val event = value as CommonsEvent?
                if (event != null) {
                    // Any non-null event triggers a refetch; the event's contents are not read.
                    fragment.lobbyViewModel.fetchData()
                }
            }
            13 -> {
                val holder = target as LocationTagItemVH
                val selected = value as Boolean?
                holder.tagBackground.setGradientColor(
                    ResourceUtils.getColor(if (selected == true) R.color.sushi_red_500 else R.color.sushi_grey_400)
                )
            }
            14 -> {
                val fragment = target as LocationMapFragment
                val buttonData = value as ButtonData?
                if (fragment.isBottomButtonVisible) {
                    fragment.bottomButtonData = buttonData
                    if (buttonData != null) {
                        // Non-null data rebuilds the button from the stored bottomButtonData. Null
                        // hides both the button and its container.
                        fragment.setupBottomButton()
                    } else {
                        fragment.binding.bottomButton.visibility = View.GONE
                        fragment.binding.bottomButtonContainer.visibility = View.GONE
                    }
                }
            }
            15 -> {
                val activity = target as LocationSearchActivity
                // The emitted value is ignored; each emission runs the same location action.
                activity.runLocationAction(LocationSearchAction(activity, 1))
            }
            16 -> {
                val activity = target as SaveSharedAddressActivity
                val event = value as SaveSharedAddressEvent?
                if (event == SaveSharedAddressEvent.Close) {
                    activity.finish()
                } else if (event is SaveSharedAddressEvent.ShowToast) {
                    Toast.makeText(activity, event.message, Toast.LENGTH_LONG).show()
                }
            }
            17 -> {
                val fragment = target as WriteReviewFragment
                val toastData = value as ReviewToastSectionItemData?
                if (fragment.context != null) {
                    val toastSnippet = fragment.binding?.toastSnippet
                    if (toastSnippet != null) {
                        // This runs only while the fragment is attached and its binding has a
                        // toast snippet. In that case a null value throws NullPointerException.
                        fragment.showReviewToast(toastSnippet, toastData!!)
                    }
                }
            }
            18 -> {
                val fragment = target as BaseFeedFragment
                val adapter = fragment.feedAdapter
                val payload = value!!
                // A RemoveLastItemPayload targets the last adapter position. Otherwise the
                // position is the first comment snippet whose commentId equals the payload's
                // commentId. The value must be non-null, or the branch throws before removing
                // anything.
                val position = if (payload !is RemoveLastItemPayload) {
                    // Find the comment snippet matching the deleted comment
                    fragment.feedAdapter.items.indexOfFirst { data ->
                        payload is DeleteCommentPayload && data is FeedSnippetType11Data &&
                            data.commentId == payload.commentId
                    }
                } else {
                    fragment.feedAdapter.itemCount - 1
                }
                adapter.removeItem(position)
            }
            19 -> {
                val viewModel = target as BaseFeedViewModel
                val event = value as CommonsEvent
                val actionData = event.data as? FeedActionData
                if (actionData != null) {
                    // postValue hands the action to the live data's observers on the main thread,
                    // so this forwarding works even if the event arrives on another thread.
                    viewModel.feedActionLiveData.postValue(actionData)
                }
            }
            20 -> {
                val fragment = target as ObpBaseFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val list = resource.data as List<*>?
                        if (list != null) {
                            // The list is passed to a runnable on the fragment's handler after 700
                            // ms. A null list on success schedules nothing.
                            fragment.handler.value.postDelayed(ViewActionRunnable2(16, fragment, list), 700L)
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.noContentView?.visibility = View.VISIBLE
                        val noContentView = fragment.noContentView
                        if (noContentView != null) {
                            fragment.attachedContext!!
                            // The no-content view type is 1 when a network connection is available
                            // and 0 when it is not.
                            noContentView.setNoContentViewType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        }
                        // The refresh listener is set even when noContentView is null, through the
                        // safe call that then does nothing.
                        fragment.noContentView?.setOnRefreshClickListener(CaseDispatcher(13, fragment))
                    }
                    else -> Unit
                }
            }
            21 -> {
                val activity = target as PaymentsActivity
                val flowData = value as WalletInvokeFlowData?
                val liveActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                if (liveActivity != null) {
                    // From here on the flow data must be non-null.
                    val data = flowData!!
                    val requestCode = activity.walletRequestCode
                    if (data.walletType == "paytm") {
                        // A null installed version yields no intent, which is reported through
                        // onInvokeFailed with a null reason.
                        val installedVersion = WalletInvokeUtils.getPaytmAppVersion(liveActivity)
                        val intent = if (installedVersion == null) {
                            null
                        } else {
                            // Compare the installed Paytm version with 8.6.0, part by part
                            val comparison = if (!TextUtils.isEmpty(installedVersion) && !TextUtils.isEmpty("8.6.0")) {
                                val installedParts = Regex("\\.").split(installedVersion, 0)
                                val requiredParts = Regex("\\.").split("8.6.0", 0)
                                var index = 0
                                while (index < installedParts.size && index < requiredParts.size &&
                                    installedParts[index].equals(requiredParts[index], ignoreCase = true)
                                ) {
                                    index++
                                }
                                if (index < installedParts.size && index < requiredParts.size) {
                                    val installedPart = Integer.valueOf(installedParts[index])
                                    val requiredPart = Integer.valueOf(requiredParts[index])
                                    Integer.signum(installedPart.compareTo(requiredPart))
                                } else {
                                    Integer.signum(installedParts.size - requiredParts.size)
                                }
                            } else {
                                1
                            }
                            // Versions below 8.6.0 get an intent whose payment fields are packed
                            // in a "bill" bundle. Newer versions get the fields as flat extras and
                            // a different target activity.
                            if (comparison < 0) {
                                val paytmIntent = Intent()
                                val bundle = Bundle()
                                val amount = data.amount
                                if (amount != null) {
                                    // The amount is added only when present, as a double.
                                    bundle.putDouble("nativeSdkForMerchantAmount", amount.toDouble())
                                }
                                bundle.putString("orderid", data.orderId)
                                bundle.putString("txnToken", data.txnToken)
                                bundle.putString("mid", data.mid)
                                paytmIntent.putExtra("paymentmode", 2)
                                paytmIntent.putExtra("bill", bundle)
                                paytmIntent.component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash")
                                paytmIntent
                            } else {
                                val paytmIntent = Intent()
                                paytmIntent.putExtra("paymentmode", 2)
                                paytmIntent.putExtra("enable_paytm_invoke", true)
                                paytmIntent.putExtra("paytm_invoke", true)
                                paytmIntent.putExtra("price", data.price)
                                paytmIntent.putExtra("nativeSdkEnabled", true)
                                paytmIntent.putExtra("orderid", data.orderId)
                                paytmIntent.putExtra("txnToken", data.txnToken)
                                paytmIntent.putExtra("mid", data.mid)
                                paytmIntent.component = ComponentName(
                                    "net.one97.paytm",
                                    "net.one97.paytm.AJRRechargePaymentActivity"
                                )
                                paytmIntent
                            }
                        }
                        if (intent != null) {
                            // Only the launch itself is guarded. If it throws, for example because
                            // the component is not installed, the failure is reported with the
                            // stack trace as its text.
                            try {
                                liveActivity.startActivityForResult(intent, requestCode)
                            } catch (e: Exception) {
                                WalletInvokeUtils.onInvokeFailed(data, liveActivity, Log.getStackTraceString(e))
                            }
                        } else {
                            WalletInvokeUtils.onInvokeFailed(data, liveActivity, null)
                        }
                    } else if (data.walletType == "amazon_pay") {
                        val payUrl = data.payUrl
                        var started = false
                        if (payUrl != null) {
                            // The custom tab flow starts only with a non-empty pay URL and a
                            // configured merchant id. Otherwise started stays false and the
                            // failure path below runs.
                            val canStart = payUrl.isNotEmpty() && !PaymentSdk.amazonPayMerchantId.isNullOrEmpty()
                            if (canStart) {
                                PaymentTracker.trackEvent("AmazonPaySDKPaymentFlowStarted", reason = "insufficient_balance")
                                val merchantId = PaymentSdk.amazonPayMerchantId!!
                                val builder = CustomTabsIntent.Builder()
                                builder.setToolbarColor(ResourceUtils.getColor(R.color.sushi_white))
                                builder.c = ActivityOptions.makeCustomAnimation(
                                    liveActivity,
                                    R.anim.slide_in_bottom_fast,
                                    R.anim.no_anim
                                )
                                builder.b(liveActivity)
                                val customTabsIntent = builder.build()
                                // The charge intent is started for a result with the same request
                                // code as the wallet intent, so the activity's result handling
                                // sees both flows under one code.
                                liveActivity.startActivityForResult(
                                    AmazonPayManager.getChargeIntent(
                                        APayRequestContext.create(liveActivity, merchantId, customTabsIntent),
                                        payUrl
                                    ),
                                    requestCode
                                )
                                started = true
                            }
                        }
                        if (!started) {
                            // When the flow could not start, the failure is tracked with the
                            // wallet details and a null reason, and the activity is closed if it
                            // is still alive.
                            PaymentTracker.trackWalletEvent(
                                "SDKAmazonPayInvokeFlowIntentFailed",
                                data.packageName,
                                data.walletType,
                                data.orderId,
                                null
                            )
                            if (!liveActivity.isFinishing and !liveActivity.isDestroyed) {
                                liveActivity.finish()
                            }
                        }
                    }
                }
            }
            22 -> {
                val fragment = target as MultipleEligibleFragment
                // The nullable string is set as is; null shows as empty text.
                fragment.title.text = value as String?
            }
            23 -> {
                val fragment = target as NoneEligibleFragment
                fragment.title.text = value as String?
            }
            24 -> {
                val fragment = target as RetryFragment
                val buttonData = value as ButtonData?
                fragment.footerButton?.setButtonData(buttonData, R.dimen.sushi_spacing_mini)
                PaymentTracker.trackEvent("SDKRetryPaymentFooterButtonTapped", fragment.trackingId)
            }
            25 -> {
                val activity = target as UPIVerificationActivity
                val state = value as Int?
                if (state == 0 || state == 1) {
                    activity.handleVerificationResult()
                } else if (state == 2) {
                    activity.findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
                }
            }
            else -> {
                // Closes the host activity only when the fragment is still added and that activity
                // is neither finishing nor destroyed.
                val castedFragment = (target as ZWalletDashboardFragment).takeIf { it.isAdded }
                val activity = castedFragment?.activity
                activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
            }
        }
    }
}
