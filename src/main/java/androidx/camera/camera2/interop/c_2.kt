/*
 * Adapts a single object to many callback interfaces. The constructor stores a target b and a
 * selector a. Each interface method casts b to the type that method expects. Where several targets
 * share one method (apply, invoke, attachCompleter, onActivityResult, onClick), it switches on a
 * to pick the branch. Most branches forward to members of the target, while apply also turns a
 * Resource into the value a downstream observer sees and updates the target's live data on the
 * way. The instance keeps no state beyond b and a, so the code that builds it must pair each a
 * with the matching type of b, or the first cast in the called method throws ClassCastException.
 */
package androidx.camera.camera2.interop

import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.hidden
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.qrScanner.domain.QrScanErrorState
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowActionViewModel
import com.application.zomato.routers.ShortlinkRouter
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeViewModel
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.gms.DragTouchFrameLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.utils.permissions.BasePermissionRequester
import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.BaseCallbackManager
import com.clevertap.android.sdk.task.OnSuccessListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.q
import com.google.android.exoplayer2.e0
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.ui.base.payments.views.BasePaymentFragment
import com.daldelia.quickdelivery.ui.screens.cart.utils.GiftingUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.library.zomato.commonskit.GsonHolder
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.helper.AppErrorMetricHelper
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.searchv14.SearchDeeplinksStore
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.permissions.PermissionUtils
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTrackingHelper
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.util.RVType
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.gamification.trivia.TriviaLobbyResponseHandler
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaGenericResponse
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantSectionItemsCurator
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SectionClassifierHelper
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.reviewsFeed.obp.ObpDataCurator
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet

import java.util.concurrent.atomic.AtomicReference

import okhttp3.FormBody

import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import payments.zomato.paymentkit.cards.recachecard.MakePaymentCallback
import payments.zomato.paymentkit.cards.recachecard.ReCacheCVVResult
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.common.PaymentServiceProvider
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Shared callback implementation; [a] selects which behaviour applies to the target [b].
 */
class c_2(@JvmField val b: Any?, @JvmField val a: Int) :
    // Three shrunk supertypes whose members it never wrote (ImageCapture's h_2.b_2, camera-view's
    // t.b_2, the RTSP c_2.a_2) are dropped.
    CallbackToFutureAdapter.Resolver<Any?>,
    OnSuccessListener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any>,
    BreadcrumbSource,
    OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    DragTouchFrameLayout.OnDragListener,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnCameraMoveListener,
    NitroTagEditText.Listener,
    ViewClickListener,
    ActivityResultCallback<Any?>,
    Function<Any?, Any?> {

    /**
     * Every transport context from the initializer's store is passed to its scheduler with the
     * fixed second argument 1 (both private in the served runtime, so read reflectively). The result
     * is always null.
     */
    override fun execute(): Any? {
        // loadActiveContexts runs once, when the loop starts, so an empty store schedules nothing.
        // The scheduler field is fetched through hidden again on every pass, and the cast fails at
        // once if b is not a WorkInitializer.
        val initializer = b as WorkInitializer
        for (transportContext in (WorkInitializer::class.java.hidden("store", initializer) as EventStore).loadActiveContexts()) {
            (WorkInitializer::class.java.hidden("scheduler", initializer) as WorkScheduler).schedule(transportContext, 1)
        }
        return null
    }

    /**
     * Every branch first casts input to Resource<*>, so any other input throws. Values 0 to 5 of a
     * have their own branches, and any other value of a falls through to the card CVV branch at
     * the end.
     */
    override fun apply(input: Any?): Any? {
        when (a) {
            // LOADING and ERROR both return a Resource without data of the same status. SUCCESS
            // returns the filtered tab list, while homeDataLiveData only receives a success that
            // carries null, so observers of the return value are the only ones that get the tabs.
            0 -> return (b as HomeViewModel).run {
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        homeDataLiveData.value = Resource.loading()
                        Resource.loading(null)
                    }
                    Resource.Status.SUCCESS -> {
                        // The TAB_PARSED traces started here and just below are stopped near the
                        // end of this branch under the same key, so they cover the metric,
                        // deeplink, filtering and preference steps in between.
                        PerfTrackingHelper.startTrace("TAB_PARSED")
                        val homeData = resource.data as HomeData?
                        val tagsMetadata = hashMapOf("tabs_count" to homeData?.tabs?.size.toString())
                        homeData?.tabs?.let { tabs ->
                            tagsMetadata["tab_ids"] = tabs.map { it.id }.joinToString(",")
                        }
                        // The metric is built with a fixed name plus the two tags above and sent
                        // with null as the second argument.
                        val builder = AppErrorMetricHelper.newBuilder()
                        builder.name = "HOME_BOTTOM_TABS_COUNT"
                        builder.metadata = tagsMetadata
                        Jumbo.sendAppErrorMetric(builder.build(), null)
                        JumboPerfTrace.startTrace("TAB_PARSED")
                        val searchDeeplinks = homeData?.searchDeeplinks
                        // The in-memory store is updated before the JSON copy is written.
                        // runCatching swallows any failure in serialising or saving, so the store
                        // keeps the new deeplinks even when the preference write fails.
                        if (searchDeeplinks != null) {
                            SearchDeeplinksStore.deeplinks = searchDeeplinks
                            runCatching {
                                BasePreferencesManager.putString(
                                    "KEY_SEARCH_DEEPLINKS",
                                    GsonHolder.getGson().toJson(SearchDeeplinksStore.deeplinks)
                                )
                            }
                        }

                        // Filtering out tabs and subtabs with invalid page types
                        val resultTabs = ArrayList<Tab>()
                        // Tabs with an invalid type are dropped first. A tab whose old subtab list
                        // is reported empty is also dropped when it has no v2 subtabs, or when its
                        // v2 snippet is a HomeTabSnippet with an empty items list. A v2 snippet of
                        // any other type lets the tab go on to the checks below.
                        homeData?.tabs?.let { tabs ->
                            for (tab in tabs) {
                                if (tab.tabType == TabEnum.TAB_TYPE_INVALID) continue
                                if (ListUtils.isEmpty(tab.subtabs)) {
                                    val subTabsV2 = tab.subTabsV2
                                    // For example, subTabsV2 null gives true and skips the tab. A
                                    // HomeTabSnippet with no items also gives true. A snippet that
                                    // is not a HomeTabSnippet turns the safe-call chain into null,
                                    // which is not equal to true, so the result is false and the
                                    // tab stays.
                                    val hasNoSubTabsV2 = if (subTabsV2 != null) {
                                        (subTabsV2.snippetData as? HomeTabSnippet)?.items?.isEmpty() == true
                                    } else {
                                        true
                                    }
                                    if (hasNoSubTabsV2) continue
                                }
                                // This rewrites the subtabs field on the tab object itself, which
                                // also belongs to homeData, and keeps only subtabs whose page type
                                // is valid. A null list stays null.
                                tab.subtabs = tab.subtabs?.filterTo(ArrayList()) {
                                    it.pageTypeEnum != PageTypeEnum.PAGE_INVALID
                                }
                                // This is the first way a tab gets in: at least one valid
                                // old-style subtab survived the filter above.
                                if (!CollectionUtils.isEmpty(tab.subtabs)) {
                                    resultTabs.add(tab)
                                }
                                val subTabsV2 = tab.subTabsV2
                                // These providers decide only whether the tab is kept through the
                                // fallback below. They are not stored on the tab.
                                val subTabProviders: List<SubTabProvider>? = if (subTabsV2 == null) {
                                    emptyList()
                                } else {
                                    val firstProvider = (subTabsV2.snippetData as? HomeTabSnippet)?.items
                                        ?.let { CollectionUtils.getItemAt(0, it) }
                                    // The items of a HomeTabSnippet are used only when its first
                                    // item is non-null. Otherwise the snippet is tried as a
                                    // BaseTabSnippet whose items wrap their providers in
                                    // tabData.data.
                                    if (firstProvider != null) {
                                        (subTabsV2.snippetData as? HomeTabSnippet)?.items?.filterTo(ArrayList()) {
                                            it.pageTypeEnum != PageTypeEnum.PAGE_INVALID
                                        }
                                    } else {
                                        val firstTabData = (subTabsV2.snippetData as? BaseTabSnippet)?.items
                                            ?.let { CollectionUtils.getItemAt(0, it) }?.tabData?.data
                                        // Only the first item's data decides whether the
                                        // BaseTabSnippet path applies. Once it does, every item is
                                        // scanned, and items whose data is not a SubTabProvider,
                                        // or whose page type is invalid, are skipped one by one.
                                        if (firstTabData !is SubTabProvider) {
                                            emptyList()
                                        } else {
                                            val providers = ArrayList<SubTabProvider>()
                                            (subTabsV2.snippetData as? BaseTabSnippet)?.items?.forEach { item ->
                                                val provider = item?.tabData?.data as? SubTabProvider
                                                if (provider != null && provider.pageTypeEnum != PageTypeEnum.PAGE_INVALID) {
                                                    providers.add(provider)
                                                }
                                            }
                                            providers
                                        }
                                    }
                                }
                                // This is the second way a tab gets in. It needs the subtab list
                                // to be empty, while the earlier add needs it to be non-empty, so
                                // no tab is added twice. For example, a tab whose only subtab was
                                // invalid but which has two valid v2 providers is added here.
                                if (CollectionUtils.isEmpty(tab.subtabs) && !CollectionUtils.isEmpty(subTabProviders)) {
                                    resultTabs.add(tab)
                                }
                            }
                        }

                        // A true flag writes true only when the stored value, which defaults to
                        // true, is already true. A false flag always writes false, and a null flag
                        // writes nothing. So after false has been stored once, a later true leaves
                        // the preference false.
                        if (homeData?.clearImageMemoryCache == true &&
                            BasePreferencesManager.getBoolean("FORCE_CLEAR_IMAGE_CACHE_V4", true)
                        ) {
                            BasePreferencesManager.putBoolean("FORCE_CLEAR_IMAGE_CACHE_V4", true)
                        } else if (homeData?.clearImageMemoryCache == false) {
                            BasePreferencesManager.putBoolean("FORCE_CLEAR_IMAGE_CACHE_V4", false)
                        }
                        // A null disableAvifHeaders leaves the stored preference as it is. Only an
                        // explicit true or false overwrites it.
                        if (homeData?.disableAvifHeaders == true) {
                            BasePreferencesManager.putBoolean("DISABLE_AVIF_HEADERS_V4", true)
                        } else if (homeData?.disableAvifHeaders == false) {
                            BasePreferencesManager.putBoolean("DISABLE_AVIF_HEADERS_V4", false)
                        }

                        homeDataLiveData.value = Resource.success(null)

                        PerfTrackingHelper.stopTrace("TAB_PARSED", null)
                        JumboPerfTrace.stopTrace(
                            "TAB_PARSED",
                            JumboPerfTrace.PageName.HOME,
                            JumboPerfTrace.BusinessType.O2
                        )
                        Resource.success(resultTabs)
                    }
                    Resource.Status.ERROR -> {
                        homeDataLiveData.value = Resource.error(data = resource.data as HomeData?)
                        Resource.error()
                    }
                }
            }
            // The threshold action is stored on the view model before the data is returned. A
            // success without data sets onThresholdHandler to null, and any other status returns
            // null without touching it.
            1 -> return (b as FullScreenVideoPlayer1PageVM).run {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val videoData = resource.data as FullScreenVideoPlayer1Data?
                    onThresholdHandler = videoData?.fullScreenVideoConfig?.thresholdAction
                    videoData
                } else {
                    null
                }
            }
            // This branch returns the response for every status, including loading and error, and
            // that value is null whenever the resource carries no data.
            2 -> return (b as CrystalFragmentV2VMImpl).run {
                val resource = input as Resource<*>
                val response = resource.data as CrystalResponseV2?
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        loadingState.postValue(0)
                        val currentType = currentCrystalType
                        // The padding is recomputed only when the crystal type changes. For
                        // example, a stored "v17" and a response with "v17" skip this block. A new
                        // "v16" stores "v16" and picks femto spacing. A null stored type always
                        // recomputes, even when the response type is also null.
                        if (currentType == null || currentType != response?.stateConfigData?.crystalType) {
                            val crystalType = response?.stateConfigData?.crystalType
                            currentCrystalType = crystalType
                            progressBottomPadding.setValue(
                                if (crystalType == "v17") {
                                    R.dimen.sushi_spacing_base
                                } else {
                                    R.dimen.sushi_spacing_femto
                                })
                        }
                        (premiumCrystalEventResponseData as SingleLiveEvent<CrystalResponseV2?>).setValue(response)

                        // A response with no items leaves crystalSnippetList at its previous
                        // value, so only responses that carry items replace the feed.
                        response?.items?.let {
                            val feedItems = viewModel.curateSnippets(
                                it,
                                tabsInteractions,
                                mRequestData,
                                checkoutRequestData,
                                crystalMultiSnippetInteractions,
                                crystalSnippetInteraction,
                                calvizoImpressionApplier,
                                RVType.CRYSTAL_SUPPORT_PAGE_RV,
                                zomatoPublicGoldMeta,
                                lifecycleOwner,
                                context,
                                orderPopupResponseInteractionListener,
                                pageConfig
                            )
                            crystalSnippetList.setValue(feedItems)
                        }
                    }
                    // Only the error path resets isRefreshing here. Success does not touch it.
                    Resource.Status.ERROR -> {
                        loadingState.postValue(1)
                        isRefreshing.setValue(false)
                    }
                    Resource.Status.LOADING -> {
                        // Loading posts its value only while hasReportedSuccess is false, so a
                        // reload after that flag is set leaves loadingState as it was.
                        if (!hasReportedSuccess)
                            loadingState.postValue(3)
                    }
                }
                response
            }
            3 -> return (b as TriviaGenericViewModel).run {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    // The curator receives null when the data or its results are null. Any status
                    // other than success returns null without calling it.
                    snippetCurator.curate((resource.data as TriviaGenericResponse?)?.results)
                } else {
                    null
                }
            }
            // TriviaLobbyResponseHandler.onResponse runs for every status, including loading and
            // error, where the response may be null. The view model's fields are only overwritten
            // on success.
            4 -> return (b as TriviaLobbyViewModel).run {
                val resource = input as Resource<*>
                val response = resource.data as TriviaLobbyEventTimelineResponse?
                TriviaLobbyResponseHandler.onResponse(response)
                if (resource.status == Resource.Status.SUCCESS) {
                    eventTimeLine = response?.eventTimeline
                    countDownAnimation = response?.countDownAnimation
                    toolbarData = response?.toolbarData
                    completionAction = response?.completionAction
                    gameID = response?.gameID
                    val config = response?.resultConfig
                    resultConfig = config
                    // resultConfig has just been set to config, so both preload calls read the
                    // same asset list, first at index 0 and then at index 1.
                    TriviaLobbyViewModel.preloadAnimation(
                        config?.assetList?.let { CollectionUtils.getItemAt(0, it) }?.animationData?.url
                    )
                    TriviaLobbyViewModel.preloadAnimation(
                        resultConfig?.assetList?.let { CollectionUtils.getItemAt(1, it) }?.animationData?.url
                    )
                    eventDuration = response?.eventDuration
                    videoConfig = response?.videoConfig
                    response
                } else {
                    null
                }
            }
            // Entries are only ever appended to the curator's own dataList, and the success result
            // wraps that same list object. A null restaurant on success gives the same
            // empty-message error as the ERROR status.
            5 -> return (b as ObpDataCurator).run {
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val newRestaurant = resource.data as NewRestaurant?
                        if (newRestaurant != null) {
                            val sections = newRestaurant.sections
                            if (sections != null) {
                                for (section in sections) {
                                    // Each section adds its header data before its items, so the
                                    // order of dataList follows the order of sections and, within
                                    // each one, header then items.
                                    section.header?.let { header ->
                                        RestaurantSectionItemsCurator.getHeaderRendererData(header, section)
                                            ?.let { dataList.add(it) }
                                    }
                                    section.sectionItems?.forEach { item ->
                                        item?.type?.let { type ->
                                            val sectionSource =
                                                arguments?.getString(ObpBaseFragment.KEY_SECTION_SOURCE, "") ?: ""
                                            // getSectionData receives dataList as well as the
                                            // section, and whatever non-null value it returns is
                                            // appended after the entries already in the list.
                                            SectionClassifierHelper.getSectionData(
                                                type,
                                                item,
                                                null,
                                                null,
                                                section,
                                                dataList,
                                                null,
                                                "CURATION_SOURCE_OBP",
                                                sectionSource
                                            )?.let { dataList.add(it) }
                                        }
                                    }
                                }
                            }
                            Resource.success(dataList)
                        } else {
                            Resource.error(null, "")
                        }
                    }
                    Resource.Status.ERROR -> {
                        Resource.error(null, "")
                    }
                    Resource.Status.LOADING -> {
                        Resource.loading(null)
                    }
                }
            }
            else -> return (b as CardCVVViewModel).run {
                // Any a other than 0 to 5 reaches this branch, so b must then be a
                // CardCVVViewModel.
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // In the tokenisation flow the response body is not read. The card is
                        // marked cached, and a payment request is sent whose outcome reaches
                        // repository.makePaymentLiveData through MakePaymentCallback. The branch
                        // returns Success(false) whether or not paymentsService was available.
                        if (cachingRequestBodyData.isTokenisationFlow) {
                            isCachedLiveData.value = true
                            isCachingErrored.value = false
                            val card = cachingRequestBodyData.zCard
                            val verifyFlowType = cachingRequestBodyData.verifyFlowType
                            repository.makePaymentLiveData.value = Resource.loading()
                            val paymentsService = PaymentServiceProvider.paymentsService
                            if (paymentsService != null) {
                                // card_id is always sent and card_token only when it is present.
                                // verifyFlowType!! throws NullPointerException if the flow type is
                                // missing, before any request is built.
                                val builder = FormBody.Builder()
                                builder.add("card_id", card.cardId.toString())
                                if (card.cardToken != null) {
                                    builder.add("card_token", card.cardToken!!)
                                }
                                builder.add("verify_flow_type", verifyFlowType!!)
                                paymentsService.makePayment(builder.build())?.enqueue(MakePaymentCallback(repository))
                            }
                            ReCacheCVVResult.Success(false)
                        } else {
                            // Outside tokenisation a success must carry data, or !! throws. Only
                            // the exact status string "success" counts as cached, and any other
                            // value is treated as a failure.
                            val response = resource.data!! as CardRecacheResponse
                            if (response.status == "success") {
                                isCachedLiveData.value = true
                                isCachingErrored.value = false
                                PaymentTracker.trackEvent("SDKRecacheSuccess")
                                ReCacheCVVResult.Success()
                            } else {
                                isCachedLiveData.value = false
                                isCachingErrored.value = true
                                PaymentTracker.trackEvent("SDKRecacheFailure", response.message)
                                // A missing message yields a failure with an empty string, while
                                // the tracker receives the nullable message as it is.
                                ReCacheCVVResult.Failure(response.message ?: "")
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        PaymentTracker.trackEvent("SDKRecacheFailure")
                        isCachedLiveData.value = false
                        isCachingErrored.value = true
                        // A network error always reports the generic payment error text, with no
                        // message from the server.
                        ReCacheCVVResult.Failure(networkHandler.getString(R.string.payments_generic_error_message))
                    }
                    // While loading, the card is already shown as cached and not errored, and the
                    // null result gives observers no ReCacheCVVResult yet.
                    Resource.Status.LOADING -> {
                        isCachedLiveData.value = true
                        isCachingErrored.value = false
                        null
                    }
                }
            }
        }
    }

    /**
     * Both ACTION_DOWN and ACTION_UP pass false to requestDisallowInterceptTouchEvent. Other
     * actions, or a null event, do nothing, as does a null binding.
     */
    override fun onDrag(event: MotionEvent?) {
        (b as CrystalTopFragmentV2).run {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    calvizoBinding?.rootView?.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_UP -> {
                    calvizoBinding?.rootView?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * The refresh request is sent before onRefreshed is called, and both are skipped when awardsVM
     * is null.
     */
    override fun onRefresh() {
        (b as ZomatoAwardsFragment).run {
            awardsVM?.fetchAwards(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)
            awardsVM?.onRefreshed()
        }
    }

    /**
     * The lock on the proxy makes the disabled-source check and the registration one step for
     * other code synchronized on the same object. While the source is still disabled, the handler
     * is also kept in the proxy's handler list (the source and the list are private in the served
     * SDK, so reached reflectively).
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        val deferredProxy = b as AnalyticsDeferredProxy
        synchronized(deferredProxy) {
            val source = AnalyticsDeferredProxy::class.java.hidden("breadcrumbSource", deferredProxy) as BreadcrumbSource
            if (source is DisabledBreadcrumbSource) {
                (AnalyticsDeferredProxy::class.java.hidden("breadcrumbHandlerList", deferredProxy) as MutableList<BreadcrumbHandler?>).add(handler)
            }
            // Registration with the current source happens in both cases, so a disabled source
            // gets the handler as well as the proxy's list.
            source.registerBreadcrumbHandler(handler)
        }
    }

    override fun setRating(rating: Int) {
        (b as WriteReviewViewModel).run {
            // The rating listener is notified before reviewCount takes the new rating, and the
            // same reviewCount then feeds the isEditable check below.
            ratingInterface?.onRatingChanged()
            reviewCount = rating
            notifyPropertyChanged(94)
            notifyPropertyChanged(93)
            handleListener()
            // With minPhotos 4 and nothing visible or typed, rating 3 gives false and
            // rating 4 gives true. With contentLength 5, rating 0 gives true and rating 3 gives
            // false.
            isEditable = if (awardedReviewDataVisible || reviewCount >= minPhotos || contentLength > 0) {
                reviewCount == 0 || reviewCount >= minPhotos
            } else {
                false
            }
            notifyPropertyChanged(93)
            notifyPropertyChanged(570)
            notifyPropertyChanged(570)
        }
    }

    /**
     * The argument is ignored, and the task is b's activation.
     */
    override fun then(o: Any?): Task<Any?> {
        return (b as FirebaseRemoteConfig).activate() as Task<Any?>
    }

    /**
     * The finished task's result is not read, and the bind request's task (private in the served
     * Firebase Messaging, so reached reflectively) is completed with null.
     */
    override fun onComplete(task: Task<Any?>) {
        // The nested class is looked up by name on every call, and b must be an instance of it.
        // trySetResult leaves a task that is already complete unchanged rather than throwing.
        val bindRequest = Class.forName("com.google.firebase.messaging.WithinAppServiceConnection\$BindRequest")
        (bindRequest.hidden("taskCompletionSource", b) as TaskCompletionSource<Void?>).trySetResult(null)
    }

    /**
     * a equal to 6 forwards the player's available commands (E) to the listener. Every other value calls l on the
     * argument.
     */
    override fun invoke(o: Any) {
        when (a) {
            6 -> {
                val player = b as e0
                (o as Player.Listener).onAvailableCommandsChanged(player.E)
            }
            else -> (o as q).l()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string serves as the future's debug tag. In the else branch the completer
        // is only stored, replacing any earlier one in the AtomicReference, so the future
        // completes only when some holder of that reference completes it.
        return when (a) {
            0 -> {
                // The work runs on the control's executor, and the completer is handed to that task to
                // complete.
                val cameraControl = b as Camera2CameraControl
                cameraControl.mExecutor.execute(androidx.asynclayoutinflater.view.b_2(3, cameraControl, completer))
                "addCaptureRequestOptions"
            }
            else -> {
                (b as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
                "startRecording"
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // a chooses the target: 0 is shortlink routing, 1 is a permission request, 2 is a payment
        // screen, and any other value is the cart.
        when (a) {
            0 -> (b as ShortlinkRouter).run {
                val permissions = result as Map<String, Boolean>
                // Any status other than DENIED resumes routing, and pendingRequestFlag!! throws if
                // no request is pending. On DENIED, the toast and finish() run only while the
                // router is neither finishing nor destroyed.
                if (PermissionUtils.getStoragePermissionStatus(permissions) != StoragePermissionStatus.DENIED) {
                    resumeRouting(pendingRequestFlag!!)
                } else {
                    val activeRouter = takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activeRouter != null) {
                        Toast.makeText(
                            activeRouter.applicationContext,
                            activeRouter.getString(R.string.permission_dialog_neveragain_message),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        activeRouter.finish()
                    }
                }
            }
            1 -> (b as BasePermissionRequester).run {
                val permissions = result as Map<String, Boolean>
                // all returns true for an empty map, so a result with no permissions in it counts
                // as granted and calls onGranted.
                if (permissions.all { it.value }) {
                    onGranted.invoke()
                } else {
                    // No rationale left to show means the user chose "don't ask again"
                    if (permissions.keys.none { fragment.shouldShowRequestPermissionRationale(it) }) {
                        // In this path onDenied is not called directly. It only runs if the user
                        // taps the second button of the dialog built below, whose action wraps it.
                        val context = fragment.requireContext()
                        val childFragmentManager = fragment.childFragmentManager
                        val title = CalvizoPopupData.PopupTextObject(
                            context.getString(R.string.android_permission_denied_title)
                        )
                        getPermissionType()
                        val description = CalvizoPopupData.PopupTextObject(
                            context.getString(R.string.contacts_permission_denied_description)
                        )
                        val openSettingsText = context.getString(R.string.android_permission_denied_open_settings)
                        val openSettingsButton = CalvizoPopupData.PopupButton(
                            CalvizoGenericActionData("open_permission_settings", OpenPermissionSettingsData()),
                            openSettingsText
                        )
                        val notNowText = context.getString(R.string.android_permission_denied_not_now)
                        val notNowButton = CalvizoPopupData.PopupButton(
                            CalvizoGenericActionData("invoke_callback_ction", InvokeCallbackActionData(onDenied)),
                            notNowText
                        )
                        val buttonHolder = CalvizoPopupData.PopupButtonListHolder(
                            null,
                            "horizontal",
                            17,
                            arrayListOf(openSettingsButton, notNowButton)
                        )
                        val popupData = CalvizoPopupData(null, title, description, buttonHolder, false, false)
                        val dialogData = CalvizoGenericDialogData(null, null, popupData)
                        val showcaseData = BottomShowcaseData.fromDialogData(dialogData)
                        // The dialog is shown through the fragment's child fragment manager, so it
                        // is tied to that fragment's lifecycle.
                        CalvizoDialogFragment.showDialog(showcaseData, childFragmentManager, null)
                    } else {
                        onDenied.invoke()
                    }
                }
            }
            2 -> (b as BasePaymentFragment).handlePaymentResult(result as ActivityResult)
            else -> (b as CartFragment).run {
                val activityResult = result as ActivityResult
                // Only result codes 1010, 1020 and 1030 are handled, and any other code is
                // ignored. For 1020, a missing or differently typed gifting_data_key extra passes
                // null to GiftingUtils together with true.
                when (activityResult.resultCode) {
                    1010 -> {
                        cartVM.loadCart()
                    }
                    1020 -> {
                        val giftingData =
                            activityResult.data?.getSerializableExtra("gifting_data_key") as? GiftingData
                        cartVM.applyGift(GiftingUtils.getGiftingUiData(true, giftingData))
                    }
                    1030 -> {
                        cartVM.applyGift(GiftingUtils.getGiftingUiData(false, null))
                    }
                }
            }
        }
    }

    /**
     * The search pane is told of the move only when a move is flagged and isCameraMoving is false. The bottom
     * snippets are cleared on every move.
     */
    override fun onCameraMove() {
        (b as LocationMapFragment).run {
            if (!isCameraMoving && isMapMoved) {
                interactionRef?.get()?.getSearchInteractionListener()?.setMapMoving(true)
            }
            binding.bottomSnippetContainer.removeAllViews()
            // The stored location is cleared only after the root layout has been measured with a
            // positive width and while skipLocationReset is false. A move before layout keeps the
            // location.
            if (binding.rootLayout.measuredWidth > 0 && !skipLocationReset) {
                viewmodel.locationLiveData.value = null
            }
        }
    }

    override fun onClick(view: View?) {
        // Only case 2 forwards the clicked view, and it does nothing when retryClickListener is
        // null. Any a above 3 reloads the tips cart.
        when (a) {
            0 -> (b as QrScanErrorState).retryListener.onRetry()
            1 -> (b as UnlockFlowActionViewModel).actionListener.onActionClicked()
            2 -> (b as LoadingErrorStateData).retryClickListener?.onClick(view)
            3 -> (b as BeenHereFragment).listFetcher?.retry()
            else -> (b as TipsCartVMImpl).loadCart()
        }
    }

    /**
     * The value passed to this callback is not used; the inbox controller's callback manager
     * (private in the served SDK, so read reflectively) reports the inbox updated.
     */
    override fun onSuccess(o: Any?) {
        (CTInboxController::class.java.hidden("callbackManager", b) as BaseCallbackManager)._notifyInboxMessagesDidUpdate()
    }
}
