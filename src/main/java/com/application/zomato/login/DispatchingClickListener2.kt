/*
 * Routes one View click to one of 30 handlers, chosen by the integer kind fixed at construction:
 * kinds 0 through 28, plus a fallback for any other value. Each branch casts first and second to
 * the types it expects. It then passes the click on to a listener, view model, helper or activity
 * reached through those objects, often with tracking calls. The listener keeps no mutable state of
 * its own; every change it makes lands on the cast objects. The casts are not checked against
 * kind, so a caller must pair each kind with objects of exactly the types its branch casts to, or
 * onClick throws at the cast.
 */
package com.application.zomato.login

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.t2
import com.application.zomato.R
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2ViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CartPaymentViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartUserInfoViewHolder
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.DineAnalyticsSource
import com.library.zomato.ordering.views.ZCheckableStripWithImageV2
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.AeroBarListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.zcaller.ZCaller
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.utils.ChatHapticHelper
import com.zomato.chatsdk.views.RatingTagsView
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.ReviewWriteFragment
import com.zomato.loginkit.callbacks.GoogleLoginCallback
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.ResEventItemVH
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.utils.ViewAnimator2

/**
 * Click listener shared by several screens; [kind] selects the handler and
 * [first] / [second] carry the objects that handler works on.
 */
class DispatchingClickListener2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    /**
     * The clicked view may be null. Most branches ignore it, but kinds 0 (email), 10, 21, 23 and
     * 25 read or pass it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0: first is the login activity and second is the tapped login option. The
                // option's type string picks the provider.
                val activity = first as ZomatoActivity
                val optionButton = second as LoginOptionButtonV2
                when {
                    // Types are compared ignoring case, so "Facebook" and "FACEBOOK" both match. A
                    // type matching none of the three branches makes the click do nothing.
                    optionButton.type.equals("facebook", ignoreCase = true) -> {
                        val isEnabled = optionButton.enabled
                        val loginAnalytics = LoginAnalytics
                        // Comparing with true treats a null enabled flag the same as false, so a
                        // null flag shows the temporarily-disabled toast.
                        if (isEnabled == true) {
                            activity.onLoginOptionSelected()
                            // onLoginOptionSelected runs before this guard, but a login already in
                            // progress blocks a second Facebook start and its analytics event.
                            if (!activity.isLoginInProgress) {
                                activity.startFacebookLogin()
                                loginAnalytics.trackLoginOptionClick(
                                    "continue_with_facebook",
                                    activity.loginSource,
                                    activity.trackingMetadata()
                                )
                            }
                        } else {
                            // A disabled option shows a toast built from a string resource and
                            // never reaches the activity's login flow.
                            activity.showErrorToast(
                                ResourceUtils.m(R.string.the_login_option_you_selected_is_temp_disabled)
                            )
                        }
                    }
                    // The Google path has the same enabled and in-progress guards as Facebook. It
                    // also records a tap through the activity's login tracker before setting up
                    // the helper.
                    optionButton.type.equals("google", ignoreCase = true) -> {
                        val isEnabled2 = optionButton.enabled
                        val loginAnalytics2 = LoginAnalytics
                        if (isEnabled2 == true) {
                            activity.onLoginOptionSelected()
                            if (!activity.isLoginInProgress) {
                                activity.loginTracker().trackTap("tapped_google")
                                // The helper is created on the first Google tap and kept on the
                                // activity, so later taps reuse it. The callback is set again on
                                // every tap.
                                if (activity.googleLoginHelper == null) activity.googleLoginHelper = GoogleLoginHelper(activity)
                                val googleLoginHelper = activity.googleLoginHelper
                                googleLoginHelper?.setCallback(GoogleLoginCallback(activity))
                                loginAnalytics2.trackLoginOptionClick(
                                    "continue_with_google",
                                    activity.loginSource,
                                    activity.trackingMetadata()
                                )
                            }
                        } else {
                            activity.showErrorToast(
                                ResourceUtils.m(R.string.the_login_option_you_selected_is_temp_disabled)
                            )
                        }
                    }
                    // The email path has no in-progress check: each enabled tap opens the login
                    // page, passing the clicked view, and logs the event.
                    optionButton.type.equals("email", ignoreCase = true) -> {
                        val isEnabled3 = optionButton.enabled
                        val loginAnalytics3 = LoginAnalytics
                        if (isEnabled3 == true) {
                            activity.onLoginOptionSelected()
                            activity.openLoginPage(view)
                            loginAnalytics3.trackLoginOptionClick(
                                "continue_with_email",
                                activity.loginSource,
                                activity.trackingMetadata()
                            )
                        } else {
                            activity.showErrorToast(
                                ResourceUtils.m(R.string.the_login_option_you_selected_is_temp_disabled)
                            )
                        }
                    }
                }
            }
            1 -> {
                // Kind 1: first is the signup view holder with the form fields and second is the
                // bottom sheet that owns the callback.
                val holder = first as GenericSignupBottomSheet.SignupViewHolder
                val bottomSheet = second as GenericSignupBottomSheet
                val nameEditText = holder.nameEditText
                // The name must contain a non-whitespace character. If it is blank, the click does
                // nothing and no error is shown here.
                if (!nameEditText.text.toString().isNullOrBlank()) {
                    val enterRefCodeEditText = holder.refCodeEditText
                    // The referral code must also be non-blank. A null text counts as blank
                    // because of the safe call.
                    if (!(enterRefCodeEditText.text?.toString().isNullOrBlank())) {
                        // The submit button shows progress as soon as both fields pass, even when
                        // the sheet has no callback set.
                        holder.submitButton.showProgress(true)
                        val signupCallback = bottomSheet.signupCallback
                        if (signupCallback != null) {
                            nameEditText.text.toString()
                            enterRefCodeEditText.text?.toString()
                            val planSection = bottomSheet.suspendedPlanSection
                            val country = planSection?.getCountry()
                            country?.getCountryIsdCode()
                            // The callback is notified only when the sheet has a signupCallback.
                            signupCallback.onSignupSubmitted()
                        }
                    }
                }
            }
            2 -> {
                val buttonData = first as ButtonData
                // Kind 2: if the button has no click action, the let block is skipped and nothing
                // happens.
                val faqActivity = second as GoldFAQActivity
                buttonData.getClickAction()?.let { actionItemData ->
                    ActionItemResolver.resolveActionItem(
                        actionItemData,
                        faqActivity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            3 -> {
                // Kind 3 forwards the timer data to the holder's listener. It does nothing if no
                // listener is attached.
                val timerViewHolder = first as CancelOrderTimerViewHolder
                val data = second as CancelOrderTimerData
                timerViewHolder.listener?.onCancelOrderTimerButtonClicked(data)
            }
            4 -> {
                // Kind 4: the tip button's click action decides what flag reaches the listener.
                val holder2 = first as RiderTipViewHolder
                val data2 = second as RiderTipSnippetData
                val listener2 = holder2.listener
                val action = data2.getBottomButton().getClickAction()?.actionData
                // Only an OpenTipCartAction supplies defaultTipFlag. Any other action type, or a
                // missing action, makes the listener receive null.
                val obj = if (action is OpenTipCartAction) {
                    action.defaultTipFlag
                } else {
                    null
                }
                listener2.onTipRiderButtonClicked(obj)
            }
            5 -> {
                // Kind 5 reports a tap on the left image of a type-2 crystal snippet to the
                // holder's optional listener.
                val snippetViewHolder = first as CrystalSnippetType2ViewHolder
                val data3 = second as CrystalSnippetDataType2
                snippetViewHolder.listener?.onLeftImageClicked(data3)
            }
            6 -> {
                // Kind 6: the choice may be null, and then the listener receives a null
                // choiceType.
                val printSettingsViewHolder = first as PrintSettingsViewHolder
                val choices = second as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                val listener3 = printSettingsViewHolder.listener
                if (listener3 != null) {
                    listener3.onSideSettingClicked(choices?.choiceType)
                }
            }
            7 -> {
                // Kind 7: the change-payment lambda runs first, if both the data and the lambda
                // exist. The failure view is hidden afterwards either way.
                val paymentFailureData = first as DineCartPaymentFailureUIData?
                val checkoutCartFragment = second as DineCheckoutCartFragment
                paymentFailureData?.getChangePaymentMethodLambda()?.invoke()
                val failureView = checkoutCartFragment.paymentFailureView
                if (failureView != null) {
                    failureView.visibility = View.GONE
                }
            }
            8 -> {
                // Kind 8: the button's click action goes to the fragment's view model. The
                // analytics event is posted even when the view model or button is null.
                val welcomeFragment = first as DineWelcomeFragment
                val buttonData2 = second as ButtonData?
                val viewModel = welcomeFragment.viewModel
                viewModel?.handleAction(buttonData2?.clickAction)
                EventBus.post(CommonsEvent(DineAnalyticsSource, "dine_event_welcome_screen_navigation"))
            }
            9 -> {
                // Kind 9: first is the tapped tag and second is the home list fragment that owns
                // the scroll-to-top tag.
                val tagData = first as TagData
                val homeListFragment = second as HomeListFragment
                // Only tags whose click action type is exactly "scroll_to_top" are handled. Any
                // other tag returns before tracking, so nothing is logged for it.
                if (tagData.getClickAction()?.actionType != "scroll_to_top") return
                SearchTrackingHelper.trackTagClick(tagData, homeListFragment.trackingSource(), homeListFragment.trackingId)
                // The scroll-to-top tag is hidden before the parent scrolls, so it disappears as
                // soon as it is tapped.
                val zToolTip = homeListFragment.scrollToTopTag
                if (zToolTip != null) {
                    zToolTip.visibility = View.GONE
                }
                // The fragment looks up a ParentCallback from its parent. Without one, the tag is
                // hidden and tracked but the list does not scroll.
                val parent = homeListFragment.getFromParent(HomeListFragment.ParentCallback::class.java)
                if (parent != null) {
                    parent.scrollToTop()
                }
            }
            10 -> {
                // Kind 10: the stored listener, the view and the dialog are bundled into a t2 and
                // posted to the view's queue.
                val tooltipClickListener = first as View.OnClickListener
                val tooltipDialog = second as AlertDialog
                // The work runs 200 ms after the click. A null view means nothing is posted at
                // all.
                view?.postDelayed(t2(tooltipClickListener, 8, view, tooltipDialog), 200L)
            }
            11 -> {
                // Kind 11 passes the customisation header data straight to the holder's
                // interaction; no null check is made here.
                val headerViewHolder = first as MenuCustomisationHeaderViewHolder
                val data4 = second as MenuCustomisationHeaderData
                headerViewHolder.interaction.onHeaderClicked(data4)
            }
            12 -> {
                // Kind 12 forwards the payment button only when the holder has an interaction
                // attached.
                val paymentViewHolder = first as CartPaymentViewHolder
                val buttonData3 = second as ButtonData
                val interaction2 = paymentViewHolder.interaction
                if (interaction2 != null) {
                    interaction2.onButtonClicked(buttonData3)
                }
            }
            13 -> {
                // Kind 13: the bill item's popup data, title and item type are read at click time
                // and handed to the interaction.
                val billItemViewHolder = first as CartBillItemViewHolder
                val data5 = second as CartClickableBillItemData
                val interaction3 = billItemViewHolder.interaction
                if (interaction3 != null) {
                    interaction3.onBillItemClicked(data5.getPopupData(), data5.getTitle(), data5.getBillItemType())
                }
            }
            14 -> {
                // Kind 14 lets the user info holder handle the click action stored on its data.
                val userInfoViewHolder = first as CartUserInfoViewHolder
                val data6 = second as CartUserInfoData
                userInfoViewHolder.handleClickAction(data6.getClickAction())
            }
            15 -> {
                // Kind 15 delegates the promo tap entirely to the renderer.
                val promoRenderer = first as PromoViewRenderer
                val data7 = second as PromoVHData
                promoRenderer.onPromoClicked(data7)
            }
            16 -> {
                // Kind 16: first is the order summary adapter and second is the call row's view
                // holder.
                val summaryAdapter = first as OrderSummaryAdapter
                val holder3 = second as OrderSummaryCallViewHolder
                val actionListener = summaryAdapter.callActionListener
                // Without a call action listener on the adapter, the click returns before any
                // field on the activity is changed.
                if (actionListener == null) return
                // The row is looked up through the holder's current adapter position. The item
                // there must be OrderSummaryCallData or the cast throws.
                val phoneNumbers = (summaryAdapter.items[holder3.getAdapterPosition()] as OrderSummaryCallData).getPhoneNumbers()
                val isCallMaskingEnabled = (summaryAdapter.items[holder3.getAdapterPosition()] as OrderSummaryCallData).isCallMaskingEnabled()
                val orderId = summaryAdapter.orderId
                // The listener must be an OrderSummaryActivity.CallActionListener. Its activity
                // receives the numbers, order id and masking flag before the permission check,
                // whether or not a call starts here.
                val summaryActivity = (actionListener as OrderSummaryActivity.CallActionListener).activity
                summaryActivity.callPhoneNumbers = phoneNumbers
                try {
                    // If converting the order id throws, the stored id falls back to "-1" instead
                    // of aborting the click.
                    summaryActivity.callOrderId = Integer.toString(orderId)
                } catch (e: Exception) {
                    summaryActivity.callOrderId = "-1"
                }
                summaryActivity.isCallMaskingEnabled = isCallMaskingEnabled
                // Without call permission, no call is started in this branch.
                if (PermissionChecks.hasCallPermission(summaryActivity)) {
                    // With masking on, the numbers go to the activity's call masking helper along
                    // with its masking source. Otherwise ZCaller dials them directly, tagged with
                    // the order id.
                    if (isCallMaskingEnabled) {
                        summaryActivity.callMaskingHelper.initiateMaskedCall(summaryActivity.callMaskingSource, phoneNumbers)
                    } else {
                        ZCaller(summaryActivity, phoneNumbers, orderId).startCall()
                    }
                }
            }
            17 -> {
                // Kind 17 reports the image tap to the strip's optional listener, with null as the
                // second argument.
                val checkableStrip = first as ZCheckableStripWithImageV2
                val data8 = second as ImageData
                checkableStrip.listener?.onImageClicked(data8, null)
            }
            18 -> {
                // Kind 18: the button tap is tracked before its click action is resolved against
                // the gift card activity.
                val buttonData4 = first as ButtonData
                val giftCardActivity = second as GiftCardBalanceActivity
                UiKitTracker.trackButtonClick(buttonData4, "tap", null, null, null)
                // The activity is passed through ViewUtils2.validActivity before it reaches the
                // resolver.
                ActionItemResolver.resolveActionItem(
                    buttonData4.getClickAction(),
                    ViewUtils2.validActivity(giftCardActivity)
                )
            }
            19 -> {
                // Kind 19: the listener may be null. The cast allows it, and then the tap is
                // ignored.
                val data9 = first as AeroBarData
                val listener4 = second as AeroBarListener?
                if (data9.getIsCompleteAeroBarTappable() && listener4 != null) {
                    listener4.onAeroBarClicked(data9)
                    AeroBarTrackingHelper.trackTappedSection(data9, "Body")
                    AeroBarTrackingHelper.trackAeroBarClick(data9)
                }
            }
            20 -> {
                // Kind 20 sends the primary action's click action of the cart location data to the
                // fragment's listener, if one is set.
                val cartLocationFragment = first as CartLocationFragment
                val data10 = second as CartLocationData
                cartLocationFragment.listener?.onActionClicked(data10.getPrimaryaction().getClickAction())
            }
            21 -> {
                // Kind 21: first is the rating tags view and second is the tag that was tapped.
                val ratingTagsView = first as RatingTagsView
                val tappedTag = second as RatingTagsData
                // The haptic helper is a shared instance created on the first tap and reused
                // afterwards.
                if (ChatHapticHelper.instance == null) {
                    ChatHapticHelper.instance = ChatHapticHelper()
                }
                // The tapped view is animated and then given haptic feedback before the selection
                // is reported.
                ChatHapticHelper.instance?.animateTap(view, 0.85f, 0.1f, 0.05f)
                ChatUiHelper.performHapticFeedback(view!!)
                val questionId = ratingTagsView.questionsAndTagsData?.getQuestionID()
                val tagId = tappedTag.getId()
                // Without a question id on the view's data, the tap animates but no selection
                // reaches the listener.
                if (questionId != null) {
                    ratingTagsView.listener.onTagSelected(questionId, tagId)
                }
            }
            22 -> {
                // Kind 22 hands the sheet and its button data to RiderRatingBottomSheet's own
                // onButtonClicked.
                val riderRatingSheet = first as RiderRatingBottomSheet
                val snippetData = second as ButtonData
                RiderRatingBottomSheet.onButtonClicked(riderRatingSheet, snippetData)
            }
            23 -> {
                val feedbackRateView = first as FeedbackRateView
                val rateItem = second as FeedbackRateItem
                // Kind 23: a new ViewAnimator2 animates the tap on each click, then the view
                // handles the rate item.
                ViewAnimator2().animateTap(view, 0.85f, 0.1f, 0.05f)
                feedbackRateView.onRateItemClicked(rateItem)
            }
            24 -> {
                // Kind 24: the action is dropped unless the fragment is added, has an activity,
                // and that activity is neither finishing nor destroyed.
                val fragment = first as DiningSearchV14Fragment
                val actionItemData = second as ActionItemData
                if (fragment.isAdded) {
                    fragment.activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            DiningClickActionHandler.handleClickAction(
                                actionItemData,
                                it,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            25 -> {
                val gamePlayFragment = first as HCGamePlayFragment
                // Kind 25: a null image passes a null click action on to the fragment.
                val imageData = second as ImageData?
                gamePlayFragment.handleClickAction(imageData?.clickAction)
                // Haptic feedback is enabled on the view before it is triggered, so the feedback
                // fires even if the view had it turned off.
                view!!.isHapticFeedbackEnabled = true
                view.performHapticFeedback(6)
            }
            26 -> {
                val gamePlayFragment2 = first as HCGamePlayFragment
                // Kind 26 passes the game button's click action to the same fragment handler as
                // kind 25, but without haptics.
                val buttonData5 = second as GameButtonDataType1
                gamePlayFragment2.handleClickAction(buttonData5.getClickAction())
            }
            27 -> {
                // Kind 27: if the marker has no location or coordinates, the camera stays where it
                // is.
                val info = first as LocationMapFragment.PoiMarkerInfo
                val mapFragment = second as LocationMapFragment
                info.location?.latLng?.let { zLatLng ->
                    val latLng = zLatLng.toLatLng()
                    // The map pans to the marker's position over 300 ms, with no completion
                    // callback.
                    mapFragment.map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 300, null)
                }
            }
            28 -> {
                // Kind 28: the alert's negative action is sent to the fragment's interaction,
                // possibly as null.
                val fragment = first as ReviewWriteFragment
                val alertData = second as AlertData
                fragment.interaction.handleClickAction(alertData.getNegativeAction()?.clickAction)
            }
            else -> {
                // Any kind outside 0–28, negative values included, ends up here and treats first
                // and second as a restaurant event item and its view holder.
                val renderer = first as RestaurantEventItemRendererData
                val vh = second as ResEventItemVH
                val actionItemData3 = renderer.getRestaurantEventItemData()?.clickAction
                val obj2 = actionItemData3?.actionData
                // Only a deeplink action yields a URL. Other action types, or a missing action,
                // leave deeplinkActionData null.
                val deeplinkActionData = if (obj2 is DeeplinkActionData) {
                    (obj2 as DeeplinkActionData)
                } else {
                    null
                }
                val url = deeplinkActionData?.url
                // With a URL present, the holder's interaction opens it if one is attached. A null
                // URL ends the click silently.
                url?.let {
                    vh.interaction?.openDeeplink(it)
                }
            }
        }
    }
}
