/*
 * Handles clicks for many screens and view holders with one click listener. The target object is
 * stored as t, and the integer type picks the branch in onClick that casts t back to its own class
 * and runs its click behaviour. Each branch reads the target's fields when the tap happens, not
 * when the listener is built, so it sees the data the target holds at that moment. Branches pass
 * an action to the target's listener, flip some state, or dismiss or close the target, and several
 * record tracking before they act.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartSectionViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsPresenter

/** @param type selects the click handling for the kind of [t]:
 * if type = 0 -> OfferStripViewHolder
 * if type = 1 -> CustomizationViewHolder
 * if type = 2 -> MenuItemViewHolder
 * if type = 3 -> PromoImageViewHolder
 * if type = 4 -> OrderPromoViewHolder
 * if type = 5 -> QuickNavViewHolder
 * if type = 6 -> SavingsViewHolder
 * if type = 7 -> CartBillItemViewHolder
 * if type = 8 -> CartGoldItemViewHolder
 * if type = 9 -> CartOrderItemViewHolder
 * if type = 10 -> CartSectionViewHolder
 * if type = 11 -> com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
 * if type = 12 -> com.library.zomato.ordering.views.ClearCartBottomSheet
 * if type = 13 -> com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
 * if type = 14 -> com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
 * if type = 15 -> com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
 * if type = 16 -> com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
 * if type = 17 -> com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
 * if type = 18 -> com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
 * if type = 19 -> com.zomato.android.zcommons.location.CartLocationFragment
 * if type = 20 -> com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
 * if type = 21 -> com.zomato.android.zcommons.zStories.ZStoryFragmentType1
 * if type = 22 -> com.zomato.android.zcommons.zStories.ZStoryFragmentType5
 * if type = 23 -> com.zomato.android.zmediakit.photos.photos.view.CameraActivity
 * if type = 24 -> com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
 * if type = 25 -> com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
 * if type = 26 -> com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
 * if type = 27 -> com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
 * if type = 28 -> com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
 * otherwise -> com.zomato.chatsdk.chatuikit.molecules.AgentDetailsPresenter
 */
class ViewClickListener(val t: Any, val type: Int) : View.OnClickListener {
    /**
     * The type must match the class of t for its branch, because a mismatched pair makes the as
     * cast throw ClassCastException at click time. Any type outside 0 to 28, negative values
     * included, falls into the else branch. No branch reads the View argument v.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val offerStripViewHolder = t as OfferStripViewHolder
                // The bottom button's click action wins over the strip's own actionData. If both
                // are null, the listener is still called, with null.
                offerStripViewHolder.listener?.onActionClicked(
                    offerStripViewHolder.stripData?.bottomButton?.clickAction
                        ?: offerStripViewHolder.stripData?.actionData
                )
            }
            1 -> {
                val customizationViewHolder = t as CustomizationViewHolder
                // The == true check fails when groupData, zMenuItem or isVisible is null, so the
                // !! on the next line only runs when groupData was non-null at the check.
                if (customizationViewHolder.groupData?.zMenuItem?.isVisible == true) {
                    customizationViewHolder.listener.onGroupClicked(customizationViewHolder.groupData!!)
                }
            }
            2 -> {
                val menuItemViewHolder = t as MenuItemViewHolder
                // A missing menuItemData returns from onClick at once, so neither the image
                // callback nor onItemClicked runs.
                val menuItemData = menuItemViewHolder.viewData.menuItemData ?: return
                // The image listener is told about the tap before onItemClicked runs. A null
                // imageExpanded is passed as false.
                menuItemViewHolder.imageClickListener?.onMenuItemImageClicked(
                    menuItemData,
                    menuItemViewHolder.adapterPosition,
                    menuItemViewHolder.viewData.menuItemData?.imageExpanded == true
                )
                menuItemViewHolder.onItemClicked()
            }
            3 -> {
                val promoImageViewHolder = t as PromoImageViewHolder
                promoImageViewHolder.promoData?.let {
                    promoImageViewHolder.listener?.onPromoClicked(it)
                }
            }
            4 -> {
                val orderPromoViewHolder = t as OrderPromoViewHolder
                // The tap is recorded against the promo's action button before onPromoTapped runs,
                // even when that button is null.
                UiKitTracker.trackButtonAction(orderPromoViewHolder.promo?.promoActionButton, "tap", null, null, null)
                orderPromoViewHolder.onPromoTapped()
            }
            5 -> {
                val quickNavViewHolder = t as QuickNavViewHolder
                // The section's actionData is passed even when it is null, because the listener is
                // not optional here.
                quickNavViewHolder.listener.onQuickNavSectionClicked(quickNavViewHolder.stripData?.actionData)
            }
            6 -> {
                val savingsViewHolder = t as SavingsViewHolder
                // The same bottomButton2Data is both tracked and passed to the listener, and
                // tracking comes first.
                UiKitTracker.trackButtonAction(savingsViewHolder.savingsItem?.bottomButton2Data, "tap", null, null, null)
                savingsViewHolder.listener?.onButtonClicked(savingsViewHolder.savingsItem?.bottomButton2Data)
            }
            7 -> {
                val cartBillItemViewHolder = t as CartBillItemViewHolder
                val helper = cartBillItemViewHolder.helper
                val billItem = cartBillItemViewHolder.billItem
                // Toggles the bill item's dropdown and shows or hides its snippets to match
                if (billItem != null && !billItem.dropdownSnippetList.isNullOrEmpty()) {
                    // not() is applied through ?., so a null isExpanded stays null. The check
                    // below then treats it as collapsed. For example, false becomes true and the
                    // items expand, while null stays null and they collapse.
                    billItem.dropdownData?.isExpanded = billItem.dropdownData?.isExpanded?.not()
                    if (billItem.dropdownData?.isExpanded == true) {
                        CartBillHelper.expandDropdownItems(billItem, true)
                    } else {
                        CartBillHelper.collapseDropdownItems(billItem, true)
                    }
                    // The notify runs after the expand or collapse, so the helper sees the bill
                    // item with its snippets already updated.
                    helper.notifyBillItemChanged(billItem, true, true)
                }
            }
            8 -> (t as CartGoldItemViewHolder).listener?.onClicked()
            9 -> {
                val cartOrderItemViewHolder = t as CartOrderItemViewHolder
                val orderItemData = cartOrderItemViewHolder.orderItemData
                // The image click is only reported when orderItemData is present. It carries the
                // holder's adapterPosition as read at tap time.
                if (orderItemData != null) {
                    cartOrderItemViewHolder.listener?.onImageClick(orderItemData.orderItem, cartOrderItemViewHolder.adapterPosition)
                }
            }
            10 -> (t as CartSectionViewHolder).listener?.onSectionClicked()
            11 -> (t as SpecialInstructionsBottomSheet).onCloseClicked()
            12 -> {
                val clearCartBottomSheet = t as ClearCartBottomSheet
                // The click is tracked with "1" before the listener gets the top button's click
                // action.
                clearCartBottomSheet.trackButtonClick("1")
                clearCartBottomSheet.listener?.onButtonClicked(clearCartBottomSheet.sheetData?.topButton?.clickAction)
                // The flag is cleared before dismiss() so that it is already false while the sheet
                // is being dismissed.
                clearCartBottomSheet.shouldNotifyDismiss = false
                clearCartBottomSheet.dismiss()
            }
            13 -> {
                val activity: FullScreenVideoPlayer1Activity = t as FullScreenVideoPlayer1Activity
                // The page tracking data is read twice, once for each list. Either list is null
                // when pageViewModel or its tracking data is missing.
                val trackingDataList = activity.pageViewModel?.getPageTrackingData()?.trackingDataList
                val cleverTapTrackingDataList = activity.pageViewModel?.getPageTrackingData()?.cleverTapTrackingDataList
                // The seekbar state is recorded before onCloseClicked, while the player's view
                // model still holds its current values.
                VideoV14EventsTracker.trackSeekbarState(
                    activity.pageViewModel?.controlsViewModel?.seekbarData,
                    trackingDataList,
                    cleverTapTrackingDataList
                )
                activity.onCloseClicked()
            }
            14 -> {
                val dateRangePickerFragment: DateRangePickerFragment = t as DateRangePickerFragment
                dateRangePickerFragment.dismiss()
            }
            15 -> {
                val zBlurDialogFragment: ZBlurDialogFragment = t as ZBlurDialogFragment
                zBlurDialogFragment.dismiss()
            }
            16 -> {
                val baseGenericFormActivity: BaseGenericFormActivity = t as BaseGenericFormActivity
                // The activity is handed to BaseGenericFormActivity's own onBackButtonClicked
                // rather than calling a method on the instance.
                BaseGenericFormActivity.onBackButtonClicked(baseGenericFormActivity)
            }
            17 -> {
                val genericListingActivity: GenericListingActivity = t as GenericListingActivity
                genericListingActivity.finish()
            }
            18 -> {
                val genericSnippetDialogFragment = t as GenericSnippetDialogFragment
                // Comparing with == false means a null footer, button or result skips tracking.
                // Tracking only happens when disableClickTracking() returns exactly false.
                if (genericSnippetDialogFragment.dialogData?.footer?.bottomButton2?.disableClickTracking() == false) {
                    com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()?.trackClick(
                        genericSnippetDialogFragment.dialogData?.footer?.bottomButton2
                    )
                }
                // Only an action type of exactly "dismiss" closes the dialog here. Any other
                // action, including a null one, goes to the action listener, and the dialog stays
                // open.
                if (genericSnippetDialogFragment.dialogData?.footer?.bottomButton2?.clickAction?.actionType == "dismiss") {
                    genericSnippetDialogFragment.dismiss()
                } else {
                    genericSnippetDialogFragment.actionListener?.handleClickAction(genericSnippetDialogFragment.dialogData?.footer?.bottomButton2?.clickAction)
                }
            }
            19 -> {
                val cartLocationFragment: CartLocationFragment = t as CartLocationFragment
                // The info container's click action is forwarded, and it may be null. Nothing
                // happens if the fragment has no listener.
                cartLocationFragment.listener?.onActionClicked(cartLocationFragment.locationData?.infoContainer?.clickAction)
            }
            20 -> {
                val goldToggleView: GoldToggleView = t as GoldToggleView
                // The gold toggle view only flips its inner toggle view, and this branch tracks
                // nothing.
                goldToggleView.toggleView.toggle()
            }
            21 -> {
                val zStoryFragmentType1 = t as ZStoryFragmentType1
                // Marks the story for exit and stops its progress, then cancels the running
                // animator if there is one. The fragment is not dismissed in this branch.
                zStoryFragmentType1.exitRequested = true
                zStoryFragmentType1.isProgressRunning = false
                zStoryFragmentType1.progressAnimator?.cancel()
            }
            22 -> {
                val zStoryFragmentType5 = t as ZStoryFragmentType5
                zStoryFragmentType5.onCloseClicked()
            }
            23 -> {
                val cameraActivity: CameraActivity = t as CameraActivity
                cameraActivity.onBackPressed()
            }
            24 -> {
                val actionInputBottomSheetFragmentType1 = t as ActionInputBottomSheetFragmentType1
                actionInputBottomSheetFragmentType1.listener?.onActionSubmitted(null)
                actionInputBottomSheetFragmentType1.dismiss()
            }
            25 -> {
                val audioInputBottomSheetChatSDKFragment = t as AudioInputBottomSheetChatSDKFragment
                // The duration is the current value of the duration LiveData and is null when
                // nothing has been posted.
                val data = MediaMetaData(
                    durationInSeconds = audioInputBottomSheetChatSDKFragment.audioSnippetViewModel?.getDurationLiveData()?.value
                )
                val str = audioInputBottomSheetChatSDKFragment.viewModel?.recordedFilePath?.value
                // Audio is only submitted when a recorded file path exists and a listener is set.
                // The event tracking and dismiss below still run when neither holds.
                if (str != null) {
                    val listener = audioInputBottomSheetChatSDKFragment.listener
                    if (listener != null) {
                        listener.onAudioSubmitted(
                            AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(audioInputBottomSheetChatSDKFragment.fragmentData?.parentMessageId, str, data),
                            audioInputBottomSheetChatSDKFragment.conversationId,
                            audioInputBottomSheetChatSDKFragment.replyData,
                            audioInputBottomSheetChatSDKFragment.arguments?.getInt("QUICK_REPLY_PILL_ID", -1)?.let { if (it == -1) null else it }
                        )
                    }
                }
                // If recordingTimeSeconds or anything before it is null, toString on the nullable
                // value sends the text "null".
                ChatAnalyticsTracker.trackEvent(
                    "audio_recording_submit_clicked",
                    mapOf(Pair("recording_time_seconds", audioInputBottomSheetChatSDKFragment.viewModel?.audioRecorder?.recordingTimeSeconds.toString()))
                )
                audioInputBottomSheetChatSDKFragment.dismiss()
            }
            26 -> {
                // The fragment is passed to AddAttachmentFragment's onCloseClicked rather than
                // calling a method on the instance.
                AddAttachmentFragment.onCloseClicked(t as AddAttachmentFragment)
            }
            // Types 27 and 28 both dismiss their fragment through ChatUiHelper, each with its own
            // cast.
            27 -> ChatUiHelper.dismissFragment(t as MessageFeedbackFragment)
            28 -> ChatUiHelper.dismissFragment(t as VideoPreviewFragment)
            else -> (t as AgentDetailsPresenter).onClicked()
        }
    }
}
