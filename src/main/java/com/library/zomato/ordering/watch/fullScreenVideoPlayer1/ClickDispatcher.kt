/*
 * Sends clicks from many screens through one View.OnClickListener class, choosing the handler by
 * an integer and casting a stored object to the type that handler needs. Each instance holds a
 * target and a kind. onClick switches on the kind, casts the target, and then calls one method on
 * it or runs a short sequence such as tracking, notifying a listener and dismissing. The
 * dispatcher keeps no state of its own beyond these two fields. The kind must match the target's
 * class, because every branch uses a plain cast that throws ClassCastException on a mismatch.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.View
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.chatsdk.activities.CallbackActivityListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.utils.helpers.ChatActionHelper

/**
 * Click listener shared by several screens; [kind] selects the action that is run on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : android.view.View.OnClickListener {
    /**
     * The view argument is read only by kinds 13 and 22. Any kind outside 0 to 28, including
     * negative values, falls to the else branch and treats the target as a photo snippet view
     * holder.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val receiver = target as com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
                receiver.onCloseClicked()
            }
            1 -> {
                val receiver = target as com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
                run {
                    try {
                        // Dismissal is attempted only when the sheet has a dialog that is
                        // currently showing. Any exception here is swallowed, so the finally block
                        // still runs.
                        if (receiver.getDialog() != null) {
                            val dialog = receiver.getDialog()
                            if (dialog != null && dialog!!.isShowing()) {
                                receiver.dismiss()
                            }
                        }
                    } catch (ex: Exception) {
                    } finally {
                        // Remove the sheet from the fragment manager even if dismissing it failed
                        try {
                            // Removal depends on the fragment manager holding a fragment under
                            // this exact tag, not on the receiver itself. If the manager is null
                            // or the tag is absent, nothing is removed.
                            val f: androidx.fragment.app.Fragment? = receiver.getFragmentManager()?.findFragmentByTag("bottomSheetFragmentTag")
                            if (f != null) {
                                // The manager is read again here. If it has become null,
                                // return@run leaves the block without starting or committing a
                                // transaction.
                                val ft = (receiver.getFragmentManager() ?: return@run).beginTransaction()
                                ft.remove(f)
                                ft.commit()
                            }
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
            2 -> {
                val receiver = target as com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
                receiver.onBackPressed()
            }
            3 -> {
                val receiver = target as com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
                // The view model is nullable, so the back click is ignored while it is null.
                receiver.tvShowDetailViewModel?.handleBackClick()
            }
            4 -> {
                val receiver = target as com.zomato.android.zcommons.aerobar.AerobarHost
                receiver.aerobarInteraction?.onAerobarClicked(null)
            }
            5 -> {
                val receiver = target as com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
                run {
                    // The listener is first told the range was cleared and is then given a null
                    // start and end, in that order. If the reference yields null, both calls are
                    // skipped but the picker still dismisses.
                    receiver.viewModel.listenerReference.get()?.onDateRangeCleared()
                    receiver.viewModel.listenerReference.get()?.onDateRangeSelected(null, null)
                    receiver.dismiss()
                }
            }
            6 -> {
                val receiver = target as com.zomato.android.zcommons.webview.ui.WebViewActivity
                receiver.onBackPressed()
            }
            7 -> {
                val receiver = target as com.zomato.android.zcommons.zStories.ZStoriesParentFragment
                receiver.onStoriesCloseClicked()
            }
            8 -> {
                val receiver = target as com.zomato.android.zcommons.zStories.ZStoryFragmentType3
                receiver.handleStoryClick()
            }
            9 -> {
                val receiver = target as com.zomato.android.zcommons.zStories.ZStoryFragmentType5
                receiver.storyInteraction?.onStoryActionClicked(receiver.storyData)
            }
            10 -> {
                val receiver = target as com.zomato.android.zmediakit.photos.photos.view.CameraActivity
                // The camera is switched to photo mode only when its view model is present.
                receiver.cameraViewModel?.switchCameraMode(com.zomato.android.zmediakit.photos.photos.view.CameraMode.PHOTO)
            }
            11 -> {
                val receiver = target as com.zomato.chatsdk.activities.CallbackActivity
                run {
                    // The event is tracked with the footer action type before branching. It is
                    // therefore logged even when that type is null and no further action runs.
                    ChatAnalyticsTracker.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", receiver.footerButton?.buttonAction?.type, null, null, 26)
                    when (receiver.footerButton?.buttonAction?.type) {
                        null -> {}
                        "retry_callback" -> receiver.callbackViewModel?.restartCallback(com.zomato.chatsdk.viewmodels.CallbackActivityVM.RestartCallbackType.RETRY)
                        "cancel_callback" -> {
                            // Cancelling does not act directly. It shows a confirmation dialog
                            // built from cancelAlertData, with a listener bound to the activity
                            // receiving the user's choice. Missing alert data gives a dialog with
                            // null fields and isBlocking set to false.
                            val builder = ChatSDKDialogFragment.Builder(receiver)
                            val alertData = receiver.cancelAlertData
                            builder.dialogData = ChatSDKDialogViewData(alertData?.image, alertData?.title, null, alertData?.positiveAction, alertData?.neutralAction, alertData?.isBlocking ?: false)
                            builder.listener = CallbackActivityListener(receiver)
                            ChatSDKDialogFragment.Builder.show(builder)
                        }
                        else -> {
                            // Any other action type is handed to ChatActionHelper only while the
                            // activity is neither finishing nor destroyed. Otherwise the click is
                            // dropped after being tracked.
                            val liveActivity = if (!receiver.isFinishing && !receiver.isDestroyed) receiver else null
                            if (liveActivity != null) {
                                ChatActionHelper.handleAction(liveActivity, receiver.footerButton?.buttonAction, liveActivity)
                            }
                        }
                    }
                }
            }
            12 -> {
                val receiver = target as com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
                run {
                    // The click is tracked before the current location is requested with the flag
                    // true.
                    ChatAnalyticsTracker.trackEvent("LOCATION_MY_LOCATION_CLICKED", null, null, null, 30)
                    receiver.requestCurrentLocation(true)
                }
            }
            13 -> {
                val clickedView = view
                val receiver = target as com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
                run {
                    // The chat is scrolled to the bottom, and then the clicked view is hidden. The
                    // view is force-unwrapped, so this kind requires onClick to receive a non-null
                    // view.
                    receiver.chatWindow.scrollToBottom(com.zomato.chatsdk.chatuikit.helpers.ScrollType.BETTER_SMOOTH)
                    clickedView!!.setVisibility(View.GONE)
                }
            }
            14 -> {
                val receiver = target as com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
                // The dialog passes itself to its action listener. Without a listener, the click
                // has no effect.
                receiver.actionListener?.onDialogAction(receiver)
            }
            15 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
                receiver.agentClickListener?.onAgentClicked()
            }
            16 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.molecules.AgentDetailsPresenter
                receiver.handleClick()
            }
            17 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.snippets.AttachmentBubbleSnippet
                // The media list is forwarded even when it is null because no bubble data is
                // bound.
                receiver.interaction?.onMediaClicked(receiver.attachmentBubbleData?.mediaList)
            }
            18 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.snippets.MessageActionRouter
                run {
                    // The image listener is called only when image data is bound. The value is
                    // captured once, so the listener receives exactly what was checked.
                    val imageData = receiver.imageBubbleData
                    imageData?.let { data ->
                        receiver.listener?.onImageClicked(data)
                    }
                }
            }
            19 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
                receiver.inputListener?.onActionButtonClicked()
            }
            20 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
                receiver.interaction?.onSnippetClicked(receiver.snippetData)
            }
            21 -> {
                val receiver = target as com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
                run {
                    // The image is first marked for download and the snippet is rebound to show
                    // that. ziaImageData is then read again, so the download callback receives
                    // whatever value is stored after binding.
                    val item = receiver.ziaImageData
                    item?.let { renderable ->
                        renderable.setShouldDownload(true)
                        receiver.bindData(renderable)
                    }
                    val item2 = receiver.ziaImageData
                    item2?.let { renderable ->
                        receiver.interaction?.onImageDownloadClicked(renderable)
                    }
                }
            }
            22 -> {
                val clickedView = view
                val receiver = target as com.zomato.gamification.trivia.quiz.TriviaQuizButton
                run {
                    // The tap is tracked with the button's enabled and selected states before the
                    // listener receives the clicked view and button data. The tap is therefore
                    // logged even when no click listener is set.
                    UiKitTracker.trackAction(receiver.buttonData, "tap", hashMapOf("var20" to receiver.isEnabled, "var21" to receiver.isSelected), null, null)
                    receiver.clickListener?.onButtonClicked(clickedView, receiver.buttonData)
                }
            }
            23 -> {
                val receiver = target as com.zomato.library.locations.address.ui.UserAddressesActivity
                receiver.handleAddAddressClick()
            }
            24 -> {
                val receiver = target as com.zomato.library.locations.address.v2.views.LocationMapFragment
                run {
                    // The search view model receives the map's selected location before the
                    // activity navigates back. If the listener, its reference or the view model is
                    // missing, only the back navigation happens.
                    receiver.listenerReference?.get()?.provideSearchViewModel()?.updateLocation(receiver.selectedLocation)
                    receiver.activity?.onBackPressed()
                }
            }
            25 -> {
                val receiver = target as com.zomato.library.locations.address.v2.views.SaveAddressFragment
                receiver.communicator.closeSaveAddress()
            }
            26 -> {
                val receiver = target as com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
                receiver.interaction?.onAddAddress()
            }
            27 -> {
                val receiver = target as com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
                run {
                    val item = receiver.itemData
                    item?.let { nonNullItem ->
                        // Only deliverable (or shown-as-disabled) pinned locations with an identifier are clickable
                        val clickableItem = if (nonNullItem.zomatoLocation != null
                        && nonNullItem.identifier != null
                        && (nonNullItem.delivers || nonNullItem.shouldShowPinnedAddressDisabled())) nonNullItem else null
                        // Example: an item with a location and an identifier, whose delivers is
                        // false and whose shouldShowPinnedAddressDisabled() returns false, maps to
                        // null, so the click is ignored.
                        clickableItem?.let { data ->
                            receiver.interaction?.onPinnedLocationClicked(data)
                        }
                    }
                }
            }
            28 -> {
                val receiver = target as com.zomato.library.locations.search.ui.LocationSearchFragment
                // handleSearchClick runs only when the listener reference, the object it holds and
                // that object's search view model are all present.
                receiver.listenerReference?.get()?.getSearchViewModel()?.handleSearchClick()
            }
            else -> {
                val receiver = target as com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
                run {
                    // The click is reported only when a photo is bound, together with the holder's
                    // adapterPosition read at the moment of the click.
                    receiver.photo?.let { item ->
                        receiver.interaction?.onPhotoClicked(item, receiver.adapterPosition)
                    }
                }
            }
        }
    }
}
