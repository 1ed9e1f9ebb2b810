/*
 * Routes clicks from many unrelated screens, snippets and view holders through one
 * View.OnClickListener. Each instance is built with a target object and a caseId. On each click,
 * onClick picks the branch for that caseId, casts the target to the type that branch expects, and
 * hands the tap to that object's listener, view model or own method. No state is kept between
 * clicks beyond the two constructor values, and only the banner branch reads the clicked View.
 * Most branches reach listeners and data through safe calls, so a click with nothing wired to it
 * does nothing.
 */
package com.zomato.android.zcommons.zStories

import android.os.AsyncTask
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.user.profile.viewModel.ProfileCallbackHolder
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zmediakit.photos.photos.tasks.PhotoUploadTask
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsPresenter
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2Snippet
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewViewHolder
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalButtonsSnippetViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.TruncatedTextSnippetViewHolder
import com.zomato.zdatakit.interfaces.DataCallback
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The caseId and the target type must match, because each branch uses an unchecked cast. Pairing
 * caseId 3 with anything other than a ChatMainWindowFragment, for example, throws
 * ClassCastException on the first click. Only case 21 accepts a null target; every other branch
 * fails on a null cast.
 */
class ZStoryClickHandler(val target: Any?, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Case numbers run from 0 to 28 with 24 absent. So caseId 24, and any other unlisted
        // value, falls to the final branch and is treated as a tooltip holder.
        when (caseId) {
            0 -> {
                (target as ZStoryFragmentType5).apply {
                    // A null storyInteraction drops the click, while a null storyData is still
                    // passed on.
                    storyInteraction?.onStoryActionClicked(storyData)
                }
            }
            1 -> {
                (target as ZStoryFragmentType6).run {
                    // The activity must still be alive, or neither the tracking call nor the click
                    // action runs. Because activity was just found non-null, requireActivity below
                    // does not throw on this path.
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            // Tracks the button tap with type button_tap before the action runs,
                            // and only when a tracking provider is available.
                            d_2.u_2?.getTrackingProvider()?.let { trackingProvider ->
                                trackingProvider.trackButtonClick(
                                    storyData?.buttonData,
                                    mapOf("type" to "button_tap")
                                )
                            }

                            // A new interaction provider is built on every tap from the story's
                            // page source and the story-type-6 interaction key. A null button or
                            // click action is still handed over as null.
                            CommonsSnippetInteractionProvider(
                                pageSource, requireActivity(),
                                "key_interaction_source_story_type_6"
                            ).handleActionItemData(storyData?.buttonData?.clickAction)
                        }
                }
            }
            2 -> {
                (target as CameraActivity).run {
                    // Called before the selection is inspected, so it runs on every Done tap,
                    // including the one that finishes the activity.
                    c_2.h.onDoneClicked()
                    val selectedPhotos = viewModal?.selectedPhotos
                    // A null or empty selection closes the camera screen. Otherwise the caption
                    // area is shown, and the photos are either uploaded or passed to the photo
                    // list.
                    if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                        captionLl?.visibility = View.VISIBLE
                        if (viewModal?.isShareToContacts == true) {
                            val photos = viewModal?.selectedPhotos
                            // Uploads run on AsyncTask's thread pool executor rather than the
                            // default serial one, so they can run alongside other tasks. Results
                            // come back through photoLoadListener.
                            PhotoUploadTask(
                                photos,
                                photoLoadListener,
                                applicationContext
                            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } else {
                            // The selection is read again here, and the empty-list fallback covers
                            // it having turned null since the check above.
                            val imagePaths = viewModal?.selectedPhotos ?: ArrayList<String>()
                            setPhotoList(imagePaths)
                        }
                    } else {
                        finish()
                    }
                }
            }
            3 -> {
                (target as ChatMainWindowFragment).run {
                    // The analytics event is sent before the restart, and it is sent even when vm
                    // is null.
                    ChatAnalyticsTracker.track("CONVERSATION_SESSION_RESTART_INITIATED")
                    vm?.restartSession()
                }
            }
            4 -> {
                (target as ImagePreviewFragment).run {
                    // Captures the fragment's context, which may be null. The keyboard is hidden
                    // only when an activity is attached, but the orientation is locked either way.
                    val context = context
                    activity?.let {
                        ChatUiHelper.hideKeyboard(it, context)
                    }
                    ChatUtils.lockOrientation(this)
                }
            }
            5 -> {
                (target as ChatSDKDialogFragment).run {
                    // Passes the dialog itself so the listener can tell which dialog closed; the
                    // dialog is not dismissed here.
                    dialogListener?.onDismissed(this)
                }
            }
            6 -> {
                (target as AgentDetailsView).run {
                    agentDetailsListener?.onAction()
                }
            }
            7 -> {
                (target as AgentDetailsPresenter).run {
                    onClicked()
                }
            }
            8 -> {
                (target as LocalMediaViewHolder).run {
                    localMediaItemData?.let {
                        // Forwarded only when the view holder has bound media data.
                        interaction?.onLocalMediaClicked(it)
                    }
                }
            }
            9 -> {
                (target as BottomActionBannerSnippet).run {
                    // Here view is the clicked View passed to onClick, because the local parameter
                    // takes precedence over any member of the snippet. The keyboard is hidden
                    // before the action is forwarded.
                    view?.let {
                        ChatUiHelper.hideKeyboardFromView(it)
                    }
                    // A missing button or action reaches the interaction as null.
                    interaction?.onActionClicked(bannerData?.actionableButton?.action)
                }
            }
            10 -> {
                (target as MessageInputSnippet).run {
                    // Three outcomes: an active recording cancels the submit; hold-to-record with
                    // audio on but not yet requested is ignored, so the press gesture owns it;
                    // anything else sends.
                    if (isCurrentlyAudioRecording) {
                        interaction?.onSubmitCancelled()
                    } else if (!isCurrentlyAudioRecording && isHoldToRecordNow() && isAudioEnabled &&
                        !isAudioRecordingRequested) {
                        // don't do anything
                    } else {
                        // Text is trimmed and absent text becomes an empty string, so "  hi "
                        // sends "hi". The icon type is AUDIO_ICON only when a recording was
                        // requested while hold-to-record is active, and SEND_ICON otherwise.
                        interaction?.onSendClicked(
                            messageItemType?.text?.toString()?.trim() ?: "",
                            inputMetadata,
                            if (isAudioRecordingRequested && isHoldToRecordNow())
                                MessageInputSnippet.RightIconTypes.AUDIO_ICON
                            else
                                MessageInputSnippet.RightIconTypes.SEND_ICON
                        )
                        // After a send, updateState(false) and then resetInput clear the input;
                        // neither runs on the cancel or ignored paths.
                        updateState(false)
                        resetInput()
                    }
                }
            }
            11 -> {
                (target as ChatBubbleSnippet).run {
                    // Only the error and loaded states open the image. Any other state, or null
                    // data (which makes the subject null), falls to the no-op branch.
                    when (data?.imageNetworkState) {
                        ImageNetworkState.STATE_ERROR,
                        ImageNetworkState.STATE_LOADED -> {
                            data?.let {
                                interaction?.onImageClicked(it)
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            12 -> {
                (target as ResPageV2Fragment).run {
                    // without a listener, fall back to closing the hosting activity
                    resPageInteraction?.refresh() ?: takeIf { it.isAdded }?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.onBackPressed()
                }
            }
            13 -> {
                AddressFormActivity.handleSave(target as AddressFormActivity)
            }
            14 -> {
                (target as LocationSnippetInputType2Snippet).run {
                    // A null snippet, button or click action reaches handleClickAction as null.
                    handleClickAction(snippetData?.rightButtonData?.clickAction)
                }
            }
            15 -> {
                (target as LocationMapFragment).run {
                    // The event is tracked only when the listener and its query live data are
                    // present; onCurrentLocationTapped runs either way.
                    listenerReference?.get()?.queryLiveData?.trackEvent("LocationMapScreenCurrentLocationTapped")
                    onCurrentLocationTapped()
                }
            }
            16 -> {
                (target as SaveAddressFragment).run {
                    // Only hides the keyboard through the view model; nothing is saved by this
                    // tap.
                    viewmodel.hideKeyboard()
                }
            }
            17 -> {
                (target as LocationCorrectionPromptFragment).run {
                    dismiss()
                }
            }
            18 -> {
                (target as LocationSearchAdapter).run {
                    // The adapter reports the fixed source location_page and passes no item data.
                    interaction?.onAddressSelected("location_page")
                }
            }
            19 -> {
                (target as LocationSearchFragment).run {
                    // Passes the current search bar text to the listener, if one is still
                    // available.
                    listenerReference?.get()?.showMessage(binding.searchBar.text)
                }
            }
            20 -> {
                (target as PhotoSnippetViewHolder).run {
                    data?.let {
                        // adapterPosition is RecyclerView's NO_POSITION, -1, when the holder has
                        // no adapter position at the time of the click.
                        interactionCallback?.onPhotoClicked(it, adapterPosition)
                    }
                }
            }
            21 -> {
                (target as DataCallback?)?.let {
                    val callbackHolder = it as ProfileCallbackHolder
                    callbackHolder.listener?.onItemClicked(0, callbackHolder.owner.id)
                }
            }
            22 -> {
                (target as WriteReviewViewHolder).run {
                    binding.etReviewText.setFocus(true)
                }
            }
            23 -> {
                (target as NotificationPermissionFragment).run {
                    // Tracking is sent with false and an unspecified source before the callback.
                    // The dialog then closes with dismissAllowingStateLoss, which does not throw
                    // if the host has already saved its state.
                    NotificationsRegistry.getTracker()?.track(false, NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED)
                    callback?.onDismissed()
                    dismissAllowingStateLoss()
                }
            }
            25 -> {
                (target as ZMenuGallery).run {
                    // Refreshes using the gallery's current selectedPosition rather than a
                    // position taken from the click.
                    refreshSelection(selectedPosition)
                }
            }
            26 -> {
                (target as FeedPersonSnippetViewHolder).run {
                    // Runs only when the snippet has an id; the tracking list may still be null.
                    data?.snippetData?.id?.let {
                        interaction?.onFeedSnippetType1CrossClicked(it, data?.snippetData?.trackingDataList)
                    }
                }
            }
            27 -> {
                (target as HorizontalButtonsSnippetViewHolder).run {
                    data?.snippetData?.let {
                        // The same snippet data supplies both the clicked item and its tracking
                        // list.
                        interaction?.onHorizontalButtonLayoutClicked(it, it.feedPostTrackingDataList)
                    }
                }
            }
            28 -> {
                (target as TruncatedTextSnippetViewHolder).run {
                    data?.let {
                        interaction?.onTruncatedTextSnippetViewMoreClicked(it, it.feedPostTrackingDataList)
                    }
                }
            }
            else -> {
                // the target holds a captured tooltip reference
                ((target as Ref.ObjectRef<*>).element as NitroTooltip?)?.dismiss()
            }
        }
    }
}
