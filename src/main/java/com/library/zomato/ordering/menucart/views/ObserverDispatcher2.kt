/*
 * Routes every value delivered to this Observer into one of many screen-specific handlers, chosen
 * by the integer type fixed at construction. Each branch casts target to one particular fragment,
 * activity, view holder, binding or view model and casts value to the payload that branch expects.
 * It then either updates views directly or forwards to the target's own methods. The dispatcher
 * keeps no state between calls; all state lives in target. A type outside 0 to 28 falls to the
 * final branch, and pairing a type with any other target or value class throws ClassCastException
 * when the value arrives.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.history.OverlayClickDispatcher
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.commonskit.phoneverification.model.VerifyCodeResponse
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.newpromos.repo.model.PromoAutoPaymentRequestModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ClickActionHandler
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.utils.updateInsets
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.AddressTagViewHolder
import com.zomato.library.locations.address.v2.rv.ProgressViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.databinding.LocationFormBinding
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.ui.activity.FeedPeopleActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPeopleFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimension
import com.zomato.ui.atomiclib.utils.getValidColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.toBooleanOrFalse
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsHelper
import com.zomato.ui.lib.utils.rv.data.TrackableItemData
import java.lang.ref.WeakReference

/**
 * Shared LiveData observer; [type] selects which screen handler receives the value for [target].
 */
class ObserverDispatcher2(@JvmField val target: Any?, @JvmField val type: Int) : Observer<Any?> {
    /**
     * Needed for casts such as ArrayList<UniversalRvData> and NitroOverlay<NitroOverlayData>,
     * whose type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each return inside a branch leaves onChanged entirely, which is safe because exactly one
        // branch runs per call.
        when (type) {
            // Type 0 pushes checkout button data into the fragment's menuButton and does nothing
            // if the fragment has no button.
            0 -> {
                val fragment = target as EDVReviewFragment
                val data = value as MenuCheckoutButtonData?
                val button = fragment.menuButton ?: return
                // Starts as GONE, so a null payload or one with show false hides the button; only
                // non-null data with show true makes it visible.
                var visibility = View.GONE
                data?.let {
                    button.updateCount(it.count, it.extraText, true)
                    button.setPrice(it.discountPrice)
                    button.setOldItemPrice(it.unitPrice)
                    // toBooleanOrFalse turns a null taxes or message flag into false, so missing
                    // fields act as off.
                    button.setTax(it.taxes.toBooleanOrFalse())
                    button.setNextPriceFooter(it.taxDisplayableText)
                    button.updateMessage(it.message.toBooleanOrFalse(), it.positiveMessage)
                    button.updateEnabled(it.enabled, false)
                    // The next message is always the generic continue string, whatever the payload
                    // holds.
                    button.setNextMessage(ResourceUtils.getString(R.string.ui_kit_continue))
                    if (it.show) {
                        visibility = View.VISIBLE
                    }
                }
                // Visibility is applied last, so the button's count, prices and messages are
                // refreshed even when it ends up hidden.
                button.visibility = visibility
            }
            // Type 1 wraps the map, which may be null, in a MapUpdateTask and lets the activity
            // run it through runAction.
            1 -> {
                val menuCartActivity = target as MenuCartActivity
                val it = value as HashMap<*, *>?
                menuCartActivity.runAction(MenuCartActivity.MapUpdateTask(menuCartActivity, it))
            }
            2 -> {
                val viewModel = target as MenuTabViewModel
                // The value must be a non-null Pair whose first is a String and whose second is
                // any Number. The arguments are swapped on the way in: Pair("menu", 3L) becomes
                // updateSelection(3, "menu").
                val data = value as Pair<*, *>
                viewModel.updateSelection((data.second as Number).toInt(), data.first as String)
            }
            3 -> {
                val promoActivity = target as PromoActivity
                val promoPaymentRequestModel = value as PromoAutoPaymentRequestModel
                // TextUtils.isEmpty treats both null and "" as empty, so the auto payment flow
                // starts only when payment metadata has at least one character.
                if (TextUtils.isEmpty(promoPaymentRequestModel.paymentMetaData).not()) {
                    promoActivity.paymentsHelper.triggerAutoPaymentMethodSelectionFlow(
                        promoActivity,
                        promoPaymentRequestModel
                    )
                }
            }
            // Type 4 drives the phone verification screen from a Resource, toggling the
            // progress_bar_container view and reporting results by toast.
            4 -> {
                val fragment = target as CheckPhoneVerificationFragment
                val output = value as Resource<*>?
                if (output == null) {
                    // A null Resource is treated as a failure: it shows the retry toast, hides the
                    // progress container and stops.
                    Toast.makeText(
                        fragment.hostActivity,
                        ResourceUtils.getString(R.string.error_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                    fragment.rootView.findViewById<View>(R.id.progress_bar_container).visibility =
                            View.GONE
                    return
                }
                when (output.status) {
                    Resource.Status.SUCCESS -> {
                        // On SUCCESS the progress container is hidden before the null check, so a
                        // success with no body still clears the spinner.
                        val data = output.data as VerifyCodeResponse?
                        fragment.rootView.findViewById<View>(R.id.progress_bar_container).visibility =
                                View.GONE
                        if (data == null) {
                            return
                        }
                        // The trim predicate strips every character at or below a space. A source
                        // such as " x " trims to "x" with length 1, so the branch returns early
                        // without a toast unless forceHandleResult is set.
                        val source = fragment.source
                        if (source != null && source.trim { it <= ' ' }.length >= 1 && !fragment.forceHandleResult) {
                            return
                        }
                        // Falls back to the phone_verified string when the response message is
                        // null or empty.
                        val message = if (!TextUtils.isEmpty(data.message)) data.message
                        else ResourceUtils.getString(R.string.phone_verified)
                        // The host activity is cast to PersonalDetailsActivity before
                        // onPhoneVerified receives the number and country code. Any other host
                        // throws at this point.
                        Toast.makeText(fragment.hostActivity, message, Toast.LENGTH_LONG).show()
                        (fragment.hostActivity as PersonalDetailsActivity).onPhoneVerified(
                            fragment.phoneNumber,
                            fragment.countryCode
                        )
                        ZUtil.hideKeyboard(
                            fragment.hostActivity
                        )
                    }
                    // On ERROR the message comes from the body only when a body exists and has a
                    // non-empty message; otherwise the retry string is used.
                    Resource.Status.ERROR -> {
                        val data = output.data as VerifyCodeResponse?
                        val message = if (data != null && !TextUtils.isEmpty(data.message)) data.message
                        else ResourceUtils.getString(R.string.error_try_again)
                        Toast.makeText(fragment.hostActivity, message, Toast.LENGTH_LONG).show()
                        fragment.rootView.findViewById<View>(R.id.progress_bar_container).visibility =
                                View.GONE
                    }
                    // The spinner is shown under the exact opposite of the SUCCESS early-return
                    // test. It therefore appears only when a later success would go on to show the
                    // toast and call back.
                    Resource.Status.LOADING -> {
                        val source = fragment.source
                        if ((source == null || source.trim { it <= ' ' }.length < 1) || fragment.forceHandleResult) {
                            fragment.rootView.findViewById<View>(R.id.progress_bar_container).visibility =
                                    View.VISIBLE
                        }
                    }
                    else -> {
                    }
                }
            }
            // Type 5 copies non-null overlay data into the parent overlay; a null value leaves the
            // overlay's item unchanged.
            5 -> {
                val fragment = target as OrderScheduleSelectorFragment
                val data = value as NitroOverlayData?
                data?.let { fragment.parentOverlay.setItem(it) }
                // Only overlayType 1 shows the overlay. Any other type, including a null value,
                // hides it.
                when (data?.overlayType) {
                    1 -> fragment.parentOverlay.visibility = View.VISIBLE
                    else -> fragment.parentOverlay.visibility = View.GONE
                }
            }
            // Type 6 switches AutoSuggestionTabsFragment between its overlay, tab layout and
            // content container according to the Resource status.
            6 -> {
                val fragment = target as AutoSuggestionTabsFragment
                val resource = value as Resource<*>?
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.overlay?.visibility = View.GONE
                        val vm = fragment.tabsViewModel
                        // The tab count is read from the current value of tabsLiveData. A missing
                        // view model, value or item list counts as 0.
                        val tabsCount: Int = (vm?.tabsLiveData?.value as BaseTabSnippet?)?.items?.size ?: 0
                        // Two or more tabs reveal the tab layout; zero or one reveals the content
                        // container. The view that is not chosen keeps whatever visibility it had.
                        if (tabsCount > 1) {
                            fragment.tabLayout?.visibility = View.VISIBLE
                        } else {
                            fragment.contentContainer?.visibility = View.VISIBLE
                        }
                        // After hiding the overlay, its type is reset to 0.
                        fragment.overlay?.setOverlayType(0)
                    }
                    Resource.Status.ERROR -> {
                        fragment.overlay?.let {
                            val overlayData = NitroOverlayData()
                            overlayData.setSizeType(5)
                            overlayData.setOverlayType(1)
                            val data = NoContentViewData()
                            // The no-content type is 1 when the network is available and 0
                            // otherwise.
                            data.type = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                            overlayData.setNoContentViewData(data)
                            it.setItem(overlayData)
                        }
                        // Overlay clicks are routed back to this fragment through
                        // OverlayClickDispatcher with type 4.
                        fragment.overlay?.setOverlayClickInterface(OverlayClickDispatcher(fragment, 4))
                        fragment.tabLayout?.visibility = View.GONE
                        fragment.overlay?.visibility = View.VISIBLE
                    }
                    // LOADING replaces the overlay item with overlay type 2, progress type 0 and
                    // size type 1, hides the tabs and shows the overlay.
                    Resource.Status.LOADING -> {
                        fragment.overlay?.let {
                            val overlayData = NitroOverlayData().apply {
                                setOverlayType(2)
                                setProgressBarType(0)
                                setSizeType(1)
                            }
                            it.setItem(overlayData)
                        }
                        fragment.tabLayout?.visibility = View.GONE
                        fragment.overlay?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            // Type 7 binds full-screen video data to the activity's player and reuses one
            // VideoViewModel across deliveries through pageViewModel. A null payload is ignored.
            7 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                val data = value as FullScreenVideoPlayer1Data?
                if (data == null) {
                    return
                }
                // Orientation 2 forces portrait; any other value leaves requestedOrientation as it
                // was.
                if (data.fullScreenVideoConfig?.orientation == 2) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                // The fullscreen flag is set on the data before any bindPlayer call below, so the
                // binding sees it.
                if (activity.pageData?.forceLandscape == true) {
                    data.setFullscreen(true)
                }
                updateInsets(activity.playerView, true)
                // The first delivery creates a VideoViewModel that holds pageViewModel only
                // weakly, binds it with a fresh PlaybackInfo and stores it back. If pageViewModel
                // is null, the new model is bound but not stored, so the next delivery builds
                // another one.
                if (activity.pageViewModel?.videoViewModel == null) {
                    val videoViewModel = FullScreenVideoPlayer1Activity.VideoViewModel(
                        activity,
                        WeakReference(activity.pageViewModel)
                    )
                    activity.playerView?.let {
                        videoViewModel.bindPlayer(
                            it,
                            data,
                            PlaybackInfo()
                        )
                    }
                    activity.pageViewModel?.let {
                        it.videoViewModel = videoViewModel
                    }
                } else {
                    // Later deliveries rebind only when the video id changes. They reuse the view
                    // the player currently reports, and only when that view is a PlayerView.
                    val id = activity.pageViewModel?.videoViewModel?.videoData?.id
                    if (id != data.id) {
                        activity.pageViewModel?.videoViewModel?.let { viewModel ->
                            (viewModel.player?.playerView as? PlayerView)?.let { view ->
                                viewModel.bindPlayer(view, data, PlaybackInfo())
                            }
                        }
                    }
                    // isPlaying is read after any rebind, so it reflects whichever videoData the
                    // model now holds.
                    val isPlaying = activity.pageViewModel?.videoViewModel?.videoData?.isPlaying == true
                    if (isPlaying) {
                        activity.pageViewModel?.videoViewModel?.play()
                    }
                }

                // On every delivery the player view is reattached and a new ControlsHelper is
                // built from the current control views.
                activity.pageViewModel?.videoViewModel?.let {
                    activity.playerView?.let { player ->
                        it.attachPlayerView(player)
                    }
                    it.controlsHelper = ControlsHelper(
                        activity.controlsContainer,
                        activity.primaryControlIcon,
                        activity.secondaryControlIcon
                    )
                }

                // If the view model is missing, null is passed here and to the tap areas' touch
                // listeners, which removes touch handling from them.
                activity.playerViewContainer?.setViewModelInteraction(activity.pageViewModel?.videoViewModel)
                activity.playerViewContainer?.setData(data)
                activity.startTapArea?.setOnTouchListener(
                    activity.pageViewModel?.videoViewModel?.startTouchListener
                )

                activity.endTapArea?.setOnTouchListener(
                    activity.pageViewModel?.videoViewModel?.endTouchListener
                )

                // The visibility helpers return an Int. Only 0, the value of View.VISIBLE, shows a
                // view; any other result, or a missing view model, hides it.
                activity.controlsContainer?.visibility =
                    if (activity.pageViewModel?.videoViewModel?.controlsContainerVisibility() == 0) View.VISIBLE else View.GONE
                activity.secondaryControls?.visibility =
                    if (activity.pageViewModel?.videoViewModel?.secondaryControlsVisibility() == 0) View.VISIBLE else View.GONE
                // The seekbar takes its visibility, marker data, scrub callbacks and seekbar data
                // from the same view model.
                activity.seekbar?.let {
                    it.visibility =
                        if (activity.pageViewModel?.videoViewModel?.seekbarVisibility() == 0) View.VISIBLE else View.GONE
                    it.setMarkerData(activity.pageViewModel?.videoViewModel?.markerData)
                    it.setScrubInteraction(activity.pageViewModel?.videoViewModel)
                    it.setSeekbarData(activity.pageViewModel?.videoViewModel?.seekbarData)
                }
                activity.extraControls?.visibility =
                        if (activity.pageViewModel?.videoViewModel?.extraControlsVisibility() == 0) View.VISIBLE else View.GONE
            }
            // Type 8 passes the Pair to the activity's static handler without inspecting it here.
            8 -> {
                FullScreenVideoPlayer2Activity.handlePlayerData(
                    target as FullScreenVideoPlayer2Activity,
                    value as Pair<*, *>
                )
            }
            // Type 9 treats a null value the same as false, so the play button is hidden unless
            // the value is true.
            9 -> {
                val activity = target as TvShowDetailActivity
                val isVisible = value as Boolean?
                activity.playButton.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                updateInsets(activity.playButton, true)
            }
            // pendingCall is cleared before results are set, and a null payload passes null
            // results through.
            10 -> {
                val fragment = target as ZomatoAwardsFragment
                val data = value as ZomatoAwardsApiData?
                fragment.pendingCall = null
                fragment.setResults(data?.response?.results)
            }
            // Type 11 acts only on BUTTON blockers and only while the fragment is attached to an
            // activity. All other blocker types and null are ignored.
            11 -> {
                val fragment = target as GiftCardBalanceFragment
                val action = value as BlockerData?
                action?.let {
                    when (it.type) {
                        BlockerType.BUTTON -> fragment.activity?.let { activity ->
                            ClickActionHandler.handleClickAction(
                                it.clickAction,
                                activity
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            // A null list is ignored, so the adapter keeps its previous items.
            12 -> {
                val fragment = target as GiftCardLandingPageFragment
                val items = value as ArrayList<UniversalRvData>?
                items?.let {
                    fragment.adapter?.setItems(it)
                }
            }
            // Type 13 needs non-null overlay data and a NitroOverlay typed for NitroOverlayData.
            13 -> {
                val fragment = target as GiftCartFragment
                val overlayData = value as NitroOverlayData
                (fragment.overlay as NitroOverlay<NitroOverlayData>).setItem(overlayData)
                // Any non-zero overlay type hides the content. Type 0 does not make the content
                // visible again; its visibility is left as it was.
                if (overlayData.overlayType != 0) {
                    fragment.contentView?.visibility = View.GONE
                }
                // Overlay type 1 additionally asks the view model to handle the no-content case.
                if (overlayData.overlayType == 1) {
                    fragment.viewModel.handleNoContent()
                }
            }
            // Type 14 posts the page-load action to formViewModel and then binds the form body.
            14 -> {
                val activity = target as BaseGenericFormActivity
                val model = value as GenericFormResponse?
                val setupVM = activity.formViewModel
                setupVM?.apply {
                    val action = model?.pageLoadAction
                    action?.apply {
                        // A "dismiss_page" action posts a dismiss event, and the action itself is
                        // posted to actionEvent in every case, including dismiss. Because
                        // postValue delivers later on the main thread, bindFormData below runs
                        // before observers of these events do.
                        if (action.actionType == "dismiss_page") {
                            setupVM.dismissEvent.postValue(true)
                        }
                        setupVM.actionEvent.postValue(action)
                    }
                }
                // Binding runs even when the model or the form view model is null, in which case
                // null is passed.
                activity.bindFormData(
                    model?.response
                )
            }
            // Type 15 styles the bottom sheet header. A null header hides it, but every setter
            // below still runs with defaults.
            15 -> {
                val bottomSheet = target as GenericFormBottomSheet
                val data = value as GenericFormBottomSheetData.Header?
                bottomSheet.header.visibility = if (data == null) View.GONE else View.VISIBLE
                // A centred title gives a horizontal bias of 0.5 to the container; any other
                // alignment gives 0, pinning it to the start edge.
                val alignment = data?.title?.alignment.toGravity()
                val layoutParams = bottomSheet.titleSubtitleContainer.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                        if (alignment == Gravity.CENTER) 0.5f else 0f
                // The edited params are assigned back so that the new bias takes effect.
                bottomSheet.titleSubtitleContainer.layoutParams = layoutParams
                bottomSheet.title.gravity = alignment
                // The title falls back to the details string when the header has no title.
                bottomSheet.title.setData(
                        ZTextData.Companion.create(
                                26,
                                data?.title,
                                ResourceUtils.getString(R.string.details),
                        )
                )
                bottomSheet.subtitle.gravity = data?.subtitle?.alignment.toGravity()
                bottomSheet.subtitle.setData(
                        ZTextData.Companion.create(
                                13,
                                data?.subtitle,
                                colorResId = R.color.sushi_grey_600,
                        )
                )
                bottomSheet.backButton.setIconData(
                        ZIconData.Companion.create(
                                data?.leftIcon
                        )
                )
                // The back icon's text size is in pixels: the icon's own size if present,
                // otherwise the sushi_textsize_500 dimension.
                bottomSheet.backButton.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        data?.leftIcon?.size?.getDimension() ?: ResourceUtils.getDimen(R.dimen.sushi_textsize_500)
                )

                // The header colour comes from the header's bgColor first and the sheet's bgColor
                // second. It is null when the sheet has no context.
                val backgroundColor = bottomSheet.context?.getValidColor(
                        (data?.bgColor ?: bottomSheet.bottomSheetData?.bgColor)
                )
                bottomSheet.header.setBackgroundColor(
                        backgroundColor ?: ResourceUtils.getColor(R.color.sushi_white)
                )
                // The separator shows only when no background colour resolved, so a coloured
                // header and the separator never appear together.
                bottomSheet.view?.findViewById<View>(R.id.nitro_seperator_seperator)
                        ?.visibility = if (backgroundColor == null) View.VISIBLE else View.GONE
            }
            // Type 16 hands the scratch card data, which may be null, to the fragment's static
            // handler.
            16 -> {
                ReferralScratchCardFragment.handleScratchCardData(
                    target as ReferralScratchCardFragment,
                    value as ReferralScratchCardData?
                )
            }
            // Type 17 reports how much of each visible trackable item is on screen. The value is
            // ignored; everything is read from the fragment's list.
            17 -> {
                val fragment = target as CrystalBottomSheetFragmentV2
                val rv = fragment.recyclerView
                // Works only with a SpanLayoutConfigGridLayoutManager; any other layout manager
                // means nothing is reported.
                val gridLayoutManager = rv?.layoutManager as? SpanLayoutConfigGridLayoutManager
                gridLayoutManager?.let { layoutManager ->
                    val start = layoutManager.findFirstVisibleItemPosition()
                    val end = layoutManager.findLastVisibleItemPosition()
                    val recyclerBounds = Rect()
                    fragment.recyclerView?.getGlobalVisibleRect(recyclerBounds)

                    // The range from start to end includes both ends, covering each visible
                    // adapter position.
                    if (start <= end) {

                        (start..end).forEach { i ->
                            val item = fragment.adapter?.getItem(i) as UniversalRvData?
                            if (item is TrackableItemData) {
                                // Only TrackableItemData items whose view exists and has a
                                // positive height are measured, which also avoids dividing by zero
                                // below.
                                layoutManager.findViewByPosition(i)?.let { view ->
                                    view.height
                                            .takeIf { it > 0 }
                                            ?.let { viewHeight ->
                                                val viewBounds = Rect()
                                                layoutManager.findViewByPosition(i)
                                                        ?.getGlobalVisibleRect(viewBounds)
                                                // With recycler bounds from top 100 to bottom 900, a
                                                // view spanning 850 to 900 reaches the bottom edge,
                                                // giving 900 − 850 = 50 visible pixels. A view
                                                // spanning 200 to 350 instead gives 350 − 100 = 250.
                                                val visibleHeight = if (viewBounds.bottom >= recyclerBounds.bottom) {
                                                    (recyclerBounds.bottom - viewBounds.top).toFloat()
                                                } else {
                                                    (viewBounds.bottom - recyclerBounds.top).toFloat()
                                                }
                                                val percentage = visibleHeight * 100f / viewHeight
                                                // Percentages above 100 are capped. For the 200 to
                                                // 350 view with height 150, 250 × 100 / 150 ≈ 167
                                                // becomes 100.
                                                val viewPercentageVisible = if (percentage > 100f) 100f else percentage
                                                fragment.viewModel?.onItemVisible(
                                                        item,
                                                        viewPercentageVisible
                                                )
                                            }
                                }
                            }
                        }
                    }
                }
            }
            // Type 18 ignores the value and reads the view model's percentVisible flag.
            18 -> {
                (target as CrystalFragmentV2VMImpl).apply {
                    if (percentVisible) {
                        // While the flag is true, the visibility runnable is scheduled after
                        // delay. Otherwise any pending run is cancelled and it runs at once.
                        handler.postDelayed(
                                visibilityRunnable,
                                delay
                        )
                    } else {
                        handler.removeCallbacks(visibilityRunnable)
                        visibilityRunnable()
                    }
                }
            }
            // Type 19 shows a generic dialog on the child fragment manager for non-null dialog
            // data; null is ignored.
            19 -> {
                val fragment = target as ZPayDiningStatusFragment
                val it = value as GenericDialogData?
                it?.let {
                    val genericDialog =
                        GenericSnippetDialogFragment.newInstance(
                            it, "DiningSdk"
                        )
                    genericDialog
                        .show(
                            fragment.childFragmentManager,
                            "ZPayDineoutStatusFragment"
                        )
                }
            }
            // Type 20 reloads the lobby when a refresh event targets this page type.
            20 -> {
                val fragment = target as HCLobbyFragment
                val event = value as Event
                // Event data that is not a TriviaRefreshPagesModel becomes null. The comparison
                // then counts as a match whenever the fragment's page type is also null.
                val pagesModel = event.data as? TriviaRefreshPagesModel
                if (pagesModel?.pageType == fragment.initModel?.pageType) {
                    // postBody is copied into initModel before getData, so the reload uses the new
                    // body. The app bar is expanded without animation and the list jumps to the
                    // top.
                    fragment.initModel?.postBody = pagesModel?.postBody
                    fragment.appBarLayout?.setExpanded(true, false)
                    fragment.recyclerView?.scrollToPosition(0)
                    fragment.viewModel?.getData()
                }
            }
            // Type 21 moves the seek bar to the emitted progress.
            21 -> {
                val holder = target as ProgressViewHolder
                val progress = value as Int?
                if (progress != 0) {
                    // A non-zero target is animated linearly over 300 ms from the current
                    // progress.
                    ObjectAnimator.ofInt(holder.seekBar, "progress", progress!!)
                        .apply {
                            duration = 300
                            interpolator = LinearInterpolator()
                            start()
                        }
                    holder.seekBar.clearAnimation()
                } else {
                    // Zero is applied directly, with no animation.
                    holder.seekBar.progress = 0
                }

            }

            // Type 22 shows the selection indicator only when the holder's tag equals the emitted
            // tag.
            22 -> {
                val holder = target as AddressTagViewHolder
                val tag = value as AddressTag?
                holder.selectionIndicator.visibility =
                    if (holder.tagWithSelection?.addressTag?.equals(tag) == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // Type 23 ignores the value and shakes shakeView sideways. The offsets shrink through
            // 25, 15 and 6 pixels and end back at 0, over 400 ms.
            23 -> {
                val binding = target as LocationFormBinding
                ObjectAnimator.ofFloat(
                    binding.shakeView, "translationX", 0f, 25f, -25f, 25f, -25f,
                    15f, -15f, 6f, -6f, 0f
                ).setDuration(400).start()
            }
            // Type 24 ignores the value and hides the discard button and the edit-text cover.
            24 -> {
                val fragment = target as LocationMapFragment
                fragment.binding.run {
                    discardCtaBtn.visibility = View.GONE
                    edittextCover.visibility = View.GONE
                }
            }
            // Type 25 ignores the value and has the activity run a FunctionDispatcher of type 12
            // through runTask.
            25 -> {
                val activity = target as LocationSearchActivity
                activity.runTask(FunctionDispatcher(activity, 12))
            }
            // Type 26 copies the text, which may be null, onto the action button when the binding
            // exists.
            26 -> {
                val activity = target as SaveSharedAddressActivity
                val text = value as String?
                activity.binding?.actionButton?.text = text
            }
            // Type 27 updates the review's gallery row, and only when the binding and row exist.
            27 -> {
                val fragment = target as WriteReviewFragment
                val images = value as ArrayList<*>?
                fragment.binding?.galleryPhotoRow?.let { row ->
                    if (images == null || images.isEmpty()) {
                        // Null and empty lists both hide the gallery container.
                        row.setGalleryContainerVisibility(View.GONE)
                    } else {
                        row.setGalleryContainerVisibility(View.VISIBLE)
                    }
                    // An empty list is still passed to the row, while null leaves the row's
                    // previous data in place.
                    images?.let { row.setData(ZGalleryPhotoRowData(it)) }
                }
            }
            // Type 28 needs a non-null Boolean; true shows the loading view and false hides it.
            28 -> {
                val activity = target as ChooseRestaurantActivity
                val isVisible = value as Boolean
                activity.binding.loadingView.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            else -> {
                // Any type not listed above is treated as a feed post fragment opening the people
                // screen.
                val fragment = target as BaseFeedPostFragment
                val data = value as FeedPeopleFragment.TypeData
                // Starts the activity only while the fragment is added and has an activity, since
                // requireActivity throws otherwise.
                if (fragment.activity != null && fragment.isAdded) {
                    fragment.startActivity(FeedPeopleActivity.newIntent(fragment.requireActivity(), data))
                }
            }
        }
    }
}
