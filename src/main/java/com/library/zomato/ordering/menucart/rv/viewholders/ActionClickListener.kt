/*
 * Routes a single View click to a screen-specific handler, chosen by an integer code fixed when
 * the listener is built. Each instance holds a target object and an action number. onClick casts
 * the target to the type that code expects, then calls that screen's own methods, listeners,
 * trackers or action resolvers. The pairing of code and target type is the whole contract: a
 * mismatched pair throws ClassCastException at click time, and any code not listed from 0 to 27
 * falls to the last branch, which casts to ZStoryFragmentType6.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MakeOrderCancelDialog
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.TriggerApiCallAction
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.pinelabs.pineperks.screens.activities.CardWebView
import com.zomato.android.zcommons.aerobar.AeroBarFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetCallback
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.utils.ActionResolverUtils
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlin.reflect.q

/**
 * Both values are read-only, so one instance always performs the same branch against the same
 * target; a caller must pass a target whose class matches the branch for its action code.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The clicked view v is used only by branch 18; every other branch works from the target
     * alone.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The local cast shadows the target property. Both callbacks run only when the
                // item is non-null, with the rating tap reported before the general click, and the
                // adapter position is read at tap time.
                val target = target as MenuItemViewHolder2
                target.itemData.item?.let { item ->
                    target.listener?.onMenuItemRatingTapped(item)
                    target.listener?.onMenuItemClicked(item, target.adapterPosition)
                }
            }

            1 -> {
                val target = target as MenuCartViewHolder
                target.itemData.item?.let { item ->
                    target.imageListener?.onMenuItemImageClicked(
                        item, target.adapterPosition, target.itemData.item?.imageExpanded == true)
                    target.refreshImage()
                }
            }

            2 -> {
                val target = target as MenuSubcategoryRailItemView
                target.listener?.onSubcategoryClicked(target.subcategory)
            }

            3 -> {
                val target = target as SavingsViewHolder
                // The click is tracked before the listener is told, and both receive the same
                // button data, which may be null.
                UiKitTracker.trackButtonClick(target.savingsItem?.bottomButtonData)
                target.listener?.onBottomButtonClicked(target.savingsItem?.bottomButtonData)
            }

            4 -> {
                val target = target as MenuItemActionViewHolder
                target.listener?.onItemClicked(target.itemPosition)
            }

            5 -> {
                val target = target as CartCheckboxHolder
                // Flipping isChecked here goes through the checkbox's own setter, so any
                // checked-change listener on it fires as if the box itself were tapped.
                target.checkBox.isChecked = !target.checkBox.isChecked
            }

            6 -> {
                val target = target as BaseMenuCustomizationFragment
                target.dismissSheet(true)
            }

            7 -> {
                val target = target as EDVReviewFragment
                target.menuCartViewModel?.isComboSelected
            }

            8 -> {
                val target = target as MakeOrderCancelDialog
                // The cancelled flag and the progress reset to 0 happen before tracking and
                // dismissal, so by the time the dialog closes its state already reads as
                // cancelled.
                target.isCancelled = true
                target.progressBar?.clearAnimation()
                target.progressBar?.progress = 0
                AnalyticsTracker.logAction("MakeOrderCancelDialog", "cancelled")
                target.tracking?.onCancel(null)
                target.dismiss()
            }

            9 -> {
                val target = target as RepeatCustomisationFragment
                target.dismissIfNoItems()
            }

            10 -> {
                val target = target as PromoActivity
                // TextUtils.isEmpty treats both null and an empty string as empty, so a blank
                // field or a disallowed apply does nothing at all; the keyboard is hidden before
                // the code is handed to the view model.
                if (target.promoViewModel.isPromoApplyAllowed() && !TextUtils.isEmpty(target.promoCodeInput.text)) {
                    KeyboardHelper.hideKeyboard(target)
                    target.promoViewModel.onPromoCodeEntered(target.promoCodeInput.text)
                    // Position, code, source and section sit in fixed argument slots, every other
                    // slot is an empty string, and the tracking data goes last.
                    AnalyticsTracker.logEvent("PromoPagePromoApplyClicked", target.promoPosition.toString(), target.promoCodeInput.text,
                        "", target.promoSource, "", target.promoSection,
                        "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "",
                        target.getTrackingData())
                }
            }

            11 -> {
                val target = target as OrderSummaryActivity
                // The header's back control reuses onBackPressed, so it behaves like the system
                // back button.
                target.onBackPressed()
            }

            12 ->{
                val target = target as OrderForSomeOneActivity
                target.onBackPressed()
            }

            13 ->{
                val target = target as OrderScheduleSelectorFragment
                // The sheet is dismissed first; the page_dismiss event is sent only when the
                // scheduling data is a TrackingItem, and any other type or null skips tracking
                // silently through the safe cast.
                target.dismiss()
                val trackingData = target.viewModel?.getSchedulingData() as? TrackingItem
                if (trackingData != null) {
                    UiKitTracker.trackEvent(trackingData, "page_dismiss")
                }
            }

            14 -> {
                val target = target as UserPreferenceBottomSheetFragment
                // A tap while the progress bar is visible returns at once and does nothing.
                if (target.progressBar.visibility == View.VISIBLE) return
                val actionItemData = target.bottomButton.currentData?.clickAction

                // For api_call_on_tap, the preference is saved only when the action data is
                // ApiCallActionData, together with the adapter's current items; any other type
                // does nothing. Every other action type, including a null action, goes to
                // ActionItemResolver with the host activity.
                if (actionItemData?.actionType == "api_call_on_tap") {
                    (actionItemData.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                        target.viewModel?.savePreference(apiCallActionData, target.adapter?.items)
                    }
                } else {
                    ActionItemResolver.resolve(actionItemData, target.activity)
                }

            }

            15 -> {
                val target = target as FullScreenVideoPlayer1Activity
                // Nothing happens when the page view model or its video controls are null.
                target.pageVM?.videoControls?.stop()
            }
            16 -> {
                val target = target as GiftCardClaimFragment
                // Both blocks check that the fragment is attached and its activity is neither
                // finishing nor destroyed, so a tap arriving during teardown neither touches the
                // keyboard nor starts a request.
                target.takeIf { it.isAdded }?.activity?.let { activity ->
                    if (!activity.isFinishing and !activity.isDestroyed) {
                        KeyboardHelper.hideKeyboard(target.requireActivity())
                    }
                }

                target.takeIf { it.isAdded }?.activity?.let { activity ->
                    if (!activity.isFinishing and !activity.isDestroyed) {
                        val credentials =
                            target.getCredentials()
                        // The click is tracked on the expanded button before the action type is
                        // examined, so it is recorded on both paths.
                        val expandedButtonData = target.initModel?.data?.expandedButton
                        val clickActionData = expandedButtonData?.clickAction
                        UiKitTracker.trackButtonClick(target.initModel?.data?.expandedButton)
                        // Calling equals on a nullable string gives false for a null action type,
                        // so a missing click action reaches the else branch with null data; the
                        // comparison is case-sensitive.
                        if (clickActionData?.actionType.equals("api_call_on_tap", ignoreCase = false)) {
                            val actionData = clickActionData?.actionData

                            val url = (actionData as? ApiCallActionData)?.url
                            // The entered credentials go out as JSON, with the pair's first value
                            // under input_code and its second under input_pin.
                            val requestBody = HashMap<String, Any?>()
                            requestBody["input_code"] = credentials.first
                            requestBody["input_pin"] = credentials.second
                            // Reading the communicator fails fast while it is not initialised
                            q.g
                            val body = BaseGsonParser.toJson(
                                requestBody,
                                "Zomato"
                            )

                            // The new ApiCallActionData keeps the original url and postParams and
                            // only replaces the body; if the action data is not ApiCallActionData,
                            // url and postParams are both null.
                            val postParams = (actionData as? ApiCallActionData)?.postParams
                            val postActionData =
                                ApiCallActionData(url, postParams, body)

                            q.g
                            // The response is routed back through TriggerApiCallAction, which
                            // wraps this fragment.
                            ClickActionApiOnTapExecutionHelper.executeApiCall(
                                "Zomato",
                                postActionData,
                                TriggerApiCallAction(
                                    target
                                ), false
                            )
                        } else {
                            ActionItemResolver.resolve(
                                clickActionData, activity
                            )
                        }
                    }
                }

            }
            17 -> {
                val target = target as GiftCardLandingPageFragment
                // Back is delegated to the host activity, so nothing happens while the fragment is
                // detached.
                target.activity?.onBackPressed()
            }

            18 -> {
                val target = target as CardWebView
                // Handling is delegated to a static helper that receives both the web view and the
                // clicked view.
                CardWebView.handleClick(target, v)
            }
            19 -> {
                val target = target as AeroBarFragment
                target.refresh()
            }

            20 ->{
                val target = target as ZCustomAlertDialog
                // The dialog's button listener is called with a null argument, and nothing happens
                // when the view model or listener is null.
                target.viewModel?.listener?.onButtonClicked(null)
            }

            21 ->{
                val target = target as HomeListGenericHeaderFragment
                target.activity?.onBackPressed()
            }
            22 ->{
                val target = target as GenericFormBottomSheet
                // With a click action present, the button is tracked, the secondary button is
                // turned off and progress is shown before the action is dispatched. Schedule flows
                // that are not cinema flows go to onItemSelected and all others go to
                // handleAction. Without a click action, the sheet only calls dismissIfNoActivity.
                val actionItemData = target.viewModel?.getBottomSheetData?.bottomButton?.clickAction
                (actionItemData)?.let {
                    d_2.u_2?.getUiProvider()
                        ?.trackButtonClick(target.viewModel?.getBottomSheetData?.bottomButton)
                    target.useSecondaryButton = false
                    target.showProgress = true
                    if (target.isScheduleFlow() && !target.isCinemaFlow()) {
                        target.onItemSelected(it)
                    } else {
                        target.handleAction(it)
                    }
                } ?: run {
                    target.dismissIfNoActivity()
                }
            }

            23 -> {
                val target = target as GenericListingFragment
                // The is-check fails for a null activity as well as a non-AppCompat one, so in
                // those cases the tap does nothing.
                if (target.activity is AppCompatActivity) {
                    (target.activity as AppCompatActivity).onBackPressed()
                }
            }

            24 -> {
                val target = target as CartLocationFragment

                // When the bottom checkbox container has a click action and a listener exists, the
                // listener is told about the container. If either is missing, the let block yields
                // null and the elvis branch flips the toggle instead; for example, a click action
                // with no listener still toggles the switch.
                target.locationData
                    ?.bottomCheckboxContainer?.clickAction
                    ?.let {
                        target.listener
                            ?.apply {
                                target.checkBox.isChecked
                                onBottomCheckboxClicked(target.locationData?.bottomCheckboxContainer)
                            }

                    } ?: target.toggle.apply { isChecked = !isChecked }
            }

            25 -> {
                val target = target as BaseOTPBottomSheet
                // The OTP button acts only when the timer value is exactly -1L; any other value,
                // or a null LiveData value, leaves the tap ignored.
                if (target.getTimerViewModel()
                        .timerValue.value == -1L) {
                    AtomicLibInit.providers?.getUiProvider()
                        ?.trackButtonClick(target.data?.otpSnippetData?.otpButtonData)
                    val buttonData =
                        target.data?.otpSnippetData?.otpButtonData
                    val clickAction = buttonData?.clickAction
                    // The tap is tracked even when there is no click action. Resolution also needs
                    // a context, so a detached sheet records the tap but resolves nothing; results
                    // come back through OtpBottomSheetCallback wrapping this sheet.
                    if (clickAction != null) {
                        target.context?.let { context ->
                            ActionResolverUtils.resolveActionItem(
                                ZCommonsInit.communicator.currentCityName,
                                clickAction = clickAction,
                                newItemCallback = OtpBottomSheetCallback(target),
                                context = context,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }

            26 -> {
                val target = target as AutoSuggestViewHolder
                // The search listener is called only when the string built from the deeplink url
                // is non-empty. It receives that string as the title, along with the secondary
                // click actions and the deeplink's postback params, which are re-read from the
                // same data.
                val deeplinkData = target.data?.clickAction?.actionData as? DeeplinkActionData
                val  url = deeplinkData?.url
                val title = CollectionUtils.getSafeString(url)
                if (!TextUtils.isEmpty(title)) {
                    target.listener?.let { listener ->
                        target.data?.recentSearchData
                        listener.onSearchClicked(title, target.data?.secondaryClickActions, (target.data?.clickAction?.actionData as? DeeplinkActionData)?.postbackParams)
                    }
                }

            }
            27 -> {
                val target = target as ZStoriesActivity
                // Loading is swapped for content and the state is reset before it is checked, so
                // the branch below sees the state as resetState leaves it. Nothing is shown when
                // the wrapper is null.
                target.loadingView?.visibility = View.GONE
                target.contentView?.visibility = View.VISIBLE
                target.resetState()
                target.wrapper?.let { wrapper ->
                    wrapper.currentIndex
                    if (target.state == ZStoriesActivity.State.INITIAL) {
                        target.showInitial()
                    } else {
                        target.showStory(target.currentStoryIndex)
                    }
                }
            }
            28 -> {
                val target = target as ZStoryFragmentType2
                // The early return covers a detached fragment as well as a finishing or destroyed
                // activity, so the close action never runs against a dead screen.
                val activity = target.takeIf { it.isAdded }?.activity
                if (activity == null || activity.isFinishing or activity.isDestroyed) {
                    return
                }
                target.closeIcon?.let {
                    target.handleAction(it.clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                    // For a dismiss action, the activity is finished after the action has been
                    // handled, not instead of it.
                    if (it.clickAction?.actionType == "dismiss") {
                        activity.finish()
                    }
                }
            }
            else -> {
                // This branch catches every unlisted code, including negatives and anything above
                // 27, and tells the page listener which page index this fragment holds.
                val target = target as ZStoryFragmentType6
                target.pageListener?.onPageChanged(target.pageIndex)
            }
        }
    }
}
