/*
 * Routes one View.OnClickListener to one of many click handlers: the integer flag picks a branch
 * of a single when, and that branch casts the stored target to the one type it expects and calls
 * into it. Both fields are fixed at construction, so a dispatcher built with a given flag must be
 * paired with a target of the matching type, or the cast throws ClassCastException on the first
 * click. Flags 0 to 28 each have their own branch, and any other value falls through to the
 * video-snippet handler. Most branches forward the click to an interaction or view-model callback,
 * some first track the click or change view state, and a few close the screen directly.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.view.View
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.dining.diningOfferWall.view.DiningOfferWallFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.trivia.views.TriviaTimerSnippetType1
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantSubtitleViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackRateViewHolder
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchViewModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.CheckableMolecule
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.atom.ZTvSwitchPresenter
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import kotlin.jvm.internal.Ref

/**
 * Shared click listener: [flag] selects the handler and [target] is the screen, snippet or
 * view holder that handler acts on.
 */
class ClickActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val flag: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The casts below are not checked against the flag, so the pairing of flag and target
        // chosen by the caller is the only thing that keeps them valid.
        when (flag) {
            0 -> {
                val audioItemVH = target as AudioItemVH
                // Play/pause is forwarded only while the holder has a lifecycle owner; without
                // one, the click is ignored.
                if (audioItemVH.lifecycleOwner != null) {
                    audioItemVH.viewModel?.onPlayPauseClicked()
                }
            }
            1 -> {
                val messageInputSnippet = target as MessageInputSnippet
                val inputClickHandler = messageInputSnippet.inputClickHandler
                // Nothing is sent when no input handler is set; the snippet's reply context is
                // passed alongside the current text.
                if (inputClickHandler != null) {
                    inputClickHandler.onSendClicked(
                        (messageInputSnippet.editText?.text).toString(),
                        messageInputSnippet.replyContext
                    )
                }
            }
            2 -> {
                val chatBubbleSnippet = target as ChatBubbleSnippet
                val bubbleData = chatBubbleSnippet.bubbleData
                // Image bubble taps are reported only when bubble data exists, and the message id
                // is taken from that same data.
                if (bubbleData != null) {
                    chatBubbleSnippet.interactionBridge?.onImageBubbleClicked(
                        bubbleData,
                        chatBubbleSnippet.clickMetadata,
                        bubbleData.messageId
                    )
                }
            }
            3 -> {
                val diningOfferWallFragment = target as DiningOfferWallFragment
                val interaction = diningOfferWallFragment.interaction
                // An interaction callback takes precedence; only without one does the fragment
                // fall back to the host activity's back press, and only while the fragment is
                // attached and the activity is neither finishing nor destroyed.
                if (interaction != null) {
                    interaction.onBackClicked()
                } else if (diningOfferWallFragment.isAdded) {
                    val activity = diningOfferWallFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            4 -> {
                val zPayDiningStatusFragment = target as ZPayDiningStatusFragment
                // The header is the live data's current value, so if none has been posted yet the
                // action item is null and the close path below runs instead.
                val header = zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?
                val actionItemData = header?.actionItemData
                val viewModel = zPayDiningStatusFragment.viewModel
                if (actionItemData != null && viewModel != null) {
                    viewModel.handleActionItem(actionItemData, null)
                } else {
                    val status = zPayDiningStatusFragment.viewModel?.getPageData()?.status
                    // Without a header action, the page closes unless its status equals "pending";
                    // a null status or missing page data also closes it, since null is not equal
                    // to "pending".
                    if (status != "pending") {
                        zPayDiningStatusFragment.interaction?.closeStatusPage()
                    }
                }
            }
            5 -> {
                val zomatoPayV3CartFragment = target as ZomatoPayV3CartFragment
                // The view model is told of the dismissal first, then the container is hidden
                // locally in any case.
                zomatoPayV3CartFragment.getCartViewModel().onDismissClicked()
                zomatoPayV3CartFragment.binding.dismissibleContainer.visibility = View.GONE
            }
            6 -> {
                val animatorSet = target as AnimatorSet
                // Here the target is the animator itself, so this flag just starts it on every
                // click.
                animatorSet.start()
            }
            7 -> {
                val timerSnippet = target as TriviaTimerSnippetType1
                // The snippet's current data, which may be null, is passed as is to the
                // interaction.
                timerSnippet.interaction?.onTriviaTimerSnippetType1Clicked(timerSnippet.data)
            }
            8 -> {
                val addressFormActivity = target as AddressFormActivity
                // The view model hears about the close before the activity finishes.
                addressFormActivity.getAddressFormViewModel().onCloseClicked()
                addressFormActivity.finish()
            }
            9 -> {
                val activity = target as NewUserLocationActivity
                activity.finish()
            }
            10 -> {
                val locationSearchAdapter = target as LocationSearchAdapter
                // The source string "location_page" is the same for every selection made through
                // this listener.
                locationSearchAdapter.interaction?.onAddressSelected("location_page")
            }
            11 -> {
                val locationSearchFragment = target as LocationSearchFragment
                // Both are references resolved with get(); a cleared or null reference skips only
                // its own step, and the other still runs.
                locationSearchFragment.fragModelReference?.get()?.dismissScreen()
                locationSearchFragment.hostReference?.get()?.getSearchViewModel()?.closeSearch()
            }
            12 -> {
                val notificationPermissionFragment = target as NotificationPermissionFragment
                // The CTA click is tracked first whenever a tracker is registered; the cast
                // requires the registered tracker to be a NotificationKitTrackerImpl.
                val tracker = NotificationsRegistry.getTracker()
                if (tracker != null) {
                    (tracker as NotificationKitTrackerImpl).trackPermissionCtaClicked(
                        true,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                // If the platform says a rationale should be shown, the user is sent to this app's
                // system settings page; otherwise the request is tracked and the system permission
                // prompt is launched.
                if (notificationPermissionFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // NEW_TASK lets the settings screen start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The "package" scheme URI points the app-details screen at this app's own
                    // package name.
                    val uri = Uri.fromParts("package", notificationPermissionFragment.requireContext().packageName, null)
                    intent.data = uri
                    notificationPermissionFragment.startActivity(intent)
                } else {
                    // A cart-event record carrying the tracker's source is sent to Jumbo, then the
                    // permission-request event, and only then is the prompt launched.
                    val permissionTracker = NotificationsRegistry.getTracker()
                    if (permissionTracker != null) {
                        val trackerImpl = permissionTracker as NotificationKitTrackerImpl
                        val builder = JumboCartEvents.newBuilder()
                        builder.source = trackerImpl.source
                        Jumbo.track(builder.build())
                    }
                    NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
                    notificationPermissionFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
            13 -> {
                SeeAllHelperActivity.onCloseClicked(target as SeeAllHelperActivity)
            }
            14 -> {
                val restaurantSubtitleViewHolder = target as RestaurantSubtitleViewHolder
                // Expansion happens only when the shown text differs from the expanded text (a
                // null expanded string compares as empty), so a tap on text that is already
                // expanded neither tracks nor changes anything.
                val shownText = restaurantSubtitleViewHolder.subtitleTextView.text.toString()
                val expandedText = restaurantSubtitleViewHolder.data?.restaurantDiningDetailsData?.subtitle?.expandedText
                if (expandedText != null && shownText != (expandedText.text ?: "")) {
                    // The click is tracked with the subtitle data before the text view is
                    // overwritten.
                    com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()?.trackClick(
                        restaurantSubtitleViewHolder.data?.restaurantDiningDetailsData?.subtitle
                    )
                    // The subtitle view is replaced with the expanded text built through
                    // ZTextData.create.
                    ViewUtils2.setTextData(
                        restaurantSubtitleViewHolder.subtitleTextView,
                        ZTextData.create(
                            13,
                            restaurantSubtitleViewHolder.data?.restaurantDiningDetailsData?.subtitle?.expandedText
                        )
                    )
                }
            }
            15 -> {
                (target as ZMenuGallery).closeGallery()
            }
            16 -> {
                val feedSnippetType14ViewHolder = target as FeedSnippetType14ViewHolder
                val snippetData = feedSnippetType14ViewHolder.data
                if (snippetData != null) {
                    // The selected icon is set to the right icon before refreshing, so the refresh
                    // shows the new selection; tracking and the interaction callback follow, even
                    // when data is null.
                    snippetData.selectedIcon = snippetData.rightIcon
                }
                feedSnippetType14ViewHolder.refreshSelectedIcon()
                com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()?.trackClick(
                    feedSnippetType14ViewHolder.data?.rightIcon
                )
                feedSnippetType14ViewHolder.interaction?.rightIconClicked()
            }
            17 -> {
                val feedSnippetType9ViewHolder = target as FeedSnippetType9ViewHolder
                // Data comes from the holder's view model; with no view model or no data, the
                // click does nothing.
                val snippetData = feedSnippetType9ViewHolder.viewModel?.data
                if (snippetData != null) {
                    feedSnippetType9ViewHolder.interaction?.onFeedSnippetType9LayoutClicked(
                        snippetData,
                        snippetData.feedPostTrackingDataList
                    )
                }
            }
            18 -> {
                (target as FeedSnippetViewHolder).handleClick(2)
            }
            19 -> {
                // The tooltip is held in a Ref.ObjectRef, so its element is read at click time; a
                // null element means there is nothing to dismiss.
                val toolTipRef = target as Ref.ObjectRef<*>
                (toolTipRef.element as NitroTooltip?)?.dismiss()
            }
            20 -> {
                val feedbackRateViewHolder = target as FeedbackRateViewHolder
                val rateData = feedbackRateViewHolder.data
                // Expansion is requested only for expandable data whose tap is not disabled, and
                // both flags are rechecked on every click.
                if (rateData != null && rateData.isExpandable && !rateData.shouldDisableTap) {
                    feedbackRateViewHolder.interaction?.onRateItemExpandClicked(rateData)
                }
            }
            21 -> {
                // The cast is to a nullable type, so a null target passes it and is ignored; the
                // view model passes itself to its own click listener.
                val reviewSearchViewModel = target as ReviewSearchViewModel?
                if (reviewSearchViewModel != null) {
                    reviewSearchViewModel.clickListener?.onItemClicked(reviewSearchViewModel)
                }
            }
            22 -> {
                (target as CheckableMolecule).checkableView.setChecked(true)
            }
            23 -> {
                val radioButtonType3Snippet = target as RadioButtonType3Snippet
                // Only the click is tracked here; no selection change happens in this branch.
                AtomicLibInit.providerHolder?.getUiProvider()?.trackClick(radioButtonType3Snippet.radioButtonData)
            }
            24 -> {
                val zTvSwitchPresenter = target as ZTvSwitchPresenter
                val tabs = zTvSwitchPresenter.data?.tabs
                if (tabs != null) {
                    // A missing selected position defaults to 0, so with three tabs and no
                    // position the first tab is used; the callback fires only if that tab has an
                    // end-button click action.
                    val tab = ListUtils2.getItemAt(zTvSwitchPresenter.data?.selectedPosition ?: 0, tabs) as TabRendererData?
                    val clickAction = tab?.endButton?.clickAction
                    if (clickAction != null) {
                        zTvSwitchPresenter.interaction?.onRightTextTapped(clickAction)
                    }
                }
            }
            25 -> {
                val accordionType2ViewHolder = target as AccordionType2ViewHolder
                // Nothing fires when the accordion data, its bottom button or that button's click
                // action is missing.
                val clickAction = accordionType2ViewHolder.getAccordionData()?.bottomButton?.clickAction
                if (clickAction != null) {
                    accordionType2ViewHolder.interaction?.onAccordionButtonClicked(clickAction)
                }
            }
            26 -> {
                val crystalHeaderBannerSnippetType1 = target as CrystalHeaderBannerSnippetType1
                // The icon's own click action wins; the banner's action item is passed only when
                // the icon has none, and null is passed if both are missing.
                crystalHeaderBannerSnippetType1.interaction?.onCrystalHeaderBannerRightIconClicked(
                    crystalHeaderBannerSnippetType1.data?.iconData?.clickAction
                        ?: crystalHeaderBannerSnippetType1.data?.actionItemData
                )
            }
            27 -> {
                val crystalSnippetType5 = target as CrystalSnippetType5
                // Data is marked expanded before updateExpandedState so the view reads the new
                // state; this branch only ever expands, then reports true to the interaction.
                crystalSnippetType5.data?.isExpanded = true
                crystalSnippetType5.updateExpandedState()
                crystalSnippetType5.interaction?.onExpandStateChanged(crystalSnippetType5.data, true)
            }
            28 -> {
                val crystalSnippetType9 = target as CrystalSnippetType9
                // Tracking uses the button data; then the button's click action, or the data's
                // action item when that is null, goes to the interaction.
                AtomicLibInit.providerHolder?.getUiProvider()?.trackClick(crystalSnippetType9.data?.buttonData)
                crystalSnippetType9.interaction?.onCrystalSnippetType9ButtonClicked(
                    crystalSnippetType9.data?.buttonData?.clickAction
                        ?: crystalSnippetType9.data?.actionItemData
                )
            }
            else -> {
                // Any flag not matched above, including negative values and values above 28, lands
                // here and is cast to the video snippet.
                CrystalVideoSnippetType1.onVideoSnippetClicked(target as CrystalVideoSnippetType1)
            }
        }
    }
}
