/*
 * Routes clicks from many unrelated screens (reviews, restaurant pages, cart, order history,
 * payments) through one View.OnClickListener, choosing a branch by the integer actionType fixed at
 * construction. Each branch casts owner and payload to the types it expects, then hands the click
 * to that object's interaction, a view-model callback or a tracker. A wrong pairing of values
 * fails with a cast exception only when the click happens, not when the listener is built. Several
 * branches also report the click to a click tracker, some before and some after forwarding. The
 * listener keeps no state beyond its three constructor values.
 */
package com.zomato.library.mediakit.reviews.views

import android.view.View

import com.application.zomato.R
import com.application.zomato.user.profile.viewModel.MediaKitReviewsViewModelImpl
import com.google.android.play.core.appupdate.d_2
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.reviews.writereview.ReviewWriteFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantCoreFeatureViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantTabsViewHolder
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.animations.AnimationHelper
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickCallback
import com.zomato.ui.atomiclib.snippets.AtomicSnippet
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionsV1
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.CartInstructionsV2View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ActionCallback
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextParentViewHolder
import com.zomato.zdatakit.interfaces.DataCallback
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import kotlin.jvm.internal.Ref
import kotlin.reflect.q

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * actionType picks the branch; owner and payload are Any?, so the caller must supply the types
 * that branch casts to. Usually owner is the view, fragment or holder and payload the data, but in
 * cases 10, 14, 15, 19, 20 and 22 the roles are reversed, with data or an interaction in owner and
 * the view in payload.
 */
class ActionDispatchClickListener(val actionType: Int, val owner: Any?, val payload: Any?) : View.OnClickListener {

    // Dispatches the click to the handler selected by actionType.
    override fun onClick(view: View?) {

        // A value that matches no case here, such as 4, a negative number or anything above 27,
        // falls to the else branch and is handled as a payment-option click.
        when (actionType) {
            // Case 0 toggles a like on a review list item: first the icon flips on screen, then
            // the photo's liked flag is inverted and reported. A null payload makes the whole
            // click do nothing.
            0 -> {

                val snippet = owner as ReviewTextSnippetForList
                val callback = payload as DataCallback?
                if (callback != null) {
                    val context = snippet.context
                    val likeIcon = snippet.likeIcon
                    val colorWhite: Int = context.resources.getColor(R.color.color_white)


                    // Without a likeIcon the visual swap is skipped, but the data toggle below
                    // still runs.
                    if (likeIcon != null) {
                        val thumbUpFilled: String = context.resources.getString(R.string.thumb_up_filled)
                        val thumbUpEmpty: String = context.resources.getString(R.string.thumb_up_empty)

                        // The icon animates for 300 ms whichever way the state moves.
                        AnimationHelper.getInstance().animateWithDuration(likeIcon, 300L)
                        // The glyph text is the only record of the current state: a filled thumb
                        // means liked, so the click turns it empty and white, and any other text
                        // becomes filled and red.
                        if (likeIcon.text == thumbUpFilled) {
                            likeIcon.text = thumbUpEmpty
                            likeIcon.setTextColor(colorWhite)
                        } else {
                            likeIcon.text = thumbUpFilled
                            likeIcon.setTextColor(context.resources.getColor(R.color.color_iconfont_red))
                        }
                    }

                    // The callback must be this holder type; any other DataCallback fails the cast
                    // after the icon has already changed.
                    val holder = callback as MediaKitReviewsViewModelImpl.ProfileCallbackHolder
                    val vm = holder.viewModel
                    val photoDetails: ZPhotoDetails? = vm.getPhotoDetails()

                    if (photoDetails != null) {
                        // The flag is inverted in place before the listener is called, so it
                        // receives the new value: a photo that was liked passes false.
                        photoDetails.isLikedByUser = !photoDetails.isLikedByUser
                        val reviewClickListener = holder.feedItemClickListener
                        if (reviewClickListener != null) {
                            reviewClickListener.onPhotoLikeToggled(vm.photoId, photoDetails.isLikedByUser)
                        }
                    }
                }
            }
            // Case 1 forwards the alert's neutral click action, or null when the alert has no
            // neutral action.
            1 -> {
                (owner as ReviewWriteFragment).interaction.handleClickAction((payload as AlertData).neutralAction?.clickAction)
            }
            // Case 2 opens the core-features bottom sheet with the feature item's deeplink.
            2 -> {
                (owner as RestaurantCoreFeatureViewHolder).interaction.openCoreFeaturesBottomSheetWrapperOnActivity((payload as RestaurantCoreFeatureItemData).deeplink)
            }
            // Case 3 forwards the header's right-button action, or null when there is no right
            // button.
            3 -> {
                (owner as RestaurantTabsViewHolder).interaction.handleClickAction((payload as ResTabsHeaderData).rightButton?.clickAction)
            }
            // Case 5 handles a social action such as a like on a snippet.
            5 -> {
                val snippet = owner as SocialActionSnippet
                val clickCallback = payload as ClickCallback

                // With the network check disabled the click proceeds offline; with it enabled and
                // no network, the click is dropped without any change.
                if (!snippet.isNetworkCheckEnabled || NetworkUtils.isNetworkAvailable(snippet.context)) {

                    // A logged-out user is sent to login with the source "ReviewLike", and the
                    // selected state is left as it was.
                    if (!CommonLib.isUserLoggedIn()) {
                        // The communicator has to be set up before the login flow can be opened
                        if (q.g == null) {
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                        com.application.zomato.app.CommonLib.openLogin(false, q.C(snippet.context), "ReviewLike", null)
                    } else {
                        /**
                         * We will set the current state in advance, so when the callback updates the data,
                         * the state should be correctly set
                         * */
                        snippet.setActionSelected(!snippet.isActionSelected, true)
                        AnimationHelper.getInstance().animateClick(snippet.actionIcon)
                        clickCallback.onClick(view)
                    }
                }
            }
            // Case 6 passes the action item to the snippet's button handler; a snippet without an
            // interaction ignores the click.
            6 -> {
                (owner as AtomicSnippet).interaction?.handleButtonClickInteraction(payload as ActionItemData)
            }
            // Case 7 prefers the icon's own click action and falls back to the snippet's current
            // data action when the icon has none.
            7 -> {
                (owner as CrystalSnippetType5).let {
                    val data: IconData = payload as IconData
                    it.interaction?.handleClickAction(data.clickAction ?: it.currentData?.clickAction)
                }

                // Tracking runs after the forward and is skipped when the icon disables click
                // tracking.
                val iconData = payload as IconData
                if (!iconData.disableClickTracking()) {
                    d_2.u_2?.getClickTracker()?.trackClickAction(iconData)
                }
            }
            // Case 8 forwards the button's click action, then tracks the button with no check for
            // disabled tracking.
            8 -> {
                (owner as ActionSnippetType3).let {
                    it.interaction?.onActionSnippetType3ButtonClick((payload as ButtonData).clickAction)
                }

                val buttonData = payload as ButtonData

                d_2.u_2?.getClickTracker()?.trackClickAction(buttonData)
            }
            // Case 9 forwards the payload even when it is null.
            9 -> {
                (owner as TagLayoutType3).let {
                    it.interaction?.onTagLayoutType3ActionClicked(payload as TagLayoutItemDataType3?)
                }
            }
            // Here owner is the interaction and payload the snippet; with a null owner the call
            // and the payload cast are both skipped.
            10 -> {
                val interaction = (owner as ImageTextType28Snippet.Interaction?)
                interaction?.onType28ItemClicked((payload as ImageTextType28Snippet).itemData)
            }
            // Case 11 reports an expanded menu-item description with possibly null data.
            11 -> {
                val interaction = (owner as ImageTextType36Snippet)
                val vr: ImageTextSnippetDataType36? = payload as ImageTextSnippetDataType36?

                interaction.interaction?.onMenuItemDescriptionExpanded(vr)
            }
            // Case 12 forwards possibly null data to the snippet's interaction.
            12 -> {
                val interaction = (owner as ZV2ImageTextSnippetType10)
                val vr = payload as V2ImageTextSnippetDataType10?

                interaction.interaction?.onImageTextType7V10ActionClick(vr)
            }
            // Case 13 forwards possibly null item data to the snippet's interaction.
            13 -> {
                val interaction = (owner as V2ImageTextSnippetType28).interaction
                val data = payload as V2ImageTextSnippetDataType28?
                interaction?.onItemClicked(data)
            }
            // Case 14 is gated on the data's right button: without one, neither tracking nor
            // forwarding happens, and the view in payload is cast only inside that block.
            14 -> {
                (owner as V2ImageTextSnippetDataType37).rightButton?.let {
                    if (!it.disableClickTracking()) {
                        d_2.u_2?.getClickTracker()?.trackClickAction(it)
                    }
                    (payload as V2ImageTextSnippetType37View)
                            .interaction?.onV2ImageTextSnippetType37RightButtonClicked(it.clickAction)
                }

            }
            // Case 15 tracks the data, which may be null, before the card click is forwarded to
            // the snippet in payload.
            15 -> {
                val data = owner as V2ImageTextSnippetDataType2?
                d_2.u_2?.getClickTracker()?.trackClickAction(data)

                (payload as ImageTextSnippetType47).interaction?.onZV2ImageTextSnippetType47ResCardClick(data)

            }
            // The data let uses no safe call, so onInstructionSelected runs even when the
            // instruction data is null.
            16 -> {
                (owner as CartDeliveryInstructionsV1).let { v1 ->
                    (payload as CartDeliveryInstructionData?).let { data ->
                        v1.interaction?.onInstructionSelected(data)
                    }
                }

            }
            // Case 17 delegates to the view class's onButtonClicked with the view and the possibly
            // null button.
            17 -> {
                CartInstructionsV2View.onButtonClicked(owner as CartInstructionsV2View, payload as ButtonData?)
            }
            // A sticky container whose button has a click action sends the button; otherwise the
            // click counts as a tap on the snippet and its current data is sent.
            18 -> {
                (owner as MultilineTextType2StickyContainer).let { container ->
                    (payload as MultiLineTextSnippetType2).let { data ->
                        if (container.button?.clickAction != null) {
                            data.interaction?.onMultilineType2BottomContainerButtonClick(container.button)
                        } else {
                            data.interaction?.onMultilineType2SnippetClick(data.currentData)
                        }
                    }
                }

            }
            // The button is tracked first, then the snippet's current data is forwarded together
            // with that button's action.
            19 -> {
                val buttonData = owner as ButtonData
                d_2.u_2?.getClickTracker()?.trackClickAction(buttonData)

                (payload as OrderHistoryType2Snippet).let { data ->
                    data.interaction?.onOrderHistoryType2ButtonClicked(data.currentData, buttonData.clickAction)
                }

            }
            // The trailing block is tracked before the card is told, and the forward requires the
            // block and its clickAction to be non-null.
            20 -> {
                (payload as ZV2RestaurantCardType4).let { snippet ->
                    (owner as ZTrailingBlockData?).let { trailingBlockData ->
                        d_2.u_2?.getClickTracker()?.trackClickAction(trailingBlockData)
                        snippet.interaction?.onTrailingBlockClicked(trailingBlockData?.clickAction!!)
                    }
                }
            }
            // Case 21 forwards the tag's click action, or null when the tag or its action is
            // missing.
            21 -> {
                (owner as ActionCallback).let {
                    it.interaction?.handleClickAction((payload as TagData?)?.clickAction)
                }
            }
            // Owner is the interaction here; when it is null the snippet's data is not sent
            // anywhere.
            22 -> {
                (payload as TicketSnippetType8).let {
                    (owner as TicketSnippetType8.Interaction?)?.onTicketSnippetType8Clicked(it.currentData)
                }
            }
            // Case 23 reports a tap on the checkbox snippet's subtitle icon with its action item.
            23 -> {
                (owner as ZCheckBoxType3Snippet).let {
                    it.interaction?.onSubtitleIconClicked(payload as ActionItemData)
                }
            }
            // Case 24 calls the interactor directly, with no null check on owner.
            24 -> {
                (owner as TextSnippetType2ViewRenderer.Interactor).let {
                    it.onTextSnippetType2Clicked((payload as ActionItemData))
                }
            }
            // Case 25 passes the tapped text view along with the holder's current data.
            25 -> {
                (owner as TextParentViewHolder).let {
                    it.interaction?.onTextClicked((payload as ZTextView), it.currentData)
                }
            }
            // Case 26 logs the consent tap with "1" when the checkbox is checked and "0"
            // otherwise, plus the value held in the reference, which must be a String or null.
            26 -> {
                (owner as CardCVVFragment).let { fragment ->
                    (payload as Ref.ObjectRef<*>).let { objectRef ->
                        PaymentTracker.trackEvent("SDKCardConsentTapped", if (fragment.binding.consentCheckBox.isChecked) "1" else "0", objectRef.element as String?)
                    }
                }
            }
            // The chevron glyph decides the direction: a down chevron means the option is
            // collapsed, so the click expands it; any other glyph collapses it.
            27 -> {
                (owner as ExpandablePaymentViewHolder).let { holder ->
                    (payload as ExpandablePaymentOption).let { option ->
                        if ((holder.chevronIcon.value as ZIconFontTextView).text == holder.itemView.context.resources.getString(R.string.icon_font_chevron_down_large)) {
                            // Both the holder's view and the option model are updated, so the
                            // state survives when the row is bound again.
                            holder.updateExpandedState(true, option)
                            option.setShowExpanded(true)
                        } else {
                            holder.updateExpandedState(false, option)
                            option.setShowExpanded(false)
                        }
                    }
                }
            }
            else -> {
                (owner as PaymentMethodOptionViewHolder.Interaction?)?.let {
                    // The else branch needs a non-null view and a PaymentOption payload; a null
                    // owner skips the call.
                    it.onPaymentOptionClicked(view!!, (payload as PaymentOption))
                }
            }
        }

    }
}
