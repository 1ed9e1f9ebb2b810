package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.SearchEventTable
import com.library.zomato.ordering.home.BounceBackHelper
import com.library.zomato.ordering.home.BounceBackManager
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.menucart.views.ViewActionRunnable
import com.library.zomato.ordering.searchv14.data.ScrollToTopConfig
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.ScrollToTopInterface
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.BackPressHandler
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getScreenBottom
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.CartClickHandler
import com.zomato.ui.lib.data.action.LoginEventHandler
import com.zomato.ui.lib.data.action.SearchActionHandler
import com.zomato.ui.lib.data.action.SnippetInsertionHandler
import com.zomato.ui.lib.data.action.SnippetRemovalHandler
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.PageSwipeConfigProvider
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Search results screen. The list, overlay, pills and tab snippets all react to one resource
 * stream, handled in handleResource.
 */
open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.SearchPageInteraction,
    ScrollToTopInterface,
    LocationFetchCommunicator,
    SearchActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    BackPressHandler,
    BaseAnimController,
    CoroutineScope,
    StickyHeaderDecoration.StickyStateListener,
    VoiceListeningBottomsheet.VoiceResultListener,
    SnippetInsertionHandler,
    PageSwipeConfigProvider,
    AutoScrollListener,
    SnippetRemovalHandler,
    CartClickHandler,
    LoginEventHandler {
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    private var autoSuggestionPageSource: AutoSuggestionPageSource? = null
    internal var toroContainer: Container? = null
        private set
    var toolbar: Toolbar? = null
    var headerContainer: LinearLayout? = null
        private set
    var stickyHeadContainer: StickyHeadContainer? = null
    private var job: Job? = null
    private var pillView: HorizontalPillView? = null
    private var tabSnippetType4: ZTabSnippetType4? = null
    private var tabSnippetType6: ZTabSnippetType6? = null
    private var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var scrollToTopButton: ZTag? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var contentView: View? = null
    private var contentFrame: FrameLayout? = null
    private var spacer: Space? = null
    private var initModel: SearchV14Activity.InitModel? = null
    private var titleText: ZTextView? = null
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    /**
     * Created on first access and scoped to this fragment, so the same view model is returned
     * across configuration changes.
     */
    private val lazyViewModel: Lazy<SearchViewModel> = lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }
    /**
     * The value -1 is only a starting value. Load-more shimmers and progress views are tinted with
     * whatever this holds when they are shown.
     */
    var defaultColor: Int = -1
    /**
     * Must be assigned before a NORMAL or TAB_REFRESH success arrives, or postDelayed below throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler
        internal set
    private val menuCartHelper = ViewActionRunnable(this)

    private val bounceBackManager = BounceBackManager()

    private val scrollListener2 = ScrollListener2(this)

    companion object {
        // Builds SearchV18Fragment only when pageType is exactly "v18". A null pageConfig or any
        // other type gives this class. The model is stored as a Serializable argument so it is
        // restored with the fragment.
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val pageConfig = model.pageConfig
            val fragment = if (pageConfig?.pageType == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Handles SUCCESS, LOADING and ERROR, each split by the view model's current request type.
     * Each request type touches a different part of the list: all of it, the tail, or the items
     * below the mixed pills.
     */
    private fun handleResource(resource: Resource<out List<UniversalRvData>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS resource must carry data. A null list throws here before any view is
                // touched.
                val list = resource.data!!
                nitroOverlay?.setOverlayType(0)
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    contentFrame?.visibility = View.VISIBLE
                }
                // The load-more footer is finished first, so it is settled before the list is
                // replaced or appended below.
                getAdapter().updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                val hasTabSnippetActive = getViewModel().hasTabSnippetActive()
                val isTabSnippetType6 = getViewModel().baseTabSnippet is TabSnippetType6Data
                val isTabSnippetType4 = getViewModel().baseTabSnippet is TabSnippetDataType4
                val isTabSnippetType5 = getViewModel().baseTabSnippet is TabSnippetType5Data
                val isTabSnippetType3 = getViewModel().baseTabSnippet is TabSnippetType3Data
                val spacingExtra = R.dimen.sushi_spacing_extra
                val spacingMacro = R.dimen.sushi_spacing_macro
                val spacingBase = R.dimen.sushi_spacing_base
                // Spacing around the header views depends on which tab snippet is active
                if (hasTabSnippetActive && isTabSnippetType6) {
                    // The type 6 offset is split evenly above and below the tab snippet. If
                    // dpToPx(offset) gives 33 px, each side gets 16 px, because integer division
                    // drops the odd pixel.
                    val offset = (getViewModel().baseTabSnippet as? TabSnippetType6Data)?.offset
                    pillView?.setMarginsRes(top = spacingMacro)
                    if ((getViewModel().baseTabSnippet as? TabSnippetType6Data)?.offset != null) {
                        toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_mini)
                        tabSnippetType6?.setPadding(
                            0,
                            if (offset != null) {
                                dpToPx(offset) / 2
                            } else {
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            },
                            0,
                            if (offset != null) {
                                dpToPx(offset) / 2
                            } else {
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            },
                        )
                    } else {
                        toroContainer?.setMarginsRes(top = spacingExtra)
                        tabSnippetType6?.setMarginsRes(top = spacingBase)
                    }
                } else if (hasTabSnippetActive && isTabSnippetType4) {
                    toroContainer?.setMarginsRes(top = spacingMacro)
                    pillView?.setMarginsRes(top = spacingBase)
                    tabSnippetType4?.setPaddingRes(top = spacingBase)
                } else {
                    // A null tab config counts as not sticking. This branch needs a type 5 snippet
                    // with the flag set to true.
                    val sticksToTop = hasTabSnippetActive && isTabSnippetType5 &&
                        getViewModel().baseTabSnippet?.tabConfig?.shouldStickToTopOnScroll == true
                    if (sticksToTop) {
                        pillView?.setMarginsRes(top = spacingBase)
                    } else if (hasTabSnippetActive && isTabSnippetType3) {
                        toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                        pillView?.setMarginsRes(top = spacingMacro)
                    } else {
                        toroContainer?.setMarginsRes(top = spacingExtra)
                        pillView?.setMarginsRes(top = spacingMacro)
                    }
                }
                // A null search type is recorded as the text "null".
                val trackingMap = hashMapOf(
                    "REQUEST_TYPE" to getViewModel().requestType.toString(),
                    "SEARCH_ID" to getViewModel().searchID.toString(),
                    "SEARCH_TYPE" to initModel?.searchType.toString(),
                )
                BounceBackHelper.trackIfNoResCard("SEARCH_PAGE_NO_RES_CARD", trackingMap, list)
                when (getViewModel().requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        onResultsFetched()
                        swipeRefreshLayout?.isRefreshing = false
                        getAdapter().setData(list)
                        BounceBackHelper.onSnippetsLoaded(bounceBackManager)
                    }
                    RequestType.LOAD_MORE -> {
                        onResultsFetched()
                        // The response repeats everything up to and including the mixed pills, and
                        // only what follows is appended. If the pills are at index 2, items 0 to 2
                        // are dropped. If there are no pills, the index is -1, nothing is dropped
                        // and the whole list is appended.
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // Only the items after the mixed pills are appended
                            val newItems = list.toMutableList()
                            val pillsIndex = list.indexOfFirst {
                                it is ListTypeData && it.listType == "MIXED_PILLS"
                            }
                            val firstIndexBelowPills = pillsIndex + 1
                            try {
                                // removeAll works by equality, so it also drops any later item
                                // equal to one of those leading items.
                                newItems.removeAll(newItems.subList(0, firstIndexBelowPills).toSet())
                                HelperAdapter.appendItems(getAdapter(), newItems)
                            } catch (e: Exception) {
                                CommonsLogger.logException(e)
                                HelperAdapter.appendItems(getAdapter(), list)
                            }
                        } else {
                            HelperAdapter.appendItems(getAdapter(), list)
                        }
                    }
                    RequestType.NORMAL, RequestType.TAB_REFRESH -> {
                        // onInitialDataRendered is deferred until the container has laid out.
                        toroContainer?.runAfterLayout {
                            getViewModel().onInitialDataRendered()
                        }
                        getAdapter().setData(list)
                        toroContainer?.layoutManager?.z0(getViewModel().preFetchedResultCurrentState)
                        // The menu cart runnable runs 600 ms after the first render, on this
                        // fragment's handler.
                        handler.postDelayed(menuCartHelper, 600L)
                        BounceBackHelper.onSnippetsLoaded(bounceBackManager)
                        val scrollToTopConfig: ScrollToTopConfig? = getViewModel().scrollToTopConfigData.value
                        val tagData = scrollToTopConfig?.tagData
                        // scrollListener2 is attached only when there is no tag data or no button
                        // to take the click listener.
                        var clickListenerSet = false
                        if (tagData != null) {
                            BounceBackHelper.bindTag(tagData, scrollToTopButton)
                            scrollToTopButton?.let {
                                it.setOnClickListener(TagClickListener(tagData, this))
                                clickListenerSet = true
                            }
                        }
                        if (!clickListenerSet) {
                            toroContainer?.p0(scrollListener2)
                        }
                        // Hidden on every fresh or tab load, whether or not a tag was bound.
                        scrollToTopButton?.visibility = View.GONE
                    }
                    RequestType.FILTERS -> {
                        onResultsFetched()
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // Replace everything from the mixed pills onwards with the new results
                            val pillsIndex = getAdapter().items.indexOfFirst {
                                it is ListTypeData && it.listType == "MIXED_PILLS"
                            }
                            // Without pills in the current list there is no boundary, so the whole
                            // list is replaced.
                            if (pillsIndex != -1) {
                                try {
                                    val items = getAdapter().items
                                    val oldItems = items.subList(pillsIndex, getAdapter().itemCount)
                                    items.removeAll(oldItems.toSet())
                                    // If the new list has no pills, this is -1 and subList throws.
                                    // The catch below then replaces the whole list.
                                    val newPillsIndex = list.indexOfFirst {
                                        it is ListTypeData && it.listType == "MIXED_PILLS"
                                    }
                                    items.addAll(list.subList(newPillsIndex, list.size))
                                    getAdapter().k(pillsIndex, getAdapter().itemCount)
                                } catch (e: Exception) {
                                    CommonsLogger.logException(e)
                                    getAdapter().setData(list)
                                }
                            } else {
                                getAdapter().setData(list)
                            }
                        } else {
                            getAdapter().setData(list)
                        }
                        BounceBackHelper.onSnippetsLoaded(bounceBackManager)
                    }
                    else -> {}
                }
                val source = autoSuggestionPageSource
                val searchId = getViewModel().searchID
                val searchKeyword = getViewModel().searchKeyword
                val resultCount = list.size
                // resultCount is the size of the whole response list, including pills and other
                // non-result rows.
                if (SearchTrackingHelper.shouldTrackResultRendered(source)) {
                    val builder = SearchEventTable.Builder()
                    builder.eventName = "SearchResultRendered"
                    builder.searchId = searchId
                    builder.searchKeyword = searchKeyword
                    builder.pageType = "SEARCH"
                    builder.resultCount = resultCount.toString()
                    Jumbo.sendEvent(builder.build())
                }
                // Only the first type 59 item is checked. Margins and padding tighten only when it
                // sticks on top and has a second button.
                val stickySnippet = getAdapter().items.firstOrNull {
                    it is V2ImageTextSnippetDataType59
                } as? V2ImageTextSnippetDataType59
                if (stickySnippet?.shouldStickOnTop == true && stickySnippet.button2Data != null) {
                    toroContainer?.setMarginsRes(top = R.dimen.sushi_spacing_femto)
                    imageTextSnippet?.setPadding(0, 0, 0, 0)
                }
                // The refresh spinner is cleared for every request type, including NORMAL and
                // TAB_REFRESH, which do not clear it above.
                swipeRefreshLayout?.isRefreshing = false
            }
            Resource.Status.LOADING -> {
                when (getViewModel().requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        nitroOverlay?.setOverlayType(0)
                    }
                    RequestType.LOAD_MORE -> {
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED,
                            HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(defaultColor),
                        )
                    }
                    RequestType.NORMAL -> {
                        // Pills and results are both emptied before the full-page overlay is shown
                        // for a fresh search.
                        pillView?.adapter?.clearData()
                        getAdapter().clearData()
                        nitroOverlay?.setOverlayType(3)
                    }
                    RequestType.FILTERS -> {
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            val pillsIndex = getAdapter().items.indexOfFirst {
                                it is ListTypeData && it.listType == "MIXED_PILLS"
                            }
                            // getLocationOnScreen fills x then y, so index 1 is the header's top
                            // in screen pixels. getSafely yields null when the index is absent.
                            val location = IntArray(2)
                            stickyHeadContainer?.getLocationOnScreen(location)
                            val stickyHeaderTop: Int? = getSafely(1, location.toList())
                            val toolbarBottom = toolbar?.getScreenBottom()
                            // Bring the pills back to the top when the header is stuck below the toolbar
                            val isHeaderStuck = toolbarBottom != null && stickyHeaderTop != null &&
                                stickyHeaderTop <= toolbarBottom &&
                                toroContainer?.computeVerticalScrollOffset() != 0
                            if (isHeaderStuck) {
                                toroContainer?.u0(pillsIndex)
                            }
                            // Items up to and including the pills stay, and the rest are replaced
                            // by four shimmer cards. With 12 items and pills at 4, items 5 to 11
                            // go and the adapter ends with 9. If no pills are found, the index is
                            // -1 and the start is 0, so the whole list becomes shimmers.
                            val firstIndexBelowPills = pillsIndex + 1
                            try {
                                val items = getAdapter().items
                                val oldItems = items.subList(firstIndexBelowPills, getAdapter().itemCount)
                                items.removeAll(oldItems.toSet())
                                val shimmers = ArrayList<UniversalRvData>(4)
                                for (i in 0 until 4) {
                                    shimmers.add(ShimmerSnippetV2ResCardType11())
                                }
                                items.addAll(shimmers)
                                getAdapter().k(
                                    firstIndexBelowPills,
                                    getAdapter().itemCount - firstIndexBelowPills - 1,
                                )
                            } catch (e: Exception) {
                                CommonsLogger.logException(e)
                                getAdapter().updateLoadMoreState(
                                    UniversalAdapter.LoadMoreRequestState.STARTED,
                                    HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultColor),
                                )
                            }
                        } else {
                            getAdapter().updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.STARTED,
                                HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultColor),
                            )
                        }
                    }
                    RequestType.TAB_REFRESH -> {
                        // With a page gradient, the shimmer background is transparent so the
                        // gradient shows through. Otherwise defaultColor is used.
                        val backgroundColor = if (getViewModel().pageBgGradientLD.value == null) {
                            defaultColor
                        } else {
                            ResourceUtils.getColor(R.color.color_transparent)
                        }
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED,
                            HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(backgroundColor),
                        )
                    }
                    else -> {}
                }
            }
            Resource.Status.ERROR -> {
                // May be null. It is passed on unchanged to the overlay and footer views.
                val errorMessage = resource.message
                when (getViewModel().requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        swipeRefreshLayout?.isRefreshing = false
                        // The overlay's data is changed in place and then set again. When getData
                        // returns null, setItem receives null.
                        nitroOverlay?.let { overlay ->
                            val data = overlay.getData()
                            if (data != null) {
                                data.setOverlayType(1)
                                data.setSizeType(5)
                                data.setNoContentViewData(createNoContentData(errorMessage))
                            }
                            overlay.setItem(data)
                        }
                    }
                    RequestType.LOAD_MORE -> {
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // Drop the shimmers that were added while loading
                            val shimmerIndex = getAdapter().items.indexOfFirst {
                                it is ShimmerSnippetV2ResCardType11
                            }
                            val items = getAdapter().items
                            if (shimmerIndex != -1) {
                                try {
                                    val shimmers = items.subList(shimmerIndex, items.size)
                                    items.removeAll(shimmers.toSet())
                                    getAdapter().k(shimmerIndex, getAdapter().itemCount)
                                } catch (e: Exception) {
                                    CommonsLogger.logException(e)
                                }
                            }
                        }
                        // The error footer is shown whether or not shimmers were found.
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            HomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultColor),
                            errorMessage,
                        )
                    }
                    RequestType.NORMAL -> {
                        nitroOverlay?.let { overlay ->
                            val data = overlay.getData()
                            if (data != null) {
                                data.setOverlayType(1)
                                data.setSizeType(5)
                                data.setNoContentViewData(createNoContentData(errorMessage))
                            }
                            overlay.setItem(data)
                        }
                    }
                    RequestType.FILTERS -> {
                        if (getViewModel().shouldReloadDataBelowFilter()) {
                            // With reload below filter, a filter error takes over the full page. A
                            // tap on the overlay refetches the whole page, not just the filtered
                            // part.
                            nitroOverlay?.let { overlay ->
                                val data = overlay.getData()
                                if (data != null) {
                                    data.setOverlayType(1)
                                    data.setSizeType(5)
                                    data.setNoContentViewData(createNoContentData(errorMessage))
                                }
                                overlay.setItem(data)
                            }
                            nitroOverlay?.setOverlayClickInterface {
                                getViewModel().refreshPageData()
                            }
                        } else {
                            getAdapter().updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.ERROR,
                                HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR(errorMessage),
                            )
                        }
                    }
                    RequestType.TAB_REFRESH -> {
                        val backgroundColor = if (getViewModel().pageBgGradientLD.value == null) {
                            defaultColor
                        } else {
                            ResourceUtils.getColor(R.color.color_transparent)
                        }
                        // Either colour is null when there is no context or the refresh error
                        // config lacks it.
                        val messageColor = context?.getColorFromData(
                            getViewModel().refreshErrorConfig?.message?.color,
                        )
                        val retryButtonColor = context?.getColorFromData(
                            getViewModel().refreshErrorConfig?.retryButton?.color,
                        )
                        getAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            HomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR(
                                errorMessage,
                                backgroundColor,
                                messageColor,
                                retryButtonColor,
                            ),
                        )
                    }
                    else -> {}
                }
                // Only when hosted in SearchV14BottomSheetFragment: the sheet is sized to the
                // container's height measured now. The update is posted so it runs after the
                // current frame.
                toroContainer?.let { container ->
                    val bottomSheet = parentFragment as? SearchV14BottomSheetFragment
                    if (bottomSheet != null) {
                        val measuredHeight = container.measuredHeight
                        bottomSheet.view?.post {
                            bottomSheet.setContentHeight(measuredHeight, true)
                        }
                    }
                }
                // Cleared after every error, whatever the request type.
                swipeRefreshLayout?.isRefreshing = false
            }
            else -> {}
        }
    }
}
