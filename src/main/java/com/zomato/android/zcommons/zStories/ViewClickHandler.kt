/*
 * Routes one click to one of many screens and views: each handler pairs a target object with an
 * integer action code, and onClick casts the target to the class that code expects and calls into
 * it. Nothing checks that the pairing matches when a handler is built, so a target of the wrong
 * runtime class fails with a ClassCastException only when the view is clicked. Most branches
 * forward the click to a listener, a view model or a back press. The review branch builds a draft,
 * a Bundle and an upload record itself. Any code not listed in the companion object falls through
 * to clearing a search bar.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.RequestWrapper
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.data.SelectedPhoto
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.snippets.BubbleSnippetView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.diningOfferWall.view.DiningOfferWallFragment
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderType1View
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.MediaKitCommonLib
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadRecord
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMultiRatingData
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantPostViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetErrorViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UploadObject
import java.io.IOException
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * target is held as Any and cast only inside onClick, so one listener class can serve every
 * action. actionType should be one of the companion constants; with any other value, target must
 * be a VSearchBar.
 */
class ViewClickHandler(val target: Any, val actionType: Int) : View.OnClickListener {
    /**
     * v is nullable. Only the QUIT_ACTION and LOCATION_ITEM_VIEW_CLICK branches dereference it
     * with !!, so those two need a real view and the other branches ignore it.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Hands the fragment's own storyData to its action listener; with no listener set, the
            // click does nothing.
            ACTION_STORY -> {
                val processor = target as ZStoryFragmentType6
                processor.actionListener?.onStoryAction(processor.storyData)
            }
            // Nothing happens while no preview item is set, so the listener is never given null.
            ACTION_PREVIEW_ITEM -> {
                val cameraPreviewView = target as CameraPreviewView
                cameraPreviewView.previewItem?.let {
                    cameraPreviewView.listener.onPreviewItemSelected(it)
                }
            }
            // Toggles between mute and full volume; the safe calls make the click a no-op when the
            // holder has no player.
            ACTION_VOLUME -> {
                val videoViewHelper = target as VideoViewHelper
                val player = videoViewHelper.playerHolder.player
                // A missing player reads as volume 0. For example, volume 0 goes to 100, and any
                // nonzero volume such as 0.5 goes to 0.
                if ((player?.volume ?: 0f) == 0f) {
                    player?.setVolume(100f)
                } else {
                    player?.setVolume(0f)
                }
            }
            // Submits with null payloads, passing only the fragment's error tracking id, then
            // hides the keyboard and closes the sheet.
            CHAT_AUDIO_DONE_ACTION -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // The listener is told first, so it hears of the submit before the sheet is
                // dismissed; a null listener skips that step.
                fragment.listener?.onAudioSubmitted(null, fragment.errorTrackingIdForAudio, null, null)
                (fragment.activity?.let { if (it.isFinishing or it.isDestroyed) null else it })?.let { context ->
                    ChatUiHelper.hideKeyboard(context, fragment.requireView())
                }
                // The keyboard step above runs only while the host activity exists and is neither
                // finishing nor destroyed. Its requireView throws if the fragment has no view,
                // which is why it runs before dismiss.
                fragment.dismiss()
            }
            // Confirming does nothing beyond the activity's own back press.
            CONFORMATION_ACTION -> {
                val feedbackActivity = target as FeedbackActivity
                feedbackActivity.onBackPressed()
            }
            // Same order as the audio branch: the listener gets null, the keyboard is hidden only
            // for a live activity, then the sheet is dismissed.
            CHAT_TEXT_DONE_ACTION -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment
                fragment.listener?.onTextSubmitted(null)
                (fragment.activity?.let { if (it.isFinishing or it.isDestroyed) null else it })?.let { context ->
                    ChatUiHelper.hideKeyboard(context, fragment.requireView())
                }
                fragment.dismiss()
            }
            // Submits the view model's current form state again, together with the fragment's chat
            // input; without a view model the click is ignored.
            CHAT_FORM_REFILL -> {
                val fragment = target as ChatFormFragment
                fragment.viewModel?.let { viewModel ->
                    viewModel.submitForm(viewModel.formState, fragment.chatInput)
                }
            }
            // The button passes its own buttonData, which may be whatever it holds at click time.
            BUTTON_CLICK -> {
                val formBtn = target as ChatFormButton
                formBtn.clickListener?.onButtonClicked(formBtn.buttonData)
            }
            ICON_CLICK -> {
                val chatInputIconView = target as AttachmentIconView
                // The listener is called only when both the icon data and its iconType are
                // present.
                chatInputIconView.iconData?.iconType?.let {
                    chatInputIconView.listener?.onIconClicked(it)
                }
            }
            SNIPPET_CLICK -> {
                val bubbleSnippet = target as BubbleSnippetView
                // Bubble clicks are dropped while the view has no bubble data.
                bubbleSnippet.bubbleData?.let {
                    bubbleSnippet.listener?.onBubbleClicked(it)
                }
            }
            PROMO_APPLY_CLICK -> {
                val fragment = target as DiningOfferWallFragment
                val promoHelper = fragment.getPromoHelper()
                val userTriggered = true
                // A click is ignored while the helper is still loading or the promo field is
                // empty.
                if (!promoHelper.isLoading && !TextUtils.isEmpty(fragment.binding.promoEditText.text)) {
                    KeyboardHelper.hideKeyboard(fragment.activity)
                    fragment.clearPromoInput()
                    val promoHelper = fragment.getPromoHelper()
                    val promoCode = fragment.binding.promoEditText.text ?: ""
                    val context = fragment.requireContext()
                    val clickAction = fragment.getPromoViewModel().promoButtonLiveData.value?.second?.clickAction
                    // applyAll defaults to true when the fragment leaves it null.
                    val applyAll = fragment.applyAll ?: true
                    // The code is always applied. The promo button's click action, read from the
                    // live data's second value, is also handled when present, with the same code,
                    // applyAll flag and userTriggered set to true.
                    promoHelper.applyPromo(promoCode, userTriggered)
                    if (clickAction != null) {
                        promoHelper.handleClickAction(context, clickAction, promoCode, applyAll, userTriggered)
                    }
                }
            }
            QUIT_ACTION -> {
                val triviaToolbar = target as TriviaToolbar
                // Reports the item at index 2 of the toolbar's right icon array. When the toolbar
                // data or the array is null, null is passed instead, and v must not be null.
                triviaToolbar.listener?.onToolbarIconClicked(v!!, triviaToolbar.toolbarData?.rightIconArray?.let { ListUtils2.getItemAt(2, it) })
            }
            HEADER_CLICK -> {
                val locationHeader = target as LocationHeaderType1View
                // Passes the header's current data straight through; the view does no handling of
                // its own.
                locationHeader.listener?.onLocationHeaderType1Clicked(locationHeader.data)
            }
            LOCATION_SNIPPET_RIGHT_ICON_CLICK -> {
                val snippetView = target as LocationSnippetType2View
                // The right-icon click carries the snippet's data so the listener can tell which
                // snippet was tapped.
                snippetView.listener?.onLocationSnippetType2RightIconClicked(snippetView.snippetData)
            }
            CONFIRM_LOCATION_FRAGMENT_BACK_ARROW_CLICK -> {
                val fragment = target as ConfirmLocationFragment
                // The back arrow goes to the view model's onBackPressed, not the fragment's, so
                // the view model decides what back means here.
                fragment.viewmodel.onBackPressed()
            }
            LOCATION_ITEM_VIEW_CLICK -> {
                val locationItemView = target as LocationItemView
                // The clicked view itself is handed to the item's action listener; v!! throws if
                // onClick is given null.
                locationItemView.actionListener?.onViewClicked(v!!)
            }
            LOCATION_SEARCH_ACTIVITY_BACK_ARROW_CLICK -> {
                val activity = target as LocationSearchActivity
                // Back arrow has the same effect as the system back press.
                activity.onBackPressed()
            }
            SAVE_ADDRESS_BUTTON_CLICK_ACTIVITY_ACTION -> {
                val saveSharedAddressActivity = target as SaveSharedAddressActivity
                // The save handler is fetched from the activity at click time, not when the
                // handler is built.
                saveSharedAddressActivity.getSaveHandler().onSaveAddrButtonClicked()
            }
            // Runs only when the binding, the editor's editable text, its tag map and the view
            // model are all present. It saves a draft, then either reports that nothing changed or
            // builds a Review and queues it for upload, and it sends tracking in both cases.
            ADD_REVIEW_ACTION -> {
                val fragment = target as WriteReviewFragment
                fragment.binding?.reviewEditText?.let { et ->
                    val editable = et.editableText
                    val tags = et.tagMap
                    if (editable != null && tags != null) {
                        fragment.viewModel?.let { viewModel ->
                            val reviewTags = fragment.collectReviewTags()
                            // The draft is saved before any comparison, so even an unchanged
                            // review is stored as a draft.
                            viewModel.saveDraft(editable, tags, reviewTags)
                            // This is true only when reviewState exists and isSameReview returns
                            // true. A null reviewState leaves it false, and the upload branch
                            // runs only when a reviewState exists.
                            val sameAsOldReview = viewModel.reviewState?.isSameReview(editable.toString(), true, reviewTags) == true
                            val listener = viewModel.listener
                            if (sameAsOldReview) {
                                listener?.showError(ResourceUtils.getString(R.string.no_diff_in_review))
                            } else if (viewModel.reviewState != null) {
                                val state = viewModel.reviewState
                                val extras = if (state != null) {
                                    val selectedPhotos = viewModel.selectedPhotos
                                    Bundle().apply {
                                        // The editable is cast to SpannableStringBuilder. The
                                        // spans are read from a copy, so the editor's own text is
                                        // not touched.
                                        val builder = editable as SpannableStringBuilder
                                        val formattedText = MediaKitCommonLib.buildReviewText(builder, tags)
                                        // Map each tag id to the text covered by its span
                                        val spanCopy = SpannableStringBuilder(builder)
                                        // Only StyleSpan objects are scanned. The tag map is keyed
                                        // by the span objects themselves, so a span counts only if
                                        // that exact instance is a key.
                                        val spans = spanCopy.getSpans(0, spanCopy.length, StyleSpan::class.java)
                                        // Keeps the order in which getSpans returned the spans.
                                        // For example, a bold span over "Pasta" keyed to tag 42
                                        // gives the entry 42 -> "Pasta". If two spans share a tag
                                        // id, the later span's text wins.
                                        val spanTagMap: MutableMap<Int, String> = LinkedHashMap()
                                        if (tags.isNotEmpty()) {
                                            for (span in spans) {
                                                if (tags.containsKey(span)) {
                                                    spanTagMap[tags.getValue(span)] =
                                                        spanCopy.subSequence(spanCopy.getSpanStart(span), spanCopy.getSpanEnd(span)).toString()
                                                }
                                            }
                                        }
                                        // The Review holds the formatted text, the tag text map
                                        // and the rating, ids and experience taken from the state
                                        // and its draft.
                                        val review = Review().apply {
                                            reviewText = formattedText
                                            reviewTagMap = spanTagMap
                                            rating = state.rating
                                            reviewId = state.draft.revId
                                            reviewUUId = state.draft.reviewUniqueKey
                                            reviewTimeFriendly = state.draft.firendlyTime
                                            // The timestamp is in milliseconds; the upload object
                                            // below stores seconds.
                                            timestamp = Calendar.getInstance().timeInMillis
                                            setReviewTags(reviewTags)
                                            experience = state.experience
                                            ratingId = ""
                                            // Photos are attached only when the selection is
                                            // non-empty. Each becomes a ZPhotoDetails that carries
                                            // just its image URI as thumbUrl.
                                            if (!ListUtils.isNullOrEmpty(selectedPhotos)) {
                                                val photoDetails = ArrayList<ZPhotoDetails>(selectedPhotos.size)
                                                for (photo in selectedPhotos) {
                                                    photoDetails.add(ZPhotoDetails().apply { thumbUrl = photo.imageUri })
                                                }
                                                photos = photoDetails
                                            }
                                            // uid falls back to 0 when it is missing from
                                            // preferences. The same uid fills both the path and
                                            // browser_id of the user-details request, and the
                                            // result is cast to User.
                                            val uid = BasePreferencesManager.getInt("uid", 0)
                                            user = RequestWrapper.fetchObject(86400,
                                                CommonsKitHelper.getBaseUrl() + "userdetails.json/" + uid +
                                                    "?type=info&browser_id=" + uid + NetworkUtils.getUrlParams()) as User
                                        }
                                        putSerializable("user_review", review)
                                        putInt("res_id", state.resId)
                                        putString("res_name", state.resName)
                                        putString("res_location", state.resLocation)
                                        putString("res_image", state.resImage)
                                        // edit_review is true for any nonzero reviewId. An
                                        // existing review with id 5 gives true; a new draft with
                                        // id 0 gives false.
                                        putBoolean("edit_review", review.reviewId != 0)
                                        putSerializable("selected_photos", selectedPhotos)
                                    }
                                } else null
                                // Fires the publish tracking event before the upload is queued.
                                Jumbo.trackEvent("publish_review", "write_review", "navigation_bar", "", "button_tap")
                                // Queue the review for upload
                                val bundle = extras!!
                                // The bundle built above is read back, key by key, into the
                                // UploadObject.
                                val uploadObject = UploadObject()
                                // The request code follows edit_review: 101 for edits, 100 for new
                                // reviews.
                                uploadObject.requestCode = if (bundle.getBoolean("edit_review")) 101 else 100
                                val savedReview = bundle.getSerializable("user_review") as Review
                                uploadObject.setImageUri(bundle.getString("res_image"))
                                uploadObject.review = savedReview.reviewText
                                uploadObject.setExperience(savedReview.experience)
                                uploadObject.setRatingId(savedReview.ratingId)
                                uploadObject.rating = savedReview.rating
                                // reviewTagMap was built as a LinkedHashMap, which extends
                                // HashMap, so this cast holds for maps made in this branch.
                                uploadObject.tagReviewMap = savedReview.reviewTagMap as HashMap<Int, String>
                                uploadObject.reviewUUID = savedReview.reviewUUId
                                uploadObject.revId = savedReview.reviewId
                                uploadObject.resName = bundle.getString("res_name")
                                uploadObject.resId = bundle.getInt("res_id")
                                // Seconds come from integer division, so 12345 ms becomes 12 and
                                // the remainder is dropped.
                                uploadObject.timeStamp = System.currentTimeMillis() / 1000L
                                uploadObject.shareFb = bundle.getInt("fb_share", 0)
                                (bundle.getSerializable("selected_photos") as ArrayList<*>?)?.let { selected ->
                                    val uploadPhotos = ArrayList<SelectedPhoto>(selected.size)
                                    // Every selected item must be a Photo. Each one becomes a
                                    // SelectedPhoto with its URI and the "TYPE_DEVICE" source.
                                    for (item in selected) {
                                        val photo = item as Photo
                                        uploadPhotos.add(SelectedPhoto(photo.imageUri, "TYPE_DEVICE", null, null))
                                    }
                                    uploadObject.selectedPhotos = uploadPhotos
                                }
                                if (bundle.containsKey("trigger_identifier")) {
                                    uploadObject.setJumboTrigger(bundle.getString("trigger_identifier"))
                                }
                                uploadObject.reviewTags = savedReview.reviewTags
                                // The record pairs the current uid, which falls back to 0, with
                                // the same seconds-based time as the upload object.
                                val uploadRecord = UploadRecord(0, BasePreferencesManager.getInt("uid", 0),
                                    System.currentTimeMillis() / 1000L, 1, ByteArray(2))
                                // An IOException is only logged. onReviewSaved runs only once the
                                // object was stored.
                                try {
                                    // If saving throws an IOException, onReviewSaved is skipped,
                                    // so the listener hears only about uploads that were stored.
                                    CommonLib.saveUploadObject(uploadObject, uploadRecord)
                                    listener?.onReviewSaved()
                                } catch (e: IOException) {
                                    CommonsLogger.logException(e)
                                }
                            }
                            // Tracking runs after either branch above, including when there is no
                            // reviewState.
                            val reviewState = viewModel.reviewState
                            // The state's isDraft flag is used only when revId is 0. A nonzero
                            // revId, or a missing state whose revId is null and so not equal to 0,
                            // gives false.
                            val isDraft = if (reviewState?.revId == 0) reviewState?.isDraft else false
                            // isEdited is null when there is no reviewState, and it is then sent
                            // as the text "null". With a state, it is true only when a draft
                            // exists with a nonzero revId.
                            val isEdited = reviewState?.let {
                                val draft = it.draft
                                draft != null && draft.revId != 0
                            }
                            // resId falls back to 0, while a missing revId is sent as the text
                            // "null".
                            ReviewPageTrackerImpl.trackEvent("review_write_submit", "res_page_write_a_review",
                                (reviewState?.resId ?: 0).toString(), (reviewState?.revId).toString(),
                                viewModel.experienceType ?: "", isEdited.toString(), isDraft.toString())
                        }
                    }
                }
            }
            POST_GALLERY_ITEM_CLICK -> {
                val viewHolder = target as RestaurantPostViewHolder
                // Only the first entry of the restaurant rating view data is used; without one,
                // both steps below are skipped.
                val data: RestaurantMultiRatingData? =
                    viewHolder.ratingData?.restaurantRatingViewData?.let { ListUtils2.getItemAt(0, it) }
                // The right button goes to performAction on the UI provider. If it also has a
                // clickAction, that action is handed to the view holder's listener as well, so
                // both can run for one click.
                data?.rightButton?.let { rightButton ->
                    d_2.u_2?.getUiProvider()?.performAction(rightButton)
                }
                data?.rightButton?.clickAction?.let { clickAction ->
                    viewHolder.actionListener.handleAction(clickAction)
                }
            }
            OPEN_MENU -> {
                val zMenuGallery = target as ZMenuGallery
                // Identifier 1 opens the menu and tracks the event unless buttonType is
                // "disabled". Identifier 3 shows the popup only when one exists. Any other
                // identifier does nothing.
                when (zMenuGallery.menuItem.identifier) {
                    1 -> {
                        if(!zMenuGallery.menuItem.buttonType.equals("disabled")) {
                            zMenuGallery.openMenu()
                            Jumbo.trackEvent("opened_o2_menu",
                                "menu_page",
                                zMenuGallery.pageName,
                                "",
                                "button_tap")
                        }
                    }
                    3 -> {
                        if (zMenuGallery.menuPopup != null) {
                            zMenuGallery.showMenu()
                        }
                    }
                }
            }
            // Back-presses the review activity unless it is already finishing.
            MULTI_RATING_BUTTON_CLICK -> {
                val reviewPage = target as ReviewActivity
                (reviewPage.let { if (it.isFinishing) null else it })?.onBackPressed()
            }
            TOOLTIP_DISMISS_CLICK_ACTION -> {
                // The target is a mutable reference cell read at click time, so it reflects
                // whatever tooltip the cell holds then; an empty cell makes the click a no-op.
                val filterTooltip = target as Ref.ObjectRef<NitroTooltip?>
                filterTooltip.element?.hide()
            }
            NORMAL_ACTION -> {
                val snippetType12 = target as FeedSnippetType12ViewHolder
                // The layout listener gets the snippet data together with that data's own tracking
                // list, and only when data is set.
                snippetType12.snippetData?.let {
                    snippetType12.listener?.onFeedSnippetType12LayoutClicked(it, it.feedPostTrackingDataList)
                }
            }
            RETRY_ACTION -> {
                val viewHolder = target as FeedSnippetErrorViewHolder
                // The error view holder handles the retry on its own; this branch only triggers
                // it.
                viewHolder.retry()
            }
            RETRY_CLICK -> {
                val snippetViewHolder = target as FeedSnippetViewHolder
                // Retrying is expressed as a state change, with 1 passed to updateState.
                snippetViewHolder.updateState(1)
            }
            SEND_ACTION -> {
                val feedbackFragment = target as FeedbackFragment
                // Setting the live data's value to null clears the result. LiveData's setValue
                // must run on the main thread, where click callbacks are delivered.
                feedbackFragment.feedbackViewModel?.let { it.resultLiveData.value = null }
            }
            NORMAL_CLICK_ACTION -> {
                val reviewDisplayFragment = target as ReviewDisplayFragment
                // Post-back params, filters and searchable tags are all cleared before
                // fetchReviews(false), so the fetch runs with no filters applied. Without a view
                // model, nothing happens.
                reviewDisplayFragment.viewModel?.let { viewModel ->
                    viewModel.resetPostBackParams()
                    viewModel.clearAllFilters()
                    viewModel.searchableTags.clear()
                    viewModel.fetchReviews(false)
                }
            }
            COUNTRY_CHOOSER_BACK_BTN_CLICK -> {
                val activity = target as CountryChooserActivity
                // The keyboard is hidden before the back press, while the activity is still in
                // front.
                KeyboardHelper.hideKeyboard(activity)
                activity.onBackPressed()
            }
            // Any other action type clears the search bar
            else -> {
                // This branch also takes any undefined code, so a target of another type fails its
                // cast here. lastText keeps the text from before clearing, and both the query and
                // the hint are emptied before the listener is told.
                val searchBar = target as VSearchBar
                searchBar.lastText = searchBar.text
                searchBar.queryView.text = ""
                searchBar.hintView.text = ""
                searchBar.listener?.onSearchCleared()
            }
        }
    }
    /**
     * Codes 0 through 28 are contiguous and each one selects exactly one branch of onClick.
     * Because they are private, only code in this class can refer to them by name.
     */
    companion object {

        private const val ACTION_STORY = 0
        private const val ACTION_PREVIEW_ITEM = 1
        private const val ACTION_VOLUME = 2
        private const val CHAT_AUDIO_DONE_ACTION = 3
        private const val CONFORMATION_ACTION = 4
        private const val CHAT_TEXT_DONE_ACTION = 5

        private const val CHAT_FORM_REFILL = 6
        private const val BUTTON_CLICK = 7
        private const val ICON_CLICK = 8
        private const val SNIPPET_CLICK = 9

        private const val PROMO_APPLY_CLICK = 10
        private const val QUIT_ACTION = 11

        private const val HEADER_CLICK = 12
        private const val LOCATION_SNIPPET_RIGHT_ICON_CLICK = 13
        private const val CONFIRM_LOCATION_FRAGMENT_BACK_ARROW_CLICK = 14
        private const val LOCATION_ITEM_VIEW_CLICK = 15
        private const val LOCATION_SEARCH_ACTIVITY_BACK_ARROW_CLICK = 16
        private const val SAVE_ADDRESS_BUTTON_CLICK_ACTIVITY_ACTION = 17

        private const val ADD_REVIEW_ACTION = 18
        private const val POST_GALLERY_ITEM_CLICK = 19
        private const val OPEN_MENU = 20
        private const val MULTI_RATING_BUTTON_CLICK = 21

        private const val TOOLTIP_DISMISS_CLICK_ACTION = 22

        //FeedSnippetType12ViewHolder
        private const val NORMAL_ACTION = 23

        private const val RETRY_ACTION = 24
        private const val RETRY_CLICK = 25

        //Feedback Form
        private const val SEND_ACTION = 26

        private const val NORMAL_CLICK_ACTION = 27

        //CountryChooserActivity
        private const val COUNTRY_CHOOSER_BACK_BTN_CLICK = 28
    }
}
