/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor captures an
 * integer actionType plus an owner and a payload, and onClick picks a branch by that integer. Each
 * branch casts owner and payload to the types it expects, then forwards the click to that object's
 * interaction callback, view model, navigation or action resolver. Callers must pair each
 * actionType with objects of exactly those types, because a mismatch throws ClassCastException
 * only when the view is clicked. Any actionType outside 0 to 28 falls through to the chat
 * image-download branch.
 */
package com.application.zomato.faq.views

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zfe.ZFEDashboardFragment
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.FeatureData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.SuggestedKeywordsViewHolder
import com.google.android.play.core.appupdate.d_2
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.DineBillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemDescriptionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CartPaymentViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPopupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartUserInfoViewHolder
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.DineAnalyticsSource
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip.NitroTooltipDismissListener
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.MessageActionRouter
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.StartDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.zdatakit.utils.Utils

/**
 * Shared click listener: [actionType] selects which handler runs for the
 * captured [owner] and [payload] pair.
 */
class DispatchingClickListener(
    @JvmField val actionType: Int, @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Secondary constructor for button-driven clicks. It only reorders its arguments into the
     * primary (actionType, owner, payload) order, so the branch that runs still depends on
     * actionType alone.
     */
    constructor(payload: ButtonData?, owner: BaseBottomSheetProviderFragment?, actionType: Int) : this(actionType, owner, payload)

    /**
     * The shadowing locals give stable copies that the bare cast statements in each branch can
     * smart-cast. Those casts do nothing else but fail fast with ClassCastException when owner or
     * payload has the wrong type.
     */
    override fun onClick(view: View) {
        val owner = owner
        val payload = payload
        when (actionType) {
            // The ButtonData cast only checks the payload type; its value is unused because the
            // toolbar callback takes no arguments.
            0 -> {
                ((owner as GenericFaqToolbar))
                (payload as ButtonData)
                owner.interaction?.onToolbarButtonClicked()
            }

            1 -> {
                val data = payload as ButtonData?
                val fragment = owner as GoldCartFragment
                val clickAction = data?.clickAction
                // With a click action the fragment handles it. Otherwise the view model runs
                // updateCart(300) and then refreshCart, so a null payload or one without an action
                // still refreshes the cart.
                if (clickAction != null) {
                    fragment.handleClickAction(clickAction)
                } else {
                    fragment.getCartViewModel().updateCart(300)
                    fragment.getCartViewModel().refreshCart()
                }
            }

            2 -> {
                val videoSnippet = owner as MediaSnippetType1VideoView
                val activity = payload as ResMenuCartActivity
                val playerHelper = videoSnippet.videoVM?.playerHelper
                // The cart toggles only when there is no player helper or the video is playing; a
                // paused video leaves the cart unchanged.
                if (playerHelper == null || playerHelper.isPlaying()) {
                    val activityResMenuCartBinding = activity.binding
                    // 8 is the platform value of View.GONE, so a gone container is shown. Any
                    // other visibility hides the cart, and so does a null binding, since null
                    // never equals 8.
                    if (activityResMenuCartBinding?.cartContainer?.visibility == 8) {
                        activity.showCart()
                    } else {
                        activity.hideCart()
                    }
                }
            }

            3 -> {
                val activity = payload as HomeActivity
                // In this branch owner is cast both to TrackingItem and to ImageData, so it must
                // be both. The click is tracked only when a tracking provider is available.
                d_2.u_2?.getTrackingProvider()?.let {
                    it.trackClick(owner as TrackingItem)
                }
                val model = activity.getHomeViewModel()
                val clickAction = (owner as ImageData).clickAction
                if (clickAction != null) {
                    // postValue hands the action to the home view model's observers. A null action
                    // skips posting, but tracking has already happened by then.
                    model.clickActionLiveData.postValue(clickAction)
                }
            }

            4 -> {
                (payload as HeaderData?)
                // The click is ignored unless the fragment is still added and its activity is
                // neither finishing nor destroyed.
                val fragment = (owner as ZFEDashboardFragment).takeIf { it.isAdded }
                val activity =
                    fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (activity != null) {
                    val buttonList = payload?.buttonList
                    if (buttonList != null) {
                        // Only the first entry of the header's buttonList is resolved; any further
                        // buttons are ignored.
                        val data = ListUtils.getItemAt(0, buttonList)
                        if (data != null) {
                            val clickAction = data.clickAction
                            if (clickAction != null) {
                                resolveActionItem(
                                    12,
                                    activity,
                                    clickAction,
                                    null
                                )
                            }
                        }
                    }
                }
            }

            5 -> {
                (owner as CancelOrderTimerData)
                (payload as CancelOrderTimerSnippet)
                // Here the data is owner and the snippet is payload, the reverse of most branches.
                // Nothing is forwarded when the data has no click action.
                val clickAction = owner.clickAction
                if (clickAction != null) {
                    payload.interaction?.onCancelOrderTimerSnippetClicked(clickAction)
                }
            }

            6 -> {
                ((owner as PrintIntroductionSnippet))
                (payload as FeatureData)
                // payload must be a non-null FeatureData. Its bottomSheetKnowMore goes to the
                // snippet's interaction only when one is set.
                owner.interaction?.onPrintKnowMoreClicked(payload.bottomSheetKnowMore)
            }

            7 -> {
                ((owner as PrintSettingsViewHolder))
                // A null payload passes a null choiceType to onSideSettingClicked.
                val bottomSheet = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                owner.interaction?.onSideSettingClicked(bottomSheet?.choiceType)
            }

            8 -> {
                ((owner as UploadFileViewHolder))
                val bottomSheet = payload as UploadFileData?
                val listener = owner.interaction
                if (listener != null) {
                    // The map holds only event_name and serves both as the event's name and as its
                    // property map.
                    val eventMap = hashMapOf(Pair("event_name", AnalyticsEvent.PrintFileUpload))
                    // Tracking failures, including a failed cast of the event name to String, are
                    // logged and do not stop the file-selection callback below.
                    try {
                        val eventName = eventMap["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.trackEvent(AnalyticsEventData(eventName as String, eventMap))
                        }
                    } catch (e: Exception) {
                        AnalyticsInitializer.logger?.logAndPrintException(e)
                    }
                    // Runs only when an interaction is set; a missing interaction also skips the
                    // tracking above.
                    listener.onSelectFileClicked(Unit, bottomSheet)
                }
            }

            9 -> {
                ((owner as SuggestedKeywordsViewHolder.SuggestedKeywordsListener?))
                (payload as SuggestedKeywordsViewHolder)
                // owner may be null, and then the click does nothing. payload is the view holder
                // whose data is forwarded.
                owner?.onTypeSuggestedKeywordsItemClicked(payload.data)
            }

            10 -> {
                ((owner as InstructionsBottomSheet))
                val initModel = payload as InstructionsBottomSheet.InitModel?
                val arrayList: ArrayList<InstructionData> =
                    ArrayList()
                // Keeps the non-null entries of instructionsMap whose instruction text is
                // non-empty, in the map's iteration order. Blank entries are dropped rather than
                // sent.
                for ((_, Validator) in owner.instructionsMap) {
                    if (Validator != null) {
                        val instruction = Validator.instruction
                        if (instruction != null && instruction.length > 0) {
                            arrayList.add(
                                Validator
                            )
                        }
                    }
                }
                // The listener gets the collected list before dismiss runs. A missing init model
                // passes null into getNonNullString instead of throwing.
                owner.listener?.onInstructionsSubmitted(
                    CollectionUtils.getNonNullString(initModel?.bottomSheetType),
                    arrayList
                )
                // The sheet is dismissed even when no listener is set.
                owner.dismiss()
            }

            11 -> {
                // The failure data may be null, which skips the retry, but the failure view is
                // still hidden.
                val creditCardNumberTextWatcher = owner as DineCartPaymentFailureUIData?
                ((payload as DineCheckoutCartFragment))
                creditCardNumberTextWatcher?.retryPaymentLambda?.invoke()
                payload.paymentFailureView?.visibility = View.GONE
            }

            12 -> {
                ((owner as DineBillItemViewHolder))
                (payload as ZDineCheckoutBillItemType1Data)
                // The whole item data is passed along with the click action of its second button,
                // which may be null.
                owner.interaction?.onBillItemButtonClicked(payload.buttonTwoData?.clickAction, payload)
            }

            13 -> {
                ((owner as DineHistoryOrderActivity))
                (payload as ButtonData)
                // Resolution runs only while the activity is alive and the button has a click
                // action.
                val activity = owner.takeIf { !it.isFinishing && !it.isDestroyed }
                if (activity != null) {
                    val clickAction = payload.clickAction
                    if (clickAction != null) {
                        ActionItemResolver.resolve(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            14 -> {
                ((owner as DineWelcomeFragment))
                val actionItem = payload as ButtonData?
                owner.interaction?.onWelcomeButtonClicked(actionItem?.clickAction)
                // The navigation event is posted to EventBus whether or not an interaction handled
                // the click, and the interaction may receive a null action.
                EventBus.post(
                    CommonsEvent(
                        DineAnalyticsSource,
                        "dine_event_welcome_screen_navigation"
                    )
                )
            }

            15 -> {
                ((owner as DelightFlowFragment))
                (payload as StartDelightFlowActionData)
                // A missing button or click action reaches handleActionItem as null.
                owner.viewModel?.handleActionItem(payload.button?.clickAction)
            }

            16 -> {
                ((owner as MenuItemDescriptionViewHolder))
                (payload as ImageTextSnippetDataType38?)
                // payload may be null and is forwarded unchanged.
                owner.interaction?.onMenuItemDescriptionExpanded(payload)
            }

            17 -> {
                ((owner as ItemsCardViewHolder))
                (payload as ItemsCardRVData)
                // interaction is called without a null check. adapterPosition is read at click
                // time, so it gives the item's current place in the list rather than its position
                // when bound.
                owner.interaction.orderItemRightAction(payload.header?.rightIconButton, owner.adapterPosition)
            }

            18 -> {
                ((owner as MenuItemViewHolder2))
                (payload as LinearLayout)
                // payload is the clicked root LinearLayout, which is handed back to the view
                // holder.
                owner.onRootLayoutClicked(payload)
            }

            19 -> {
                ((owner as CartPaymentViewHolder))
                (payload as ButtonData)
                owner.interaction?.onPaymentButtonClicked(payload)
            }

            20 -> {
                ((owner as CartHeaderViewHolder))
                (payload as CartHeaderData)
                // Only the header's clickAction is passed on, and it may be null.
                owner.onHeaderClicked(payload.clickAction)
            }

            21 -> {
                ((owner as CartUserInfoData))
                (payload as CartUserInfoViewHolder)
                // The data is owner and the view holder is payload here. The right button is
                // tracked before its action is handled, and only when a tracking provider exists.
                d_2.u_2?.getTrackingProvider()?.let {
                    it.trackClick(owner.rightButton)
                }
                payload.onRightButtonClicked(owner.rightButton?.clickAction)
            }

            22 -> {
                ((owner as CartPopupViewHolder))
                val meta = payload as CartRemovableBillItemWithPopupData
                // interaction is used without a null check, and the whole popup data is passed
                // rather than only its action.
                owner.interaction.onRemovableBillItemClicked(meta)
            }

            23 -> {
                ((owner as ActionItemData))
                (payload as ServerFab)
                // Only ApiActionDataWithState gets a completion listener. The listener is attached
                // before resolve runs, so it is already in place for whatever resolve starts.
                val apiActionData = owner.actionData as? ApiActionDataWithState
                apiActionData?.apiData?.setCompletionListener(ServerFab.CompletionListener(owner, payload))
                ActionItemResolver.resolve(owner, context = payload.context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                // The FAB moves to the ACTIVE state right after resolve is called, with the second
                // argument set to true.
                payload.updateState(CallServerStates.ACTIVE.value, true)
            }

            24 -> {
                ((payload as ButtonData?))
                val tabularBottomSheet = owner as TabularBottomSheet
                // Only deeplink actions are opened, using the clicked view's context; other action
                // types are ignored.
                payload?.clickAction?.let { actionItem ->
                    val actionData = actionItem.actionData
                    if (actionData is DeeplinkActionData) {
                        Utils.openDeeplink(view.context, actionData.url, null)
                    }
                }
                // The sheet is dismissed in every case, including a null payload or a non-deeplink
                // action.
                tabularBottomSheet.dismiss()
            }

            25 -> {
                ((owner as GiftCardCustomisationFragment))
                (payload as ButtonData?)
                // Open the gift cart only while the host activity is alive
                val activity = owner.takeIf { it.isAdded }?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                // The cart request data is read from the view model and stored under init_model as
                // the new fragment's arguments. Nothing opens when fragment navigation is missing.
                if (activity != null) {
                    val navigation = owner.fragmentNavigation
                    if (navigation != null) {
                        val cartData = owner.viewModel?.getGiftCartRequestData()
                        val cartFragment = GiftCartFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("init_model", cartData)
                            }
                        }
                        navigation.openFragment(cartFragment, "GiftCartFragment")
                    }
                }
                // Tracking does not depend on navigation: it runs whenever payload is non-null,
                // even if the activity is gone.
                if (payload != null) {
                    val cardId = owner.viewModel?.getGiftCartRequestData()?.cardId
                    val amountText = owner.viewModel?.getGiftCartRequestData()?.amount?.toString()
                    val curMsg = owner.viewModel?.getGiftCartRequestData()?.message
                    // Keys are added only for values that are present, and LinkedHashMap keeps the
                    // order var2, var3, var4. For example, card id c1 with amount 500 gives
                    // var2=c1 and var3=500, then var4 holds the message, or an empty string when
                    // there is none.
                    val trackingMap = LinkedHashMap<String, String>()
                    if (cardId != null) {
                        trackingMap["var2"] = cardId
                    }
                    if (amountText != null) {
                        trackingMap["var3"] = amountText
                    }
                    if (amountText != null) {
                        trackingMap["var4"] = curMsg ?: ""
                    }
                    UiKitTracker.tracker.trackEvent(payload, "tap", trackingMap)
                }
            }

            26 -> {
                ((owner as GenericListingFragment))
                (payload as ButtonData?)
                // A missing resolver skips the click; a null payload passes a null action to
                // resolveAction.
                owner.genericListingActionResolver?.resolveAction(payload?.clickAction)
            }

            27 -> {
                (owner as NitroTooltipDismissListener?)
                (payload as NitroTooltipHelper)
                // Without a dismiss listener nothing happens, and the tooltip stays open.
                // Otherwise the listener runs first and the tooltip is dismissed after it.
                owner?.let {
                    it.onDismiss()
                    payload.tooltip?.dismiss()
                }
            }

            28 -> {
                ((owner as LocalMediaViewHolder))
                (payload as LocalMediaItemData)
                // The tapped media item is forwarded unchanged, and only when an interaction is
                // set.
                owner.interaction?.onLocalMediaClicked(payload)
            }

            else -> {
                // Handles every actionType not listed above, including negative values.
                val messageActionRouter = (owner as MessageActionRouter)
                val data = payload as ImageBubbleDataInterface
                val chatMessageData = messageActionRouter.imageBubbleData
                // When the router has bound image data, that data is flagged for download and
                // bound again. The interaction is notified in either case.
                if (chatMessageData != null) {
                    chatMessageData.setShouldDownload(true)
                    messageActionRouter.bindImageBubble(chatMessageData)
                }
                messageActionRouter.interaction?.onImageDownloadClicked(data)
            }
        }
    }
}
