/*
 * Routes one View.OnClickListener class to a branch picked by the integer type fixed at
 * construction, so many unrelated screens can share the same listener. host and payload are
 * untyped, and each branch casts them to the pair of objects it expects. A listener built with a
 * mismatched type or objects therefore fails with ClassCastException on click, not at
 * construction. Most branches forward the click to a listener, view model or action resolver
 * reached through the cast objects. Some also record click tracking, and a few change shared state
 * such as a Ref holder, a filter flag or a limit before notifying.
 */
package com.application.zomato.qrScanner.view

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputViewHolder
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.BaseExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DishTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CarIconTextViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPopupViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryViewHolder
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.pinelabs.pineperks.model.PLKYCResponse
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.pinelabs.pineperks.utils.ResponseCodes
import com.pinelabs.pineperks.utils.ResponseMessage
import com.pinelabs.pineperks.utils.SDKErrors
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterItemViewHolder
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.snippets.MessageActionRouter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.zdatakit.utils.Utils
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [type] selects the handler and how [host] and [payload] are read.
 */
class ClickDispatcher(val type: Int, val host: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Convenience constructor for the dine payment status button. It passes the fragment as
     * payload and the ButtonData as host, which matches branch 6: that branch reads host as
     * ButtonData and payload as the fragment. Swapping the arguments here without changing branch
     * 6 would make every click throw ClassCastException.
     */
    constructor(host: DinePaymentStatusFragment, payload: ButtonData) : this(6, payload, host)

    /**
     * The casts to Ref.ObjectRef with a type argument in branches 5 and 19 are unchecked because
     * of erasure. A wrong element type only fails when element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Local alias for the tracker object shared by branches 2, 9, 14 and 19.
        val tracker = UiKitTracker
        // Matching is by exact value. Any type outside 0 to 28, negative ones included, falls into
        // the final image-bubble branch, which casts host to ImageBubbleDataInterface.
        when (this.type) {
            0 -> {
                val buttonData = host as ButtonData
                val activity = payload as QrCaptureActivity
                val clickAction = buttonData.clickAction
                // A button without a clickAction makes the tap a no-op.
                if (clickAction != null) {
                    val actionData = clickAction.actionData
                    // Deeplinks open directly with a bundle whose key_interaction_source is
                    // qr_capture, so the target can see where the open came from. Every other
                    // action type goes through ActionItemResolver with the resolver flow type.
                    if (actionData is DeeplinkActionData) {
                        val bundle = Bundle()
                        bundle.putString("key_interaction_source", "qr_capture")
                        Utils.openDeeplink(activity, actionData.url, bundle)
                    } else {
                        ActionItemResolver.resolveActionItem(
                            clickAction,
                            context = activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            1 -> {
                val activity = host as RefundGoldFeedbackActivity
                val actionItemData = payload as ActionItemData
                // The action item is handed to the refund feedback activity unchanged.
                activity.onActionItemClicked(actionItemData)
            }
            2 -> {
                val data = host as GoldThankYouContentRenderer.Data
                val viewHolder = payload as GoldThankYouViewHolder
                // The first action button is tracked only when it implements TrackingItem.
                // Otherwise the as? cast yields null and tracking is skipped.
                val actionButton = data.goldThankYouModel.actionButton as? TrackingItem
                if (actionButton != null) {
                    tracker.trackEvent(actionButton, "tap")
                }
                // Navigation uses actionButton2, not the tracked button. It needs both the button
                // and its deeplink to be non-null and an interaction to be set on the view holder.
                val actionButton2 = data.goldThankYouModel.actionButton2
                if (actionButton2 != null) {
                    val deeplink = actionButton2.deeplink
                    if (deeplink != null) {
                        viewHolder.interaction?.openDeeplink(deeplink)
                    }
                }
            }
            3 -> {
                val viewHolder = host as PrintSettingsViewHolder
                // payload may be null. A null choice still calls the listener, with a null
                // choiceType.
                val choiceData = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                viewHolder.listener?.onColorSettingClicked(choiceData?.choiceType)
            }
            4 -> {
                val viewHolder = host as PromoInputViewHolder
                val promoInputData = payload as PromoInputData?
                viewHolder.handleClick(promoInputData)
            }
            5 -> {
                val bottomSheet = host as PostOrderPaymentBottomSheet
                // The animator is held in a Ref.ObjectRef so the code that built this listener can
                // assign it later. Whatever element holds at click time is the animator cancelled.
                val progressBarAnimator = payload as Ref.ObjectRef<ObjectAnimator?>
                // The sheet is dismissed first. When element is null, only the dismissal happens.
                bottomSheet.dismiss()
                progressBarAnimator.element?.cancel()
            }
            6 -> {
                val fragment = payload as DinePaymentStatusFragment
                val buttonData = host as ButtonData
                // With no viewModel on the fragment the click is dropped. A null clickAction is
                // still passed through to handleClickAction.
                fragment.viewModel?.handleClickAction(buttonData.clickAction)
            }
            7 -> {
                val listener = host as MenuFab.MenuFabListener
                val toolTipConfigData = payload as ToolTipConfigData?
                listener.onToolTipClicked(toolTipConfigData)
            }
            8 -> {
                // Both casts allow null, so a null fragment or item reaches the static handler
                // instead of failing here.
                InstructionsFragment.handleActionItemClick(
                    host as InstructionsFragment?,
                    payload as ActionItemData?
                )
            }
            9 -> {
                val headerData = host as LBTopHeaderData?
                val fragment = payload as LeaderBoardFragment
                // Only an ApiCallActionData with a non-null url reloads the leaderboard. Other
                // action types are tracked but otherwise ignored.
                if (headerData != null) {
                    val actionData = headerData.rightIcon?.clickAction?.actionData
                    if (actionData != null) {
                        // Tracking happens before the action type is checked, so every right-icon
                        // tap that has actionData is recorded.
                        tracker.trackClick(headerData.rightIcon)
                        if (actionData is ApiCallActionData) {
                            val url = actionData.url
                            if (url != null) {
                                // The request type is set before requestFromStartWithEndpoint runs
                                // with the url and postParams, so it is already in place for that
                                // request.
                                fragment.getViewModel().setRequestType(RequestType.INITIAL)
                                fragment.getViewModel().requestFromStartWithEndpoint(url, actionData.postParams)
                            }
                        }
                    }
                }
            }
            10 -> {
                val viewHolder = host as BaseExpandableHeaderViewHolder
                val headerData = payload as BaseExpandableHeaderData?
                viewHolder.onHeaderClicked(headerData)
            }
            11 -> {
                val item = host as FilterObject.FilterItem
                val viewHolder = payload as DishTagViewHolder
                // The applied flag is flipped in place before notifying, so the listener receives
                // the item already in its new state. A second tap flips it back.
                item.isApplied = !item.isApplied
                // Haptic feedback is enabled on the item view first, so that performHapticFeedback
                // is not turned off by the view's own setting.
                viewHolder.itemView.isHapticFeedbackEnabled = true
                viewHolder.itemView.performHapticFeedback(6)
                viewHolder.listener?.onDishTagClicked(item)
            }
            12 -> {
                val viewHolder = host as CustomisationGroupViewHolder
                val data = payload as MenuCustomisationGroupTemplateWithImage1Data
                viewHolder.interaction.onCustomisationGroupClicked(data)
            }
            13 -> {
                val data = host as PreviousOrderRailRVData
                val viewHolder = payload as PreviousOrderRailViewHolder
                // Setting maxLimit to 0 changes the shared data object, and rebinding shows the
                // change at once. Any later bind of the same object also sees 0.
                data.maxLimit = 0
                viewHolder.bind(data)
            }
            14 -> {
                val wrapper = host as PromoHeaderDataWrapper
                val viewHolder = payload as PromoHeaderViewHolder
                // The header's own clickAction takes priority, and the nested button's clickAction
                // is used only when it is null. Tracking follows whichever element supplied the
                // action. If promoHeaderData is null the else path runs, and the listener receives
                // null.
                if (wrapper.promoHeaderData?.clickAction != null) {
                    viewHolder.listener?.onPromoHeaderClicked(wrapper.promoHeaderData?.clickAction)
                    tracker.trackClick(wrapper.promoHeaderData)
                } else {
                    viewHolder.listener?.onPromoHeaderClicked(wrapper.promoHeaderData?.button?.clickAction)
                    tracker.trackClick(wrapper.promoHeaderData?.button)
                }
            }
            15 -> {
                val viewHolder = host as CartHeaderViewHolder
                val cartHeaderData = payload as CartHeaderData
                // Only the header's clickAction reaches the view holder, not the whole header
                // data.
                viewHolder.handleClickAction(cartHeaderData.clickAction)
            }
            16 -> {
                val viewHolder = host as CartPopupViewHolder
                val billItemData = payload as CartRemovableBillItemWithPopupData
                val listener = viewHolder.listener
                val billItemType = billItemData.billItemType
                // The popup object and the bill item type are passed separately to showPopup.
                listener.showPopup(billItemData.popupObject, billItemType)
            }
            17 -> {
                val viewHolder = host as CarIconTextViewHolder
                val listener = payload as CarIconTextViewHolder.SectionClickListener
                val sectionData = viewHolder.data
                // The section is forwarded only when the bound data and its clickAction are
                // present. The listener receives the whole section data, not just the action.
                if (sectionData != null && sectionData.clickAction != null) {
                    listener.onSectionClicked(viewHolder.data)
                }
            }
            18 -> {
                val actionItemData = host as ActionItemData
                val fragment = payload as BaseMenuCustomizationFragment
                // Only a GenericBottomSheetData action opens a sheet, and any other action type
                // does nothing. The sheet is shown in the fragment's childFragmentManager under
                // the tag GenericBottomSheetV2.
                val bottomSheetData = actionItemData.actionData as? GenericBottomSheetData
                if (bottomSheetData != null) {
                    val bottomSheet = GenericBottomSheetV2.newInstance(bottomSheetData)
                    bottomSheet.show(fragment.childFragmentManager, "GenericBottomSheetV2")
                }
            }
            19 -> {
                // The tracked item sits in a Ref.ObjectRef, so what gets tracked is whatever
                // element holds at click time, possibly null.
                val actionTextData = host as Ref.ObjectRef<TrackingItem?>
                val fragment = payload as MenuFragment
                tracker.trackClick(actionTextData.element)
                // The container is hidden after tracking. A null container skips the hide.
                fragment.actionTextContainer?.visibility = View.GONE
            }
            20 -> {
                val adapter = host as OrderSummaryAdapter
                val viewHolder = payload as OrderSummaryViewHolder
                // adapterPosition can be -1 when the holder has no position, as RecyclerView
                // reports, so the range check guards the list access. For example, with 3 items
                // only positions 0 to 2 pass.
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0 && adapterPosition < adapter.items.size &&
                    adapter.items[adapterPosition] is TimelineDataType2
                ) {
                    val footer = (adapter.items[adapterPosition] as TimelineDataType2).footer
                    val listener = adapter.footerClickListener
                    // The footer branch runs only with a footer click listener and a footer
                    // container that has a right icon.
                    if (listener != null && footer != null && footer.footerContainer != null &&
                        footer.footerContainer?.rightIcon != null
                    ) {
                        val rightIcon: IconData? = footer.footerContainer?.rightIcon
                        // footerClickListener is cast to OrderSummaryActivity.FooterClickHandler,
                        // whose activity is the target for the clipboard copy.
                        val clickHandler = listener as OrderSummaryActivity.FooterClickHandler
                        // A copy happens only for a CopyToClipboardData action while the activity
                        // is still valid. The confirmation text comes from the copied_to_clipboard
                        // string resource.
                        if (rightIcon != null && rightIcon.clickAction != null &&
                            rightIcon.clickAction?.actionData != null &&
                            rightIcon.clickAction?.actionData is CopyToClipboardData
                        ) {
                            val actionData = rightIcon.clickAction?.actionData as CopyToClipboardData
                            val activity = clickHandler.activity
                            if (!Utils.isActivityInvalid(activity)) {
                                Utils.copyToClipboard(
                                    activity,
                                    actionData.text,
                                    ResourceUtils.getString(R.string.copied_to_clipboard)
                                )
                            }
                        }
                        // Icon click tracking runs whether or not a copy happened. It is skipped
                        // only when the icon disables click tracking or d_2.u_2 has no tracker.
                        // The null check at the condition above keeps rightIcon non-null here.
                        if (!rightIcon!!.disableClickTracking() && d_2.u_2.getTracker() != null) {
                            d_2.u_2.getTracker()?.trackIconClick(rightIcon, null, null, null)
                        }
                    }
                }
            }
            21 -> {
                val callback = host as SelfieValidationView.ImageSavedCallback
                // uri may be null and is passed to validation as is.
                val uri = payload as Uri?
                val selfieView = callback.selfieView
                try {
                    // The thread policy is replaced with one that permits all operations before
                    // validation runs on the current thread.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                    SelfieValidationView.validateSelfie(selfieView, uri)
                } catch (e: IOException) {
                    e.toString()
                    // An IOException from validation becomes a PLKYCResponse carrying the
                    // SELFIE_VALIDATION_ERROR code and message plus the stack trace. That response
                    // is sent back through the selfie view instead of being thrown. Other
                    // exception types are not caught here.
                    val errors = SDKErrors()
                    errors.setErrorStackTrace(e.stackTrace)
                    val response = PLKYCResponse()
                    response.setResponseCode(ResponseCodes.SELFIE_VALIDATION_ERROR.getValue())
                    response.setResponseMessage(ResponseMessage.SELFIE_VALIDATION_ERROR.toString())
                    response.setSdkError(errors)
                    SelfieValidationView.sendResponse(selfieView, response)
                }
            }
            22 -> {
                val item = host as FilterObject.FilterItem?
                val viewHolder = payload as FilterItemViewHolder
                // A null filter item is ignored. The interaction is called only with a non-null
                // item.
                if (item != null) {
                    viewHolder.interaction?.onFilterItemClicked(item)
                }
            }
            23 -> {
                val activity = host as ReferralScratchCardDetailActivity
                val actionItem = payload as ActionItemData
                // The click handler is looked up by the activity's current tag. When the registry
                // has none for that tag, the click is dropped.
                val currentTag = activity.getCurrentTag()
                val handler = CommonsConfigRegistry.getClickActionHandler(currentTag)
                handler?.handleClickAction(
                    actionItem,
                    activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }
            24 -> {
                val fragment = host as ReferralScratchCardFragment
                val iconData = payload as IconData
                // The icon's clickAction is handed to the fragment with the crystal flow type and
                // null as the last argument.
                fragment.handleClickAction(iconData.clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
            25 -> {
                val isDismissedFromCrossButton = host as Ref.BooleanRef
                val helper = payload as NitroTooltipHelper
                // The flag is set before dismissing, so it is already true when the tooltip's
                // dismissal runs.
                isDismissedFromCrossButton.element = true
                helper.tooltip?.dismiss()
            }
            26 -> {
                val storyFragment = host as ZStoryFragmentType4
                val bottomContainer = payload as ZStoriesTopContainer
                // The click action runs only when the fragment is added and its activity exists
                // and is neither finishing nor destroyed. The two tracking calls below run in
                // every case.
                val fragment = if (storyFragment.isAdded) storyFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        d_2.u_2?.handleClickAction(activity, bottomContainer.clickAction)
                    }
                }
                // Each tracking call reads providers again and is skipped when no tracker is
                // provided. The tap event uses the story's trackingDataList. The click uses
                // storyData's bottomContainer, not the payload passed in.
                val storyTracker = AtomicLibInit.providers?.getTracker()
                if (storyTracker != null) {
                    storyTracker.trackEvent(
                        BaseTrackingData.fromTrackingDataList(storyFragment.storyData?.trackingDataList),
                        "tap",
                        null
                    )
                }
                val bottomContainerTracker = AtomicLibInit.providers?.getTracker()
                bottomContainerTracker?.trackClick(storyFragment.storyData?.bottomContainer)
            }
            27 -> {
                val bottomSheet = host as ActionInputBottomSheetFragmentType1
                val actionableButton = payload as ActionableButton
                // The listener is notified before dismissal. With no listener set, the sheet still
                // closes.
                bottomSheet.listener?.onActionClicked(actionableButton.action)
                bottomSheet.dismiss()
            }
            28 -> {
                // Chat snippet clicks trigger no action here.
            }
            else -> {
                // Image bubble handling: TO_BE_UPLOADED starts an upload, LOCATION and
                // TO_BE_DOWNLOADED start a download, and every other network state ignores the
                // tap.
                val imageBubbleData = host as ImageBubbleDataInterface
                val messageView = payload as MessageActionRouter
                when (imageBubbleData.imageNetworkState) {
                    ImageNetworkState.TO_BE_UPLOADED -> {
                        messageView.interaction?.onUploadClicked(imageBubbleData)
                    }
                    ImageNetworkState.LOCATION, ImageNetworkState.TO_BE_DOWNLOADED -> {
                        messageView.interaction?.onDownloadClicked(imageBubbleData)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
