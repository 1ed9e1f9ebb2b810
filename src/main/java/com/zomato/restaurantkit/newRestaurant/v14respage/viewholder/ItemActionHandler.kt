/*
 * Routes one view click to one of many snippet callbacks, chosen by the integer kind fixed at
 * construction. Each branch casts first and second to the types that kind expects and then, in
 * most cases, forwards to a listener held by the snippet or view holder, sometimes after sending
 * click tracking. The casts are only checked when a click arrives, so a kind paired with values of
 * the wrong types throws ClassCastException on click, not when the handler is built. Any kind
 * other than 0 to 22 falls to the last branch, which expects a lambda and a View.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View

import com.application.zomato.app.ReviewsKitCommunicatorImpl
import com.library.zomato.jumbo2.IndexedRunnable
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.viewmodel.BaseFeedItemViewModel
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickInterface
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.ButtonInteractionSnippet
import com.zomato.ui.atomiclib.snippets.ZBlockRatingView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.ZAccordionSnippetType10ItemView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetV2Type3View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ZCarouselLargeImageWithInfoSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ZV2ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ZV2ImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.interactions.ItemInteraction
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import com.google.android.play.core.appupdate.d_2

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Click listener shared by several snippets: [kind] selects the handler and
 * [first] / [second] are the values that handler works on.
 */
class ItemActionHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : View.OnClickListener {
    /**
     * The clicked view it is forwarded only by kinds 4 and 21; every other branch works solely on
     * first and second.
     */
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val holder = first as ResTabsHolder
                val item = second as ResTabsHeaderData
                // If the header has no rightIcon, null is passed to onTabActionClicked; the call
                // is not skipped.
                holder.listener.onTabActionClicked(item.rightIcon?.clickAction)
            }
            1 -> {
                val item = first as BaseFeedItemViewModel<*>
                // The listener is cast as nullable, so a handler built with a null second value
                // turns the click into a no-op.
                val listener = second as BaseFeedItemViewModel.ItemSelectionListener?
                if (listener != null) {
                    listener.onItemSelected(item.feedItem)
                }
            }
            2 -> {
                val activity = first as ReviewActivity
                val buttonData = second as ButtonData
                val reviewsKitCommunicator = ReviewsKitHolder.communicator
                // Nothing happens while ReviewsKitHolder.communicator is null; when set, it is
                // cast to ReviewsKitCommunicatorImpl, so any other implementation would throw
                // here.
                if (reviewsKitCommunicator != null) {
                    val clickAction = buttonData.clickAction
                    (reviewsKitCommunicator as ReviewsKitCommunicatorImpl).handleAction(activity, clickAction)
                }
            }
            3 -> {
                val holder = first as FeedPersonSnippetViewHolder
                val item = second as ActionItemData
                // Only the listener is checked; a null holder.person still leads to the callback,
                // with null person data.
                if (holder.listener != null) {
                    val commonListener = holder.listener
                    val feedPersonData1 = holder.person
                    val feedPersonData2 = feedPersonData1?.data
                    commonListener?.onFeedSnippetType3PersonDetailsClicked(item, feedPersonData2)
                }
            }
            4 -> {
                val holder = first as SocialActionSnippet
                val actionClickInterface = second as ActionClickInterface
                // A logged-out user is sent to the login flow with the source string
                // "ReviewComment", and the wrapped click is not run; the wrapped onClick gets the
                // clicked view only when logged in.
                if (!CommonLib.isLoggedIn()) {
                    kotlin.reflect.q.g.startLogin(false, kotlin.reflect.q.C(holder.context), "ReviewComment", null)
                } else {
                    actionClickInterface.onClick(it)
                }
            }
            5 -> {
                val holder = first as ButtonInteractionSnippet
                val item = second as ActionItemData
                // With no listener set on the snippet, the click is dropped silently.
                holder.listener?.handleButtonClickInteraction(item)
            }
            6 -> {
                // Here first is the interaction object itself, cast as non-null, so a null first
                // value throws instead of being ignored.
                val holder = first as ZBlockRatingView.Interaction
                val item = second as ActionItemData
                holder.onRatingClicked(item)
            }
            7 -> {
                val item = first as ZButtonItemData
                val viewHolder = second as ZButtonViewHolder
                // Tracking is sent before the action check, so it happens even for a button whose
                // action is null.
                AtomicUiKit.providers?.uiProvider()?.trackClick(item)
                val action = item.action
                if (action != null) {
                    // The flag is true only when the identifier equals OPEN_O2_MENU; for every
                    // other identifier it is false.
                    viewHolder.listener?.onActionItemClicked(action, item.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU)
                }
                // Posted 100 ms later whether or not an action was dispatched, with the view
                // holder and index 23.
                viewHolder.view.postDelayed(IndexedRunnable(viewHolder, 23), 100)
            }
            8 -> {
                val holder = first as ZAccordionSnippetType10ItemView
                val item = second as AccordionSnippetDataType10ExpandedContainerItemData
                holder.listener?.onZAccordionSnippetType10ItemClicked(item)
            }
            9 -> {
                val viewHolder = first as CrystalSnippetV2Type1
                // The data is cast as nullable and handed to onLeftImageClicked unchanged, so the
                // listener must cope with null.
                val item = second as CrystalSnippetDataType1?
                viewHolder.listener?.onLeftImageClicked(item)
            }
            10 -> {
                val snippet = first as CrystalSnippetDataType3
                val holder = second as CrystalSnippetV2Type3View
                // Tracking is skipped when the bottom button disables click tracking, but the
                // listener below is notified in both cases.
                if (!snippet.bottomButton.disableClickTracking()) {
                    d_2.u_2?.uiProvider()?.trackClick(snippet.bottomButton)
                }
                holder.listener?.onBottomButtonClicked(snippet.bottomButton.clickAction, snippet)
            }
            11 -> {
                val holder = first as CarouselGalleryItemViewHolder
                val item = second as ZCarouselGalleryRvDataItem
                holder.listener?.onCarouselGalleryItemClicked(item)
            }
            12 -> {
                // This kind stores its values the other way round: second is the view and first is
                // the listener.
                val holder = second as ZCarouselLargeImageWithInfoSnippetType29
                val item = first as ZCarouselLargeImageWithInfoSnippetType29.ItemClickListener?
                item?.onType29ItemClicked(holder.data)
            }
            13 -> {
                val view = first as ZV2ImageTextSnippetType10
                val data = second as V2ImageTextSnippetDataType10
                // No tracking is sent for this kind; the data object itself goes to
                // onBottomButtonClicked.
                view.listener?.onBottomButtonClicked(data)
            }
            14 -> {
                val holder = first as ZV2ImageTextSnippetType29
                val item = second as V2ImageTextSnippetDataType29
                holder.listener?.onV2Type29ItemClicked(item)
            }
            15 -> {
                val holder = first as V2ImageTextSnippetDataType45.TopContainer
                val viewHolder = second as ZV2ImageTextSnippetType45
                // Tracking is gated on the top container's flag, yet the callback receives the
                // view's whole current data, not the container.
                if (!holder.disableClickTracking()) {
                    d_2.u_2?.uiProvider()?.trackClick(holder)
                }
                viewHolder.listener?.onZV2ImageTextSnippetType45Clicked(viewHolder.data)
            }
            16 -> {
                val helper = first as ZResCardBaseHelper.CardHelper
                val item = second as ButtonData
                val restaurantInteraction = helper.restaurantInteraction
                // A safe cast: if restaurantInteraction is not an ItemInteraction, or is null, the
                // click does nothing.
                val castRt = restaurantInteraction as? ItemInteraction
                (castRt)?.onActionItem1Clicked(item.clickAction)
            }
            17 -> {
                val item = first as TextSnippetType17Item
                val holder = second as TextSnippetType17
                // Unlike kinds 10 and 15, tracking here is sent unconditionally, with no
                // disableClickTracking check.
                AtomicUiKit.providers?.uiProvider()?.trackClick(item)
                holder.listener?.onTextSnippetType17ItemClicked(item)
            }
            18 -> {
                val checkBox = first as ZCheckBoxType3Snippet
                val item = second as ButtonData
                // The tracking comes from the checkbox snippet's own tracking data, not from the
                // button; a null trackingData passes a null list to fromTrackingDataList.
                d_2.u_2?.uiProvider()?.trackClick(BaseTrackingData.fromTrackingDataList(checkBox.trackingData?.trackingDataList))
                val listener = checkBox.listener
                val clickAction = item.clickAction
                listener?.onZCheckBoxType3BottomButtonClicked(clickAction)
            }
            19 -> {
                val holder = first as HorizontalListOverlayViewHolder
                val bgLayoutData = second as BGLayoutType4Data
                // No listener is involved; the click only rebinds the holder's background with the
                // layout taken from the data.
                holder.bindBackground(bgLayoutData.layout())
            }
            20 -> {
                val item = first as BGLayoutType6Data
                val holder = second as HorizontalListOverlayViewHolder
                AtomicUiKit.providers?.uiProvider()?.trackClick(item)
                val listener = holder.listener
                // Tracking above runs even when the holder has no listener; only the callback is
                // guarded.
                if (listener != null) {
                    listener.onBGActionButtonClicked(item.clickAction)
                }
            }
            21 -> {
                val listener = first as PaymentMethodOptionHolder.PaymentOptionListener?
                val option = second as PaymentOption
                // The clicked view travels with the option, and a null listener makes the click a
                // no-op.
                listener?.onPaymentOptionClicked(it, option)
            }
            22 -> {
                val bottomSheetFragment = first as RetryV2BottomSheetFragment
                val item = second as RetrySheetBottomContainer?
                bottomSheetFragment.viewModel?.handleClickAction(item?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction)
                // Called after handleClickAction on every click; both calls are skipped only when
                // the fragment's viewModel is null.
                bottomSheetFragment.viewModel?.onRetryClicked()
            }
            else -> {
                // Unchecked cast of first to a no-argument lambda, reached for every kind not
                // listed above.
                val action = first as () -> Unit
                val view = second as View
                // The lambda runs before the view is hidden, so if it throws, the view stays
                // visible.
                action.invoke()
                view.visibility = View.GONE
            }
        }
    }
}
