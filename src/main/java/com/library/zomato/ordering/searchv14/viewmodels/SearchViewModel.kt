package com.library.zomato.ordering.searchv14.viewmodels

import android.os.Parcelable
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.searchv14.data.ScrollToTopConfig
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.searchv14.data.StickyHeaderSnippetData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search results page's state: it asks [impl] for result pages (first page, load more, refresh,
 * a tab or filter change) and hands the curated rows to the page through [getDataProvider], with
 * [requestType] telling the page which part of its list the rows replace.
 */
class SearchViewModel(
    /** The page's SearchV14Activity.InitModel. */
    private val initModel: Serializable?,
    private val curator: SearchResultCurator,
    private val view: WeakReference<out SearchViewModelListener>,
    private val impl: SearchViewModelImpl,
) : ViewModel(), MenuPromoV2VR.Interaction, TabSnippetInteraction, BaseSnippetInteractionProvider,
    PillView.PillInteractionListener, PillView.ActionListener, ZV2ImageTextSnippetType59.Interaction {

    /** The page that shows this model's state: told when a result page brings tabs to draw. */
    interface SearchViewModelListener {
        fun onTabSnippetDataReady(
            baseTabSnippetData: BaseTabSnippet,
            searchText: String?,
            fromFilterShown: Boolean,
            shouldResetTabData: Boolean,
            sendZMetaDataId: Boolean?,
            isInitialLoad: Boolean?,
        )
    }

    /** The state of a search bar shown on a page: the text typed and whether a load runs for it. */
    data class SearchViewState(val keyword: String? = null, val isLoading: Boolean = false) : Serializable

    /** How a failed tab refresh shows its message and retry button. */
    class RefreshErrorConfig(val message: TextData? = null, val retryButton: ButtonData? = null) : Serializable

    /** The billboard over the results; [BillBoardInfo.media] holds the image or video it plays. */
    class BillBoardData(val billBoardInfo: BillBoardInfo? = null) : Serializable
    class BillBoardInfo(val media: BillBoardMedia? = null) : Serializable
    class BillBoardMedia(val mediaData: Any? = null) : Serializable

    class Factory(
        private val initModel: Serializable?,
        private val curator: SearchResultCurator,
        private val view: WeakReference<out SearchViewModelListener>,
        private val impl: SearchViewModelImpl,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(initModel, curator, view, impl) as T
    }

    var requestType: RequestType = RequestType.NORMAL
        private set
    var searchID: String? = null
        private set
    var searchKeyword: String? = null
    var hasMore = false
        private set
    /** Server's own keys for the next page (postback params); the page number rises with each page. */
    private var pageNumber = 0
    private var loadJob: Job? = null
    /** Filters the user applied, sent with every page; a tab's own filters are sent with its pages. */
    val appliedFilters = LinkedHashMap<String, Any?>()
    var selectedTabIndex = 0
        private set

    var enableAutoCompleteFlag = true
    var dontPropagateFilters = false
    var extraQueryParamsMap: HashMap<String, String>? = null
    var modalMap: HashMap<String, Any?> = HashMap()
    var baseTabSnippet: BaseTabSnippet? = null
    var refreshErrorConfig: RefreshErrorConfig? = null
    var footerData: UniversalFooterViewRenderer.FooterData? = null
    /** The list's scroll state saved with a preloaded response, restored once the rows are drawn. */
    var preFetchedResultCurrentState: Parcelable? = null
    @get:JvmName("addBounceBackField")
    var addBounceBackSnippetAction: AddBounceBackSnippetActionData? = null
    @get:JvmName("removeBounceBackField")
    var removeBounceBackSnippetAction: RemoveBounceBackSnippetActionData? = null
    var scrollToBounceBackSnippetAction: ScrollToBounceBackSnippetActionData? = null

    private val dataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    @get:JvmName("responseLD")
    val response = MutableLiveData<SearchAPIResponse?>()
    private val cachedSearchResponse = MutableLiveData<SearchAPIResponse?>()
    @get:JvmName("scrollToTopConfigLD")
    val scrollToTopConfigData = MutableLiveData<ScrollToTopConfig?>()
    @get:JvmName("pageBgGradientField")
    val pageBgGradientLD = MutableLiveData<GradientColorData?>()
    private val pageBgColorLD = MutableLiveData<ColorData?>()
    @get:JvmName("headerDataField")
    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData?>()
    @get:JvmName("billBoardField")
    val billBoardProvider = MutableLiveData<BillBoardData?>()
    private val goldToggleProvider = MutableLiveData<Any?>()
    private val shouldHideSearchIcon = MutableLiveData<Boolean>()
    private val shouldAddDummyBottomSpace = MutableLiveData<Boolean>()
    private val bannerSnippetData = MutableLiveData<SnippetResponseData?>()
    private val bannerHeaderSnippetData = MutableLiveData<SnippetResponseData>()
    private val universalListUpdateEvent = SingleLiveEvent<Any?>()
    private val updateItemEvent = SingleLiveEvent<Any?>()
    private val shouldShowElevation = MutableLiveData<Boolean>()
    private val shouldHideGradient = MutableLiveData<Boolean>()
    private val triggerBookmarkSuccessAction = SingleLiveEvent<Pair<Any?, ActionItemData?>>()
    private val bottomContainerData = MutableLiveData<SearchBottomContainer?>()
    private val searchBarData = MutableLiveData<SearchBarData?>()
    private val stickySnippetDataBelowSearchBar = MutableLiveData<SnippetResponseData?>()
    private val currentAppliedFiltersCount = MutableLiveData<Int?>()
    private val updateFilterPillsTextEvent = SingleLiveEvent<Any?>()
    private val showAeroBarEvent = SingleLiveEvent<Boolean?>()
    private val stickyHeaderSnippetData = MutableLiveData<StickyHeaderSnippetData?>()
    private val openLoginPageEvent = SingleLiveEvent<Void?>()
    private val itemToAddWithDelay = MutableLiveData<Any?>()
    private val zStories = MutableLiveData<Resource<ZStoriesResponseData>?>()
    /** The story the user last opened, and the state it was left in. */
    private val storyState = MutableLiveData<Any?>()
    /** Click actions the page is to run (resolved by the page, which holds the activity). */
    val actionEvent = SingleLiveEvent<ActionItemData?>()

    fun getDataProvider(): LiveData<Resource<List<UniversalRvData>>> = dataProvider
    fun getCachedSearchResponseLiveData(): LiveData<SearchAPIResponse?> = cachedSearchResponse
    fun getScrollToTopConfigData(): LiveData<ScrollToTopConfig?> = scrollToTopConfigData
    fun getPageBgGradientLD(): LiveData<GradientColorData?> = pageBgGradientLD
    fun getPageBgColorLD(): LiveData<ColorData?> = pageBgColorLD
    fun getHeaderDataLD(): LiveData<AutoSuggestionStateProviderData?> = headerDataLD
    fun getBillBoardProvider(): LiveData<BillBoardData?> = billBoardProvider
    fun getGoldToggleProvider(): LiveData<Any?> = goldToggleProvider
    fun getShouldHideSearchIcon(): LiveData<Boolean> = shouldHideSearchIcon
    fun getShouldAddDummyBottomSpace(): LiveData<Boolean> = shouldAddDummyBottomSpace
    fun getBannerSnippetData(): LiveData<SnippetResponseData?> = bannerSnippetData
    fun getBannerHeaderSnippetData(): LiveData<SnippetResponseData> = bannerHeaderSnippetData
    fun getUniversalListUpdateEvent(): LiveData<Any?> = universalListUpdateEvent
    fun getUpdateItemEvent(): LiveData<Any?> = updateItemEvent
    fun getShouldShowElevation(): LiveData<Boolean> = shouldShowElevation
    fun getShouldHideGradient(): LiveData<Boolean> = shouldHideGradient
    fun getTriggerBookmarkSuccessActionLiveData(): LiveData<Pair<Any?, ActionItemData?>> = triggerBookmarkSuccessAction
    fun getBottomContainerData(): LiveData<SearchBottomContainer?> = bottomContainerData
    fun getSearchBarData(): LiveData<SearchBarData?> = searchBarData
    fun getStickySnippetDataBelowSearchBar(): LiveData<SnippetResponseData?> = stickySnippetDataBelowSearchBar
    fun getCurrentAppliedFiltersCountLD(): LiveData<Int?> = currentAppliedFiltersCount
    fun getUpdateFilterPillsTextEvent(): LiveData<Any?> = updateFilterPillsTextEvent
    fun getShowAeroBarEvent(): LiveData<Boolean?> = showAeroBarEvent
    fun getStickyHeaderSnippetData(): LiveData<StickyHeaderSnippetData?> = stickyHeaderSnippetData
    fun getOpenLoginPageEvent(): LiveData<Void?> = openLoginPageEvent
    fun getItemToAddWithDelayLD(): LiveData<Any?> = itemToAddWithDelay

    /** The first page is drawn: the item held back for it (the bounce-back snippet) is now due. */
    fun triggerShowItemWithDelay() {
        itemToAddWithDelay.value = addBounceBackSnippetAction
    }
    fun getZStories(): LiveData<Resource<ZStoriesResponseData>?> = zStories
    fun getAddBounceBackSnippetAction(): AddBounceBackSnippetActionData? = addBounceBackSnippetAction
    fun getRemoveBounceBackSnippetAction(): RemoveBounceBackSnippetActionData? = removeBounceBackSnippetAction

    /** The first page of results for the page's keyword and filters; anything loading is dropped. */
    fun getInitialData() = load(RequestType.NORMAL, page = 0)

    /** Pull to refresh: the first page again, replacing the list. */
    fun refreshPageData() = load(RequestType.PULL_TO_REFRESH, page = 0)

    /** The next page, appended; nothing when the server said there is no more. */
    fun getLoadMoreData() {
        if (!hasMore || loadJob?.isActive == true) return
        load(RequestType.LOAD_MORE, pageNumber + 1)
    }

    /** Runs the last request again (after an error). */
    fun retry() = if (requestType == RequestType.LOAD_MORE) load(RequestType.LOAD_MORE, pageNumber + 1) else load(requestType, 0)

    /** The first page with the filters now applied. */
    fun getDataWithAppliedFilters() = load(RequestType.FILTERS, page = 0)

    /** A tab or filter changed: its first page replaces the list, or only the rows below the filter when [tabRefresh]. */
    fun refreshPageWithTabAndFilter(tabRefresh: Boolean) = load(if (tabRefresh) RequestType.TAB_REFRESH else RequestType.FILTERS, page = 0)

    /** The rows below the filter pills are reloaded for the tab at [index]. */
    fun reloadDataBelowFilter(index: Int) {
        selectedTabIndex = index
        load(RequestType.TAB_REFRESH, page = 0)
    }

    /** The first call of a tab; [shouldResetTabData] drops the filters the last tab had. */
    fun makeInitTabCall(fromFilterShown: Boolean, shouldResetTabData: Boolean, sendZMetaDataId: Boolean?, fromRefresh: Boolean) {
        if (shouldResetTabData && !dontPropagateFilters) appliedFilters.clear()
        load(if (fromRefresh) RequestType.PULL_TO_REFRESH else RequestType.TAB_REFRESH, page = 0)
    }

    /** Rows below the filter are reloaded only when a tab snippet splits the page. */
    fun shouldReloadDataBelowFilter(): Boolean = hasTabSnippetActive()
    fun shouldAllowInitTabCall(): Boolean = hasTabSnippetActive()
    fun hasTabSnippetActive(): Boolean = baseTabSnippet != null
    fun shouldShowFooter(): Boolean = footerData != null || !hasMore
    /** With tabs over the list, the rail hides on scrolling down so the tabs keep their room. */
    fun shouldHideRailOnScrollDown(default: Boolean): Boolean = hasTabSnippetActive() || default

    /** The filters the shown results were found with, and the ones the page's common filter rail shows. */
    var filterInfo: SearchData.FilterInfo? = null
        private set
    var commonFilterInfo: SearchData.FilterInfo? = null
        private set

    /** Takes a response's page state (search id, more pages, bar, header, scroll-to-top tag, sticky header) as a first page's. */
    fun updateSearchResponse(answer: SearchAPIResponse?) {
        answer ?: return
        hasMore = answer.hasMore == true
        answer.searchID?.let { searchID = it }
        response.value = answer
        answer.searchBarData?.let { searchBarData.value = it }
        answer.headerData?.let { headerDataLD.value = it }
        scrollToTopConfigData.value = answer.scrollToTopConfig
        stickyHeaderSnippetData.value = answer.stickyHeaderData
    }

    fun setFilterInfo(info: SearchData.FilterInfo?) {
        filterInfo = info
    }

    /** The common filter rail shows [info]'s filters: its pills' texts are told to update. */
    fun updateCommonFilterList(info: SearchData.FilterInfo?) {
        commonFilterInfo = info
        updateFilterPillsTextEvent.value = info
    }

    /** The rows of [results], the result snippets of [answer]. */
    fun buildSearchItems(answer: SearchAPIResponse?, results: List<SnippetResponseData>?): List<UniversalRvData> =
        SearchResultCurator.curateSearchResults(results ?: answer?.results)

    /** A preloaded response is used once: later loads go to the server. */
    fun resetPreloadedResponse() {
        preFetchedResultCurrentState = null
        cachedSearchResponse.value = null
    }

    /** Shows a response fetched before the page opened, as its first page. */
    fun setInitialSearchResponse(response: SearchAPIResponse) {
        requestType = RequestType.NORMAL
        cachedSearchResponse.value = response
        onResponse(response, page = 0)
    }

    fun onInitialDataRendered() {
        preFetchedResultCurrentState = null
    }

    /** The applied filters, less any the page must not pass on to auto-suggest. */
    fun createStrippedFilter(): HashMap<String, Any?> = if (dontPropagateFilters) HashMap() else HashMap(appliedFilters)

    fun onUpdateStoryState(storyData: Any?) {
        storyState.value = storyData
    }

    fun triggerBookmarkSuccessAction(resCard: Any?, action: ActionItemData?) {
        triggerBookmarkSuccessAction.value = resCard to action
    }

    fun handleAddBounceBackSnippetAction(data: AddBounceBackSnippetActionData?) {
        addBounceBackSnippetAction = data
    }

    fun handleRemoveBounceBackSnippetAction(data: RemoveBounceBackSnippetActionData?) {
        removeBounceBackSnippetAction = data
    }

    fun handleScrollToBounceBackSnippetAction(data: ScrollToBounceBackSnippetActionData?) {
        scrollToBounceBackSnippetAction = data
    }

    /** A click action of the page: a login-only one opens login, the others go to the page to run. */
    fun performAction(action: ActionItemData?) {
        if (action == null) return
        if (action.actionType == "open_login") openLoginPageEvent.value = null else actionEvent.value = action
    }

    /**
     * A tapped filter pill (the search bar's filter button): the filter its modal key names is put
     * on, or taken off when it is on, and the first page loads again with the filters now applied.
     */
    fun onFilterPillClicked(modalKey: String?, state: FilterActionData.FilterButtonState?) {
        modalKey ?: return
        if (appliedFilters.containsKey(modalKey)) appliedFilters.remove(modalKey) else appliedFilters[modalKey] = true
        getDataWithAppliedFilters()
    }

    /** A tapped tab becomes the page's tab and its rows are loaded below the filter. */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?) {
        baseTabSnippet = baseTabSnippetData
        reloadDataBelowFilter(index ?: 0)
    }

    /** The tab that lost its selection needs nothing: the tapped one's load replaces its rows. */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) = Unit

    override fun onTabLayoutScrolled(position: Int) = Unit

    override fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?) = performAction(clickAction)

    private fun load(type: RequestType, page: Int) {
        loadJob?.cancel()
        requestType = type
        if (type != RequestType.LOAD_MORE) dataProvider.value = Resource.loading()
        val params = HashMap<String, Any>().apply {
            searchKeyword?.let { put("keyword", it) }
            put("page", page)
            put("tab_index", selectedTabIndex)
            searchID?.takeIf { page > 0 }?.let { put("search_id", it) }
            if (appliedFilters.isNotEmpty()) put("filters", HashMap(appliedFilters))
            extraQueryParamsMap?.let { putAll(it) }
        }
        loadJob = viewModelScope.launch {
            val answer = impl.fetchResults(params)
            if (answer == null || answer.status != "success") {
                dataProvider.value = Resource.error(answer?.message)
            } else {
                onResponse(answer, page)
            }
        }
    }

    private fun onResponse(answer: SearchAPIResponse, page: Int) {
        pageNumber = page
        hasMore = answer.hasMore == true
        answer.searchID?.let { searchID = it }
        if (page == 0) {
            response.value = answer
            answer.searchBarData?.let { searchBarData.value = it }
            answer.headerData?.let { headerDataLD.value = it }
            scrollToTopConfigData.value = answer.scrollToTopConfig
            stickyHeaderSnippetData.value = answer.stickyHeaderData
        }
        val items = SearchResultCurator.curateSearchResults(answer.results)
        // A first page's tab row becomes the page's tabs, and the page is told of them once it has the
        // rows; a tab's own load (TAB_REFRESH) keeps the tabs it was asked for.
        val tabsArrived = page == 0 && requestType != RequestType.TAB_REFRESH
        if (tabsArrived) baseTabSnippet = items.filterIsInstance<BaseTabSnippet>().firstOrNull()
        dataProvider.value = Resource.success(items)
        if (tabsArrived) baseTabSnippet?.let { view.get()?.onTabSnippetDataReady(it, searchKeyword, false, false, null, true) }
    }

    /** The user pulled the list down: the first page is loaded again (refreshPageData). */
    fun onPullToRefresh() = refreshPageData()
    // ---- The page's rows call back here: each tap runs its click action ----

    override fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?) = performAction(clickAction)

    override fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?) = performAction(clickAction)

    override fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?) = performAction(clickAction)

    override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = performAction(clickAction)

    override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) = performAction(iconData.clickAction)

    override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = performAction(clickAction)

    override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = performAction(clickAction)

    override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = performAction(clickAction)

    /** An impression action is run like a tap (it is how a row asks for one on show). */
    override fun onSnippetImpression(impressionAction: ActionItemData) = performAction(impressionAction)

    override fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?,
        pageId: String?,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?,
    ) = performAction(actionData)

    /** The overlay's retry loads the page again. */
    override fun onRefresh(data: NitroOverlayData?) = retry()

    override fun onV2ImageTextSnippetType59Clicked(clickAction: ActionItemData?) = performAction(clickAction)

    /** Accordion rows' actions, handled by the page one at a time in the order they come. */
    val accordionSnippetActionDataChannel = Channel<ActionItemData?>(Channel.UNLIMITED)

    fun handleAccordionSnippetAction(actionData: ActionItemData?) = performAction(actionData)
}
