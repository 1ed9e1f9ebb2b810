/*
 * Routes each click to one of about thirty screens, views or view holders, chosen by the integer
 * kind fixed at construction. The target is cast to the type that kind expects, so a mismatched
 * kind and target only fails, with a ClassCastException, when the view is clicked. Each branch
 * either calls a method on the target itself or forwards the target's data to a listener or
 * interaction it holds, and many of these do nothing when that listener is null. Any kind outside
 * 0 to 28 goes to the ReviewDisplayFragment branch, and only kinds 10 and 15 pass the clicked view
 * on.
 */
package com.zomato.chatsdk.activities

import android.os.Handler
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.UiTaskRunnable
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.view.snippets.viewholder.CrystalSnippetViewHolder
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1Data
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1ViewHolder
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UploadProgressData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantPostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.ZVaultUploadViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventFeedItemViewModel
import com.zomato.reviewsFeed.feed.snippets.models.FeedPersonSnippetData
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetVM
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackPOSectionViewHolder
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlin.jvm.internal.Ref

/**
 * Keeps no state beyond the target and kind, so every value a branch uses is read from the target
 * at click time, not when the listener is built.
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 hands the activity to ExpandedImageActivity's static click handler.
            0 -> ExpandedImageActivity.handleClick(target as ExpandedImageActivity)
            1 -> (target as FeedbackActivity).onBackPressed()
            // Kind 2 is the text-input bottom sheet's submit. The trimmed text is written into the
            // sheet's data before the listener is called, so the listener reads the edited value
            // from that data. If editText is null, s stays null and the data's editable text is
            // set to null rather than left as it was.
            2 -> {
                var s: String? = null
                val textInputBottomSheetChatSDKFragment: TextInputBottomSheetChatSDKFragment =
                    (target as TextInputBottomSheetChatSDKFragment)
                val submitListener: TextInputBottomSheetChatSDKFragment.TextInputBottomSheetListener? =
                    textInputBottomSheetChatSDKFragment.listener
                if (submitListener != null) {
                    val textInputBottomSheetFragmentData: TextInputBottomSheetFragmentData? =
                        textInputBottomSheetChatSDKFragment.data
                    if (textInputBottomSheetFragmentData != null) {
                        val editText: EditText? = textInputBottomSheetChatSDKFragment.editText
                        if (editText != null) {
                            s = editText.getText()?.toString()
                        }
                        textInputBottomSheetFragmentData.setEditableText(if ((s == null)) null else s.trim())
                    }
                    // onSubmit is reached even when data is null, so the listener is handed null
                    // in that case. Without a listener, nothing is submitted, but the keyboard is
                    // still hidden and the sheet is still dismissed.
                    submitListener.onSubmit(textInputBottomSheetFragmentData)
                }
                val fragmentActivity: FragmentActivity? = textInputBottomSheetChatSDKFragment.getActivity()
                // Hiding the keyboard is skipped when the host activity is gone, finishing or
                // destroyed. requireView throws if the fragment has no view.
                if (fragmentActivity != null && !fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                    ChatUiHelper.hideKeyboard(fragmentActivity, textInputBottomSheetChatSDKFragment.requireView())
                }
                // Dismissal happens on every path through kind 2, after any submit.
                textInputBottomSheetChatSDKFragment.dismiss()
            }
            3 -> {
                // Kind 3 goes back through the host activity, and only when it is an
                // AppCompatActivity. A detached fragment, whose activity is null, does nothing.
                val activity: FragmentActivity? = (target as ParticipantInfoFragment).getActivity()
                if ((activity is AppCompatActivity)) {
                    activity.onBackPressed()
                }
            }
            4 -> {
                // Kind 4 hands the button's own data to its click listener, if one is set.
                val chatFormButton: ChatFormButton = target as ChatFormButton
                val formButtonClickListener: ChatFormButton.FormButtonClickListener? =
                    chatFormButton.clickListener
                if (formButtonClickListener != null) {
                    formButtonClickListener.onFormButtonClicked(chatFormButton.buttonData)
                }
            }
            5 -> {
                // Kinds 5 and 6 forward to the view's own listener and do nothing when none is
                // set.
                val agentListener: AgentDetailsView.AgentListener? =
                    (target as AgentDetailsView).agentListener
                if (agentListener != null) {
                    agentListener.onAgentDetailsClicked()
                }
            }
            6 -> {
                // A FeedbackRetryListener set as this listener has its onRetry called from here.
                val retryListener: ChatSDKNoContentView.RetryListener? =
                    (target as ChatSDKNoContentView).retryListener
                if (retryListener != null) {
                    retryListener.onRetry()
                }
            }
            // Kind 7 clears the reply container by passing null.
            7 -> (target as MessageInputSnippet).setReplyContainer(null)
            8 -> {
                // Kind 8 sends the snippet's data to its interaction, if one is present.
                val chatSnippetView: ChatSnippetView = target as ChatSnippetView
                val chatSnippetInteraction: ChatSnippetView.ChatSnippetInteraction? =
                    chatSnippetView.getInteraction()
                if (chatSnippetInteraction != null) {
                    chatSnippetInteraction.onChatSnippetClicked(chatSnippetView.snippetData)
                }
            }
            9 -> {
                // Kind 9 calls the holder's interaction directly with the holder's item data.
                val crystalSnippetViewHolder: CrystalSnippetViewHolder =
                    target as CrystalSnippetViewHolder
                crystalSnippetViewHolder.interaction.onCrystalItemClicked(crystalSnippetViewHolder.itemData)
            }
            10 -> {
                // Kind 10 gives the toolbar listener the clicked view and the left-icon entry at
                // index 1, the second item. That entry is null when the toolbar data or its left
                // icon list is null.
                val triviaToolbar: TriviaToolbar = target as TriviaToolbar
                val triviaToolbarListener: TriviaToolbar.TriviaToolbarListener? = triviaToolbar.toolbarListener
                if (triviaToolbarListener != null) {
                    val triviaToolbarData: TriviaToolbarData? = triviaToolbar.toolbarData
                    var triviaButtonData: TriviaButtonData? = null
                    if (triviaToolbarData != null) {
                        val leftIconArray: List<TriviaButtonData>? = triviaToolbarData.getLeftIconArray()
                        if (leftIconArray != null) {
                            triviaButtonData = ListUtils2.getItemAt(1, leftIconArray) as TriviaButtonData?
                        }
                    }
                    triviaToolbarListener.onLeftIconClicked(v, triviaButtonData)
                }
            }
            11 -> {
                // Kind 11 picks one of two callbacks. If the snippet data has a right icon with a
                // click action and an interaction exists, the right-icon callback gets that
                // action. Otherwise the container callback gets the snippet data, which may be
                // null.
                val locationSnippetType1ViewHolder: LocationSnippetType1ViewHolder =
                    target as LocationSnippetType1ViewHolder
                val locationSnippetType1Data: LocationSnippetType1Data? =
                    locationSnippetType1ViewHolder.snippetData
                if (locationSnippetType1Data != null) {
                    val rightIcon: IconData? = locationSnippetType1Data.getRightIcon()
                    if (rightIcon != null) {
                        val clickAction: ActionItemData? = rightIcon.getClickAction()
                        if (clickAction != null) {
                            val locationSnippetType1Interaction: LocationSnippetType1ViewHolder.LocationSnippetType1Interaction? =
                                locationSnippetType1ViewHolder.interaction
                            if (locationSnippetType1Interaction != null) {
                                locationSnippetType1Interaction.onLocationSnippetType1RightIconClicked(
                                    clickAction
                                )
                                // Returning here keeps the container callback from also firing for
                                // the same click.
                                return
                            }
                        }
                    }
                }
                val locationSnippetType1Interaction2: LocationSnippetType1ViewHolder.LocationSnippetType1Interaction? =
                    locationSnippetType1ViewHolder.interaction
                if (locationSnippetType1Interaction2 != null) {
                    locationSnippetType1Interaction2.onLocationSnippetType1ContainerClicked(
                        locationSnippetType1ViewHolder.snippetData
                    )
                }
            }
            // Kind 12 only hides the keyboard, through the fragment's view model.
            12 -> (target as ConfirmLocationFragment).viewmodel.hideKeyboard()
            13 -> {
                val consumerLocationFragment: ConsumerLocationFragment =
                    target as ConsumerLocationFragment
                // Kind 13 opens chat only when this static field is non-null. The chat type is
                // read from preferences under "last_chat_type" and falls back to "delivery";
                // "home_appbar" and null are passed as the remaining arguments.
                if (androidx.compose.foundation.text.selection.c_2.i != null) {
                    UnifiedChatHelper.openChat(
                        consumerLocationFragment.context,
                        BasePreferencesManager.getString(
                            "last_chat_type",
                            "delivery"
                        ), "home_appbar", null
                    )
                }
            }
            14 -> {
                // Kind 14 reports a query change with the fixed string "location_page", not with
                // any text the user typed.
                val searchQueryChangeListener: LocationSearchAdapter.SearchQueryChangeListener? =
                    (target as LocationSearchAdapter).queryChangeListener
                if (searchQueryChangeListener != null) {
                    searchQueryChangeListener.onSearchQueryChanged("location_page")
                }
            }
            15 -> {
                // Kind 15 forwards the clicked view and the item data, and does so only when the
                // item data is present.
                val pinnedInnerLocationItemView: PinnedInnerLocationItemView =
                    target as PinnedInnerLocationItemView
                val locationItemData: LocationItemData? = pinnedInnerLocationItemView.locationItemData
                if (locationItemData != null) {
                    pinnedInnerLocationItemView.onItemClicked(v, locationItemData)
                }
            }
            // Kind 16 lets the activity's view model handle the close button.
            16 -> (target as SaveSharedAddressActivity).getViewModel()
                .onCloseButtonClicked()
            17 -> {
                val galleryRowClickListener: ZGalleryPhotoRow.GalleryRowClickListener? =
                    (target as ZGalleryPhotoRow).clickListener
                if (galleryRowClickListener != null) {
                    galleryRowClickListener.onGalleryRowClicked()
                }
            }
            18 -> {
                // Kind 18 does not act inline. It queues a UiTaskRunnable built with the fragment
                // and the code 9 on the fragment's handler, and does nothing when the handler is
                // null.
                val handler: Handler? = (target as WriteReviewFragment).handler
                handler?.post(UiTaskRunnable(target as WriteReviewFragment, 9))
            }
            19 -> {
                val restaurantActivity: RestaurantActivity = target as RestaurantActivity
                // Kind 19 goes back only while the activity is not already finishing.
                if (!restaurantActivity.isFinishing()) {
                    restaurantActivity.onBackPressed()
                }
            }
            // Kind 20 tells the post holder's interaction that the post action was tapped.
            20 -> (target as RestaurantPostViewHolder).interaction.onPostAction()
            21 -> {
                // Kind 21 calls onUploadRetry whenever an upload interface is set, whatever the
                // upload progress data holds.
                val zVaultUploadViewHolder: ZVaultUploadViewHolder = target as ZVaultUploadViewHolder
                val zVaultUploadInterface: ZVaultUploadViewHolder.ZVaultUploadInterface? =
                    zVaultUploadViewHolder.uploadInterface
                if (zVaultUploadInterface != null) {
                    val uploadProgressData: UploadProgressData? = zVaultUploadViewHolder.uploadProgressData
                    uploadProgressData?.getState()
                    zVaultUploadInterface.onUploadRetry()
                }
            }
            22 -> {
                val zMenuGallery: ZMenuGallery = target as ZMenuGallery
                // Kind 22 moves the gallery pager back one page; for example, from page 3 to page
                // 2.
                zMenuGallery.viewPager.setCurrentItem(zMenuGallery.viewPager.getCurrentItem() - 1)
            }
            // Kind 23 passes the click to the event item's view model.
            23 -> (target as EventFeedItemViewModel).onEventClicked()
            24 -> {
                // Kind 24's target is a Ref.ObjectRef holding the tooltip, and its element is read
                // at click time. A tooltip assigned after this listener was built is still
                // dismissed; a null element does nothing.
                val nitroTooltip: NitroTooltip? = (target as Ref.ObjectRef<*>).element as NitroTooltip?
                nitroTooltip?.dismiss()
            }
            25 -> {
                // Kind 25 calls the layout-click callback only when both the snippet data and the
                // interaction are present.
                val feedType11ViewHolder: FeedType11ViewHolder =
                    target as FeedType11ViewHolder
                val snippetData: FeedSnippetType11Data? =
                    feedType11ViewHolder.snippetData
                if (snippetData != null) {
                    val interaction: FeedType11ViewHolder.FeedType11Interaction? =
                        feedType11ViewHolder.interaction
                    if (interaction != null) {
                        interaction.onFeedType11LayoutClicked(snippetData)
                    }
                }
            }
            26 -> {
                // In kind 26, handled records whether the person-details callback ran. If any link
                // in the chain (view model, snippet data, image data, click action, interaction)
                // is null, the holder's fallback runs instead.
                var handled: Boolean = false
                val feedPersonSnippetViewHolder: FeedPersonSnippetViewHolder =
                    target as FeedPersonSnippetViewHolder
                val feedPersonSnippetVM: FeedPersonSnippetVM? = feedPersonSnippetViewHolder.viewModel
                if (feedPersonSnippetVM != null) {
                    val feedPersonSnippetData: FeedPersonSnippetData? =
                        feedPersonSnippetVM.snippetData
                    if (feedPersonSnippetData != null) {
                        val imageData: ImageData? = feedPersonSnippetData.getImageData()
                        if (imageData != null) {
                            val clickAction: ActionItemData? = imageData.getClickAction()
                            if (clickAction != null) {
                                val interaction: FeedPersonSnippetViewHolder.FeedPersonSnippetInteraction? =
                                    feedPersonSnippetViewHolder.interaction
                                if (interaction != null) {
                                    // The image's click action goes out with null as the second
                                    // argument.
                                    interaction.onFeedSnippetType3PersonDetailsClicked(clickAction, null)
                                    handled = true
                                }
                            }
                        }
                    }
                }
                if (!handled) {
                    feedPersonSnippetViewHolder.onFeedPersonFallback()
                }
            }
            // Kind 27 always passes 0 to onSnippetClicked.
            27 -> (target as FeedSnippetViewHolder).onSnippetClicked(0)
            28 -> {
                // Kind 28 reports the selected section only when both the section data and the
                // interaction exist.
                val feedbackPOSectionViewHolder: FeedbackPOSectionViewHolder =
                    target as FeedbackPOSectionViewHolder
                feedbackPOSectionViewHolder.sectionData?.let { sectionData ->
                    feedbackPOSectionViewHolder.interaction?.onPOSectionSelected(sectionData)
                }
            }
            else -> {
                // Every other kind, including negative values, lands here. The searchable tags
                // reach the host activity only when that activity implements ReviewPageInteraction
                // and neither the view model nor its tag list is null. The activity is looked up
                // again below for the call.
                val reviewDisplayFragment: ReviewDisplayFragment = target as ReviewDisplayFragment
                if ((reviewDisplayFragment.getActivity() is ReviewPageInteraction)) {
                    val reviewDisplayViewModel: ReviewDisplayViewModel? =
                        reviewDisplayFragment.viewModel
                    if (reviewDisplayViewModel != null) {
                        val searchableTags: ArrayList<SearchableTag>? = reviewDisplayViewModel.searchableTags
                        if (searchableTags != null) {
                            val fragmentActivity: FragmentActivity? =
                                reviewDisplayFragment.getActivity()
                            (fragmentActivity as ReviewPageInteraction).onSearchableTagsChanged(
                                searchableTags
                            )
                        }
                    }
                }
            }
        }
    }
}
