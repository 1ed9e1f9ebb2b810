/*
 * Routes one View click to one of many screen-specific handlers, chosen by the integer kind. Each
 * kind casts payload and owner to fixed types, so the objects passed to the constructor must match
 * what that branch expects, or onClick fails with a cast exception at tap time. Most branches take
 * a click action from button or snippet data and hand it to a fragment, view model, activity or
 * listener. Some branches also send tracking events, give haptic or bounce feedback, or change
 * state held by the payload or owner. The listener keeps no mutable state of its own, and any kind
 * outside 0–28 falls through to the audio playback branch.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View

import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.bookmarks.BookmarksActionHandler
import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TypePillViewHolder
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoViewHolder
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.DineBillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPopupViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActionHandler
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewRenderer
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.CartActionHandler
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerListener
import com.zomato.ui.lib.utils.ViewAnimator2

/**
 * Click listener shared by several screens; [kind] selects which handler runs
 * and how [payload] and [owner] are interpreted.
 */
class MultiClickListener(
    val kind: Int,
    val payload: Any?,
    val owner: Any?,
) : View.OnClickListener {

    /**
     * Accepts a ButtonData payload and only widens it to Any? before delegating, so it behaves
     * exactly like the primary constructor.
     */
    constructor(kind: Int, payload: ButtonData?, owner: Any?) : this(kind, payload as Any?, owner)

    /**
     * Dispatch looks only at kind; nothing checks the casts until a click arrives, so a wrong
     * payload or owner pairing shows up here rather than at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The payload may be null here; then clickAction is null and the payment retry
                // path runs.
                val item = payload as ButtonData?
                val fragment = owner as GoldCartFragment
                val clickAction = item?.clickAction
                if (clickAction != null) {
                    fragment.handleClickAction(clickAction)
                } else {
                    // No click action on the button: track the retry and retry the payment
                    val paymentMethodId =
                        fragment.getViewModel()?.cartModel?.paymentInstrument?.paymentMethodId ?: ""
                    val paymentMethodType =
                        fragment.getViewModel()?.cartModel?.paymentInstrument?.paymentMethodType ?: ""
                    val builder = JumboCartEvents.Builder()
                    builder.eventName = "ProCartPaymentRetryTapped"
                    builder.var1 = paymentMethodId
                    builder.var2 = paymentMethodType
                    // The event is tracked before retryPayment is called, so it is recorded even
                    // if the retry then throws.
                    Jumbo.trackEvent(builder.build())
                    fragment.retryPayment()
                }
            }

            1 -> {
                val item = payload as ActionItemData
                val activity = owner as RefundGoldFeedbackActivity
                // Resolves the action item against the refund feedback activity, using the generic
                // action-item resolver flow type.
                ActionItemResolver.resolve(
                    item,
                    activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }

            2 -> {
                // The roles are swapped compared with kind 0: the payload is the activity and the
                // owner is the button.
                val item = payload as HomeActivity
                val viewModel = item.getHomeViewModel()
                val clickAction = (owner as ButtonData).clickAction
                if (clickAction != null) {
                    // postValue delivers the action to observers later on the main thread; a
                    // button with no click action posts nothing.
                    viewModel.clickActionLiveData.postValue(clickAction)
                }
            }

            3 -> {
                val actionHandler = payload as BookmarksActionHandler
                val data = owner as BookmarksButtonData
                // Tracking and handling happen only when a click action exists; a button without
                // one is ignored silently.
                if (data.clickAction != null) {
                    BookmarkTrackingHelper.trackButtonClick(data)
                    actionHandler.handleClickAction(data.clickAction)
                }
            }

            4 -> {
                val container = payload as BottomContainer
                val fragment = owner as DrawerFragment
                // If d_2.u_2 is non-null, its tracker records the container click before the view
                // model is checked.
                d_2.u_2?.getTracker()?.trackClick(container)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val clickAction =
                        viewModel.drawerData.value?.headerData?.bottomContainer?.clickAction
                    // The action is read from the view model's current drawer data, not from the
                    // tapped container. A CommonsResult is posted even when that lookup yields
                    // null, so observers must cope with an empty result.
                    viewModel.bottomClickActionEvent.postValue(CommonsResult(clickAction))
                }
            }

            5 -> {
                val data = payload as ButtonData?
                val fragment = owner as ZomatoPayV3CartFragment
                v.performHapticFeedback(3)
                // Reads the typed amount and strips commas, so "1,250" becomes "1250". A missing
                // editText produces the literal string "null", because toString is called on a
                // nullable value.
                val amount = (fragment.binding.inputField.zTextInputField?.editText?.text)
                    .toString()
                    .replace(",", "")
                val titleText = fragment.getCartViewModel().getInputTextData().value
                    ?.middleContainer?.inputData?.titleData?.text
                // Worked example: a title of "500" and a typed "500" match, so the bottom
                // container's action runs. A typed "1,000" becomes "1000", does not match, and
                // sends the button's own action with amount "1000". A null title also turns into
                // "null" here.
                if (titleText.toString() == amount) {
                    val viewModel = fragment.getCartViewModel()
                    val bottomClickAction = fragment.getCartViewModel().getInputTextData().value
                        ?.bottomContainer?.bottomClickAction
                    viewModel.handleClickAction(bottomClickAction)
                } else {
                    // Only this mismatch path tracks the button click; the matching path runs its
                    // action without tracking.
                    fragment.getCartViewModel().handleClickAction(data?.clickAction, amount = amount)
                    d_2.u_2?.getTracker()?.trackClick(data)
                }
            }

            6 -> {
                val vh = payload as TimelineType2VH
                val footerContainer = owner as FooterContainer
                // If there is no right icon, a null action is still passed on to the interaction.
                vh.interaction?.onTimelineFooterRightIconClicked(footerContainer.rightIcon?.clickAction)
            }

            7 -> {
                val vh = payload as PrintSettingsViewHolder
                // The choice data may be null, and then a null choice type reaches the listener.
                val choiceData =
                    owner as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                vh.listener?.onColorSettingClicked(choiceData?.choiceType)
            }

            8 -> {
                val click = payload as TypePillViewHolder.TypePillListener?
                val vh = owner as TypePillViewHolder
                // With a null listener the tap does nothing.
                click?.onTypePillClicked(vh.pillData)
            }

            9 -> {
                val vh = payload as BillInfoViewHolder
                val billItem = owner as BillItemData
                val listener = vh.listener
                if (listener != null) {
                    val billItemType = billItem.billItemType
                    (listener as OrderSummaryActionHandler).onBillItemClicked(billItemType)
                }
            }

            10 -> {
                val vh = payload as DineBillItemViewHolder
                val data = owner as ZDineCheckoutBillItemType1Data
                // buttonOneData is read with no null check before its click action and the whole
                // item are forwarded.
                vh.interaction?.onButtonClicked(data.buttonOneData.clickAction, data)
            }

            11 -> {
                val cartButton = payload as NewCartButton
                val listener = owner as NewCartButton.NewCartButtonClickListener
                // A tap is dropped entirely while the loader is visible (visibility 0 is
                // View.VISIBLE), which stops repeat checkout taps during loading.
                if (cartButton.binding.loaderView.visibility != 0) {
                    val glowStartTime = cartButton.glowStartTime
                    if (glowStartTime != 0L && ViewAnimatorUtils.isGlowActive(glowStartTime)) {
                        // Setting glowStartTime to 0 makes the check above fail on later taps, so
                        // a glow tap is tracked at most once per glow run.
                        cartButton.glowStartTime = 0L
                        ViewAnimatorUtils.trackGlowEvent(
                            "GlowTap",
                            "cart_checkout_button",
                            cartButton.cartButtonData?.cartButtonCheckoutData?.placeOrderText,
                            ViewAnimatorUtils.glowDuration.toString(),
                            ViewAnimatorUtils.glowCount.toString()
                        )
                    }
                    // The glow is cleared on every accepted tap, whether or not it was active,
                    // before the button type, data and metadata go to the listener.
                    ViewAnimatorUtils.clearGlow(cartButton.glowAnimator, "cart_checkout_button")
                    listener.onCartButtonClicked(
                        cartButton.buttonType,
                        cartButton.cartButtonData,
                        cartButton.metadata
                    )
                }
            }

            12 -> {
                val vh = payload as CartOfferStripViewHolder
                val data = owner as CartOfferAvailableStripData
                vh.listener.onOfferStripClicked(data.actionData)
            }

            13 -> {
                val vh = payload as ItemsCardViewHolder
                val data = owner as ImageData
                vh.interaction.orderItemHeaderImageClicked(data.clickAction)
            }

            14 -> {
                val item = payload as CartOrderItemsData
                val vh = owner as CartItemsViewHolder
                // The expanded flag is flipped on the data item itself, so the state stays with
                // the item across rebinds. The icon shows the up triangle when expanded and the
                // down triangle when collapsed, and the listener receives the new value.
                item.expanded = !item.expanded
                vh.expandIcon.text = ResourceUtils.getString(
                    if (item.expanded) R.string.icon_font_up_triangle else R.string.icon_font_down_triangle
                )
                vh.listener?.onExpandToggled(item.expanded)
            }

            15 -> {
                val item = payload as CartRemovableBillItemWithPopupData
                val vh = owner as CartPopupViewHolder
                val popupObject = item.popupObject
                // A bill item with no popup object ignores taps.
                if (popupObject != null) {
                    val billItemType = item.billItemType
                    vh.listener.onPopupClicked(popupObject, billItemType)
                }
            }

            16 -> {
                val button = payload as ButtonData
                val fragment = owner as OrderForSomeOneFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The safe cast passes null when the action data is not an ApiCallActionData;
                    // a missing view model skips the call entirely.
                    viewModel.onButtonClicked(button.clickAction?.actionData as? ApiCallActionData)
                }
            }

            17 -> {
                val renderer = payload as ContactSectionViewRenderer
                val item = owner as ContactSectionItem?
                renderer.listener?.onContactSelected(item)
            }

            18 -> {
                // Here the owner is the handler and the payload is the button; a null handler
                // ignores the tap.
                val cartActionHandler = owner as CartActionHandler?
                val button = payload as ButtonData
                if (cartActionHandler != null) {
                    cartActionHandler.handleClickAction(button.clickAction)
                }
            }

            19 -> {
                val fragment = payload as GiftCardLandingPageFragment
                val button = owner as ZButtonFontWithBadgeCountData
                // The action is resolved only while the fragment is attached and its activity is
                // neither finishing nor destroyed. The "tap" event is tracked only after a
                // non-null click action has been resolved.
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val clickAction = button.clickAction
                        if (clickAction != null) {
                            ActionItemResolver.resolve(
                                clickAction,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                            UiKitTracker.trackButtonEvent(button, "tap", null, null, null)
                        }
                    }
                }
            }

            20 -> {
                val button = payload as UniversalRvData
                val fragmentInstance = owner as HomeListGenericHeaderFragment
                // The payload must be a HeaderSnippetType1Data. Only the first right button is
                // used, both for the click action and for tracking.
                val data = button as HeaderSnippetType1Data

                val buttonData = ListUtils2.getItemAt(0, data.rightButtons) as ButtonData?
                fragmentInstance.getActionHandler().handleClickAction(buttonData?.clickAction)

                d_2.u_2?.getTracker()
                    ?.trackClick(ListUtils2.getItemAt(0, data.rightButtons) as TrackingItem?)
            }

            21 -> {
                val listener = payload as NitroTooltip.NitroTooltipDismissListener?
                val helper = owner as NitroTooltipHelper
                // With a null listener, neither the dismiss callback nor the tooltip dismissal
                // happens.
                if (listener != null) {
                    listener.onDismiss()
                    helper.tooltip?.dismiss()
                }
            }

            22 -> {
                val fragment = payload as ZStoryFragmentType3
                val storyData = owner as ZStoryType3Data

                // Story top-container actions go through the crystal action-item flow type, and
                // the tap is then tracked through d_2.u_2 when it is present.
                fragment.handleActionItem(
                    storyData.topContainer.clickAction,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    null
                )

                d_2.u_2?.getTracker()?.trackClick(storyData.topContainer)
            }

            23 -> {
                val fragment = owner as ActionInputBottomSheetFragmentType1
                val data = payload as ButtonData
                fragment.listener?.onActionButtonClicked(data.clickAction)
                // The listener gets the action first, and the sheet is dismissed afterwards even
                // if the listener is null.
                fragment.dismiss()
            }

            24 -> {
                val vh = payload as LocalMediaViewHolder
                val data = owner as LocalMediaItemData
                vh.interaction?.onMediaClicked(data)
            }

            25 -> {
                val snippet = payload as ChatBubbleSnippet
                val data = owner as ZiaImageChatBubbleDataInterface
                val bubbleData = snippet.imageBubbleData
                if (bubbleData != null) {
                    // Marks the bubble for download and rebinds it so the snippet redraws at once.
                    // The interaction is still notified with the owner data when imageBubbleData
                    // is null.
                    bubbleData.shouldDownload = true
                    snippet.bindImageData(bubbleData)
                }
                snippet.interaction?.onImageDownloadClicked(data)
            }

            26 -> {
                val fragment = payload as CrystalFragmentV2
                val data = owner as HeaderData?
                fragment.handleHeaderClick(data)
            }

            27 -> {
                val rateView = payload as FeedbackRateView
                val data = owner as FeedbackRateItem
                // The bounce plays on the tapped view before the rate view records the selection.
                ViewAnimator2(null).bounce(v, 0.7f, 0.2f, 0.1f)
                rateView.onItemSelected(data)
            }

            28 -> {
                val fragment = payload as ResPageV2Fragment
                val container = owner as com.zomato.dining.resPageV2.BottomContainer
                v.performHapticFeedback(3)
                // Only button2 of the container is used, for both the click handling and the
                // tracking.
                val button2 = container.button2
                fragment.handleButtonClick(button2?.clickAction, fragment.activity)
                d_2.u_2?.getTracker()?.trackClick(container.button2)
            }

            else -> {
                // Fallback for every kind not listed above, so an unknown kind must still carry an
                // AudioPlayerViewModel2 payload.
                val viewModel = payload as AudioPlayerViewModel2
                val listener = owner as AudioPlayerListener?
                viewModel.togglePlayback()
                // The state is read right after the toggle. A value of 1 sends "play" and a value
                // of 0 sends "pause"; null or any other value sends nothing, as does a null
                // listener.
                val state = viewModel.getPlaybackState().value
                if (state == null || state != 1) {
                    val currentState = viewModel.getPlaybackState().value
                    if (currentState != null && currentState == 0 && listener != null) {
                        listener.onAudioEvent("pause")
                    }
                } else if (listener != null) {
                    listener.onAudioEvent("play")
                }
            }
        }
    }
}
