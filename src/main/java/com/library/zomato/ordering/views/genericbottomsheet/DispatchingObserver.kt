/*
 * Routes LiveData updates from many unrelated screens through one Observer. Each instance pairs a
 * target (an activity, fragment, view model or adapter) with a fixed case number, and onChanged
 * casts both the target and the emitted value to the types that case expects before it updates
 * views, starts screens or adjusts connection state. A mismatched pairing fails with a
 * ClassCastException at the first emission, not when the observer is registered. Some cases keep
 * counters on their target between emissions, so those counts build up only while the same target
 * keeps receiving events. Every case number outside 0 to 28 falls through to the adapter branch.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.asynclayoutinflater.view.b_2
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.ClickActionListener
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.dine.commons.snippets.billInfoItemView.FunctionRunnable
import com.library.zomato.ordering.home.HomeActionRunnable
import com.library.zomato.ordering.menucart.gold.views.UiActionRunnable
import com.library.zomato.ordering.menucart.views.ViewActionRunnable
import com.library.zomato.ordering.menucart.views.ViewActionRunnable2
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.UiTaskRunnable
import com.zomato.android.book.nitro.summary.view.ImageTextSnippetClickListener
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.chatsdk.activities.AudioActionTouchListener
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.util.RVType
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.MapLoadedCallback
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.models.FeedPostUpdate
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.zdatakit.utils.Utils
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import unnamed.FeedSdk

/**
 * Shared LiveData observer for several screens; [caseId] selects which handler runs for [target].
 */
class DispatchingObserver(@JvmField val target: Any?, @JvmField val caseId: Int) : Observer<Any?> {
    /**
     * LiveData calls this with each new value. All effects land on target. A cast to a non-null
     * type throws on a null value, while a cast to a nullable type lets null through to the
     * branch.
     */
    override fun onChanged(it: Any?) {
        when (caseId) {
            // The value is only type-checked as a CommonsEvent, so any emission, null included,
            // forces the bottom sheet to finish.
            0 -> {
                it as CommonsEvent?
                (target as GenericBottomSheetV2).onForceFinishUI()
            }
            1 -> {
                // Only null can pass the Void cast. Each emission sets the player's resize mode to
                // 0, and a missing player view makes this a no-op.
                val activity = target as FullScreenVideoPlayer1Activity
                it as Void?
                activity.playerView?.setResizeMode(0)
            }
            // Shows the emitted text as a toast on the second video player screen, passing null as
            // the third argument.
            2 -> Utils.showToast(
                    target as FullScreenVideoPlayer2Activity,
                    it as String?,
                    null
            )
            // A non-null ShareData shows the share button with a click listener bound to that
            // data. Null hides it with GONE, so it takes no layout space.
            3 -> {
                val activity = target as TvShowDetailActivity
                val shareData = it as ShareData?
                if (shareData != null) {
                    activity.shareButton.visibility = View.VISIBLE
                    // The animator is reloaded on every non-null emission and replaces the one set
                    // before.
                    activity.shareButton.stateListAnimator =
                            AnimatorInflater.loadStateListAnimator(activity, R.animator.scale_animator)
                    activity.shareButton.setOnClickListener(ClickActionListener(18, activity, shareData))
                } else {
                    activity.shareButton.visibility = View.GONE
                }
            }
            4 -> {
                val activity = target as GiftCardBalanceActivity
                it as CommonsEvent?
                // Restart the screen only while it is still alive
                if (!activity.isFinishing and !activity.isDestroyed) {
                    // The intent is read before finishing, so the new instance starts with the
                    // same extras. Finishing goes through ViewUtils2.getActivity, so if that
                    // yields null the old screen stays open while another starts.
                    val intent = activity.intent
                    ViewUtils2.getActivity(activity)?.finish()
                    activity.startActivity(intent)
                }
            }
            // Only the first entry of the header's button list is forwarded. A null or empty list
            // skips setButtonData, but setTitleData still runs and receives null when the header
            // itself is null.
            5 -> {
                val fragment = target as GiftCardBalanceFragment
                val headerData = it as HeaderData?
                val buttonData = ListUtils2.getOrNull(0, headerData?.buttonList) as ButtonData?
                if (buttonData != null) {
                    fragment.listener?.setButtonData(buttonData)
                }
                fragment.listener?.setTitleData(headerData?.titleData)
            }
            // The snippet is bound even when the data is null, and in this branch the snippet and
            // its separator are both made visible.
            6 -> {
                val activity = target as NitroBookingSummaryActivity
                val snippetData = it as ImageTextSnippetDataType13?
                val snippetView = activity.binding.imageTextSnippet
                // A new ViewHolder wraps the existing view on each emission only to bind the data.
                ZImageTextSnippetType13.ViewHolder(snippetView).setData(snippetData)
                snippetView.visibility = View.VISIBLE
                activity.snippetSeparator.visibility = View.VISIBLE
                // The listener captures this emission's data, so a later emission replaces it.
                snippetView.setOnClickListener(ImageTextSnippetClickListener(activity, snippetData))
            }
            // Delegates to a static handler on the fragment class. The list's element type is left
            // unchecked here.
            7 -> HomeListGenericHeaderFragment.onHeaderSnippetsUpdated(
                    target as HomeListGenericHeaderFragment,
                    it as List<*>?
            )
            8 -> BaseGenericBottomSheet.onBottomButtonUpdated(target as BaseGenericBottomSheet, it as ButtonData?)
            // This HeaderData is the ui.lib action type, not the gift card HeaderData used in case
            // 5.
            9 -> (target as GenericListingFragment).setHeaderData(it as com.zomato.ui.lib.data.action.HeaderData?)
            // The Resource must be non-null, and a null emission throws a NullPointerException.
            10 -> {
                val fragment = target as ReferralScratchCardFragment
                val resource = (it as Resource<*>?)!!
                // Each status is split by the view model's networkRequestType. LOAD_MORE touches
                // only the adapter's load-more state and its items. NORMAL replaces the list and
                // drives the overlay. Any other request type, or a missing view model, does
                // nothing.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val items = resource.data as List<UniversalRvData>?
                        if (items != null) {
                            fragment.referralFragmentNitroOverlay.setOverlayType(0)
                            // Load-more is marked FINISHED before the request type is checked, so
                            // both kinds of request clear it.
                            fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            when (fragment.viewModel?.networkRequestType) {
                                RequestType.LOAD_MORE -> {
                                    val adapter = fragment.adapter
                                    if (adapter != null) {
                                        // Appending keeps earlier pages, so repeated load-more
                                        // responses build up in order.
                                        HelperAdapter.appendItems(adapter, items)
                                    }
                                }
                                RequestType.NORMAL -> {
                                    fragment.adapter?.setItems(items, true)
                                    // Items [A, sticky, B] give 1. With no StickySnippetType1Data,
                                    // indexOfFirst gives -1, and observers of
                                    // stickySnippetPosition receive that.
                                    fragment.stickySnippetPosition?.value =
                                            items.indexOfFirst { item -> item is StickySnippetType1Data }
                                }
                                else -> Unit
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        when (fragment.viewModel?.networkRequestType) {
                            RequestType.LOAD_MORE -> fragment.adapter?.setLoadMoreState(
                                    UniversalAdapter.LoadMoreRequestState.STARTED
                            )
                            RequestType.NORMAL -> {
                                // A normal reload clears the old rows before showing overlay type
                                // 3, so stale items are not shown under it.
                                fragment.adapter?.clearItems()
                                fragment.referralFragmentNitroOverlay.setOverlayType(3)
                            }
                            else -> Unit
                        }
                    }
                    Resource.Status.ERROR -> {
                        when (fragment.viewModel?.networkRequestType) {
                            RequestType.LOAD_MORE -> fragment.adapter?.setLoadMoreState(
                                    UniversalAdapter.LoadMoreRequestState.ERROR
                            )
                            RequestType.NORMAL -> {
                                val overlay = fragment.referralFragmentNitroOverlay
                                // The overlay's existing data is reused, with its type switched to
                                // 1, and then set again. If the overlay has no data, setItem
                                // receives null.
                                val overlayData = overlay.data
                                if (overlayData != null) {
                                    overlayData.overlayType = 1
                                    overlayData.noContentViewData = overlayData.noContentViewData
                                }
                                overlay.setItem(overlayData)
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            // The state picks the glyph and which views show. For 1, -2 and any other value, null
            // included, only the icon shows, with the pause, download or play glyph. For 99 the
            // icon is hidden and the waveform and timer show.
            11 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                val state = it as Int?
                when (state) {
                    1 -> {
                        fragment.audioActionIcon?.text = AtomicLibInit.getString(R.string.icon_font_mer_pause)
                        fragment.audioActionIcon?.visibility = View.VISIBLE
                        fragment.recordingWaveView?.visibility = View.GONE
                        fragment.recordingTimerView?.visibility = View.GONE
                    }
                    -2 -> {
                        fragment.audioActionIcon?.text = AtomicLibInit.getString(R.string.icon_font_download)
                        fragment.audioActionIcon?.visibility = View.VISIBLE
                        fragment.recordingWaveView?.visibility = View.GONE
                        fragment.recordingTimerView?.visibility = View.GONE
                    }
                    99 -> {
                        // The glyph is still set in this state, although the icon is hidden.
                        fragment.audioActionIcon?.text = AtomicLibInit.getString(R.string.icon_font_square_box)
                        fragment.audioActionIcon?.visibility = View.GONE
                        fragment.recordingWaveView?.visibility = View.VISIBLE
                        fragment.recordingTimerView?.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.audioActionIcon?.text = AtomicLibInit.getString(R.string.icon_font_play)
                        fragment.audioActionIcon?.visibility = View.VISIBLE
                        fragment.recordingWaveView?.visibility = View.GONE
                        fragment.recordingTimerView?.visibility = View.GONE
                    }
                }
                // A new touch listener bound to this emission's state replaces the previous one
                // each time.
                fragment.audioActionContainer?.setOnTouchListener(AudioActionTouchListener(state))
            }
            // The cast is to a non-null CommonsEvent, so a null emission throws. Events whose data
            // is not a ZMqttEvent are ignored.
            12 -> {
                val viewModel = target as ChatSDKMainActivityVM
                val event = it as CommonsEvent
                val mqttEvent = event.data as? ZMqttEvent
                if (mqttEvent != null) {
                    when (mqttEvent) {
                        is ZMqttEvent.Connected -> {
                            // Resetting the counter on connect makes later failures count from
                            // zero again.
                            viewModel.mqttRetryCount = 0
                            ChatCoreUtils.setMqttConnected(true)
                        }
                        is ZMqttEvent.ConnectionFailure -> {
                            // The counter is incremented before the comparison. With
                            // mqttMaxRetryCount 3, polling starts on the fourth failure since the
                            // last Connected, and again on each later failure, because only
                            // Connected resets it here.
                            if (++viewModel.mqttRetryCount > ChatSdkConfig.mqttMaxRetryCount) {
                                viewModel.startPolling()
                            }
                        }
                        is ZMqttEvent.ConnectionStateChanged -> {
                            // Only events flagged shouldUpdate change the shared connection flag.
                            if (mqttEvent.shouldUpdate) {
                                ChatCoreUtils.setMqttConnected(mqttEvent.isConnected)
                            }
                        }
                        is ZMqttEvent.ConnectionLost -> {
                            viewModel.isMqttConnected = false
                            // While a chat is active, the banner is posted only when polling
                            // fallback is enabled and polling is not yet running. Outside an
                            // active chat, polling starts at once with no reconnect.
                            if (viewModel.isChatActive()) {
                                if (ChatSdkConfig.isPollingFallbackEnabled && !viewModel.isPollingActive) {
                                    viewModel.showNetworkBanner.postValue(true)
                                }
                                // Any exception while reading connectivity is logged and counted
                                // as no network, which leads to a reconnect below.
                                val isNetworkConnected = try {
                                    // "connectivity" is the system service name also held by
                                    // Context.CONNECTIVITY_SERVICE. The safe cast gives null, and
                                    // then no network, if another type comes back.
                                    val connectivityManager =
                                            ChatSdk.getContext().getSystemService("connectivity") as? ConnectivityManager
                                    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                                    activeNetworkInfo != null && activeNetworkInfo.isConnected
                                } catch (e: Exception) {
                                    ChatCoreTracker.logException(e, true)
                                    false
                                }
                                // With fallback enabled and the network up, the code does not
                                // reconnect and leaves recovery to polling. With fallback
                                // disabled, it reconnects whatever the network state.
                                if (!isNetworkConnected || !ChatSdkConfig.isPollingFallbackEnabled) {
                                    viewModel.reconnectMqtt()
                                }
                            } else {
                                viewModel.startPolling()
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // Event data must be a List, and anything else is ignored. The list is copied into a
            // mutable list before it goes to the view model for the cooking-instruction sheet.
            13 -> {
                val fragment = target as CrystalBottomSheetFragmentV2
                val event = it as CommonsEvent
                val instructions = event.data as? List<*>
                if (instructions != null) {
                    val instructionList = instructions.toMutableList()
                    fragment.viewModel?.openInstructionBottomSheet(
                            InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value,
                            instructionList
                    )
                }
            }
            // When the refresh data carries alternate actions, each is handled in order and the
            // page is not refreshed.
            14 -> {
                val fragment = target as CrystalSupportPageFragment
                val event = it as CommonsEvent
                val pageData = event.data as? RefreshCrystalPageData
                val alternateActions = pageData?.alternateActions
                if (alternateActions != null) {
                    for (actionItemData in alternateActions) {
                        fragment.viewModel?.handleActionItem(actionItemData, null, RVType.CRYSTAL_SUPPORT_PAGE_RV, null)
                    }
                } else {
                    // A loader shows unless shouldShowLoader is explicitly false. It also shows
                    // when the event data is not RefreshCrystalPageData at all.
                    fragment.refreshPage(pageData?.shouldShowLoader ?: true)
                }
            }
            15 -> {
                val fragment = target as CrystalTopFragmentV2
                val offersData = it as CrystalOffersData?
                val mapView = fragment.mapView
                // The flag is true only when a map view exists and its map fragment is missing or
                // not loaded. With no map view it is false.
                val isMapNotLoaded = if (mapView != null) {
                    val mapFragment = mapView.mapFragment
                    if (mapFragment != null) !mapFragment.isMapLoaded() else true
                } else {
                    false
                }
                // When the map is not loaded, the emission is dropped entirely.
                if (!isMapNotLoaded) {
                    // New offers clear the old ones and reset the map before the camera moves.
                    // moveCamera receives two runnables built from the fragment, and the first
                    // also carries offersData.
                    if (offersData != null) {
                        fragment.clearOffers()
                        fragment.mapView?.setDirectionButtonVisibility(false)
                        fragment.mapView?.resetMapState()
                        val onCameraMoved = b_2(22, fragment, offersData)
                        val onCameraCancelled = HomeActionRunnable(fragment, 14)
                        fragment.mapView?.moveCamera(onCameraMoved, onCameraCancelled)
                    } else {
                        // A null value replays the existing offer markers instead of loading new
                        // ones.
                        val offers = fragment.offerMarkers
                        if (!offers.isNullOrEmpty()) {
                            fragment.mapView?.shouldHideOffers = false
                            // Show the offers one after another; the last one also runs the completion callback
                            offers.forEachIndexed { index, offer ->
                                val isLastOffer = index == offers.size - 1
                                // Offer i is posted at interval * i + initialDelay. With interval
                                // 200 and delay 500, three offers run at 500, 700 and 900 ms, and
                                // only the third carries the extra runnable.
                                val handler = fragment.offerHandler
                                val interval = fragment.offerAnimationInterval
                                val initialDelay = fragment.offerAnimationDelay
                                if (isLastOffer) {
                                    val onLastOfferShown = UiActionRunnable(fragment, 19)
                                    handler.postDelayed(
                                            ViewActionRunnable2(11, offer, onLastOfferShown),
                                            interval * index + initialDelay
                                    )
                                } else {
                                    handler.postDelayed(ViewActionRunnable2(11, offer, null), interval * index + initialDelay)
                                }
                            }
                        }
                        // The map-loaded callback is registered only in the null-offers path,
                        // after the offers have been posted.
                        fragment.mapView?.setOnMapLoadedCallback(MapLoadedCallback(fragment))
                    }
                }
            }
            // Status strings are matched exactly. Unknown strings and non-String data are ignored.
            16 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                val event = it as CommonsEvent
                val connectionStatus = event.data as? String
                if (connectionStatus != null) {
                    when (connectionStatus) {
                        "connect_fail" -> if (++viewModel.mqttFailureCount == 2) {
                            viewModel.mqttFailureCount = 0
                            viewModel.disconnectMqtt()
                            viewModel.startPolling(0L, "MQTT_POLLING", false)
                            viewModel.getMqttHandler()
                                    .postDelayed(FunctionRunnable(3, viewModel.mqttReconnectAction), 4000L)
                        }
                        "connected" -> {
                            // Passing null removes every pending callback and message on this
                            // handler, including the delayed runnable posted on failure.
                            viewModel.getMqttHandler().removeCallbacksAndMessages(null)
                            viewModel.getMqttHandler().removeCallbacks(ViewActionRunnable(viewModel.mqttReconnectAction, 9))
                            // Resetting here means a connect between two failures stops them from
                            // adding up to the threshold.
                            viewModel.mqttFailureCount = 0
                        }
                        "disconnected" -> viewModel.isMqttConnected.value = false
                    }
                }
            }
            17 -> (target as ZPayDiningStatusFragment).handleClickAction(it as ActionItemData?)
            // Null events are ignored. Any other event shows the loading overlay built with true.
            18 -> {
                val fragment = target as TriviaLobbyFragment
                val event = it as CommonsEvent?
                if (event != null) {
                    val overlayData = GamificationUtils.getLoadingOverlayData(true)
                    fragment.nitroOverlay?.setItem(overlayData)
                }
            }
            // Any emission, null included, reloads the address list.
            19 -> {
                val activity = target as UserAddressesActivity
                it as CommonsEvent?
                activity.refreshAddresses()
            }
            // Only null passes the Void cast. Each emission requests location permission and hands
            // over a runnable bound to the activity.
            20 -> {
                val activity = target as LocationSearchActivity
                it as Void?
                activity.requestLocationPermission(UiTaskRunnable(activity, 8))
            }
            // A null value throws only when the binding and its shimmer view both exist. Otherwise
            // the emission does nothing.
            21 -> {
                val activity = target as SaveSharedAddressActivity
                val isLoading = it as Boolean?
                val shimmerView = activity.binding?.shimmerView
                if (shimmerView != null) {
                    shimmerView.visibility = if (isLoading!!) View.VISIBLE else View.GONE
                }
            }
            22 -> (target as WriteReviewFragment).handleActionItemData(it as ActionItemData?)
            // The nullable Boolean is passed to the search view unchanged, so null reaches
            // setLoaderVisible as null.
            23 -> {
                val activity = target as ChooseRestaurantActivity
                val isLoaderVisible = it as Boolean?
                activity.binding.searchView.setLoaderVisible(isLoaderVisible)
            }
            // The pair must be non-null. Its first element is the photo list, and the second is
            // any Number truncated to an Int, so 2.7 becomes position 2.
            24 -> {
                val fragment = target as BaseFeedPostFragment
                val photosWithPosition = (it as Pair<*, *>?)!!
                // The viewer opens only while the fragment is attached with a context and
                // FeedSdk.communicator is set. Otherwise the emission is dropped.
                if (fragment.context != null && fragment.isAdded && FeedSdk.communicator != null) {
                    val context = fragment.requireContext()
                    val photos = photosWithPosition.first as List<*>
                    val position = (photosWithPosition.second as Number).toInt()
                    // When the chained call yields no intent, nothing starts.
                    val intent = d_2.s_2?.getPhotoViewerIntent(position, photos, context, true, false)
                    if (intent != null) {
                        fragment.startActivity(intent)
                    }
                }
            }
            // The cast is to a non-null CommonsEvent. Updates are re-published with postValue, so
            // the view model's observers receive them asynchronously, after this call returns.
            // Other event data is ignored.
            25 -> {
                val viewModel = target as BaseFeedViewModel
                val event = it as CommonsEvent
                val feedPostUpdate = event.data as? FeedPostUpdate
                if (feedPostUpdate != null) {
                    viewModel.feedPostUpdate.postValue(feedPostUpdate)
                }
            }
            // Nothing happens unless the host activity implements ReviewDisplayListener. When it
            // does, a null action throws.
            26 -> {
                val fragment = target as ReviewDisplayFragment
                val reviewAction = it as String?
                val listener = fragment.activity as? ReviewDisplayListener
                if (listener != null) {
                    listener.onReviewAction(reviewAction!!)
                }
            }
            // The value is stored in its string form, so 12.5f becomes "12.5" and null becomes
            // "null".
            27 -> {
                val activity = target as ADCBTouchPointsActivity
                val touchPoints = it as Float?
                val eligibilityInfo = HashMap<String, String>()
                eligibilityInfo["touchpoint"] = touchPoints.toString()
                val resultIntent = Intent()
                // HashMap is Serializable, so the whole map travels as one extra under this key.
                resultIntent.putExtra("extra_eligibility_info", eligibilityInfo)
                // The screen finishes right after setting the result.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // A null init model throws. Otherwise the verification screen starts for a result with
            // the activity's bankVerificationRequestCode, and that code identifies the reply when
            // it returns to PaymentsActivity.
            28 -> {
                val activity = target as PaymentsActivity
                val initModel = (it as BankVerificationIM?)!!
                val requestCode = activity.bankVerificationRequestCode
                val intent = Intent(activity, BankTransferVerificationActivity::class.java)
                intent.putExtra("init_model", initModel)
                activity.startActivityForResult(intent, requestCode)
            }
            else -> {
                // Every case number without a branch above, negatives and values above 28
                // included, treats target as the adapter and passes it the list, null or unchecked
                // in element type.
                val adapter = target as MultipleEligibleAdapter
                adapter.A(it as List<*>?)
            }
        }
    }
}
