package com.library.zomato.ordering.home

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The home list's page state. Each page request is published on [pageRequest] with the kind of
 * request that caused it; the fragment loads the page and shows the matching progress.
 */
open class HomeListViewModel : com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel() {

    companion object {
        /** Rows asked for a page of the feed. */
        const val PAGE_SIZE = 4
    }

    enum class RequestType { NORMAL, PULL_TO_REFRESH, SEARCH_REFRESH }

    var requestType: RequestType = RequestType.NORMAL
        private set

    val pageRequest: MutableLiveData<RequestType> = MutableLiveData()

    /** Fires when an item held back for a delay is due to be shown. */
    val showItemWithDelayEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /** Click actions of the list, for the fragment to run. */
    val clickActionEvent: SingleLiveEvent<ActionItemData?> = SingleLiveEvent()

    /** The tab whose feed this is (its id goes with each page asked for), and the page to ask for next. */
    var tabId: String? = null
    private var nextPage = 0
    private var generation = 0

    /** Each page of the feed as it loads: its rows, or an error with the server's text. */
    val pageLD = MutableLiveData<com.zomato.commons.network.Resource<List<UniversalRvData>>>()

    /** Loads the feed again from its first page. */
    fun loadPage(type: RequestType = RequestType.NORMAL) {
        requestType = type
        pageRequest.value = type
        nextPage = 0
        generation++
        loadMore()
    }

    /** Asks for the feed's next page, at the place the home was loaded for; while the home loads there is none, and its arrival loads the feed. */
    fun loadMore() {
        val page = nextPage
        val gen = generation
        val location = com.application.zomato.tabbed.home.HomeRepoProvider.getRepository().homeLiveData.value?.data?.location ?: return
        val url = "${com.application.zomato.tabbed.home.HomeRepo.FEED_URL}?lat=${location.lat}&lon=${location.lon}"
        viewModelScope.launch {
            val resource = try {
                com.application.zomato.tabbed.home.HomeRepo.toResource(com.application.zomato.tabbed.home.HomeDataFetcherImpl().fetchHomePage(url, page, PAGE_SIZE, tabId))
            } catch (e: Exception) {
                com.zomato.commons.network.Resource.error(e.message ?: "")
            }
            if (gen != generation) return@launch
            val data = resource.data
            // A first page with no rows is shown as the no-content view, with the server's text.
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS && data != null && !(page == 0 && data.results.isNullOrEmpty())) {
                nextPage = page + 1
                updateHasMore(data.hasMore == true)
                updateStorySnippets(data.results)
                pageLD.value = com.zomato.commons.network.Resource.success(extractRvDataFromResult(data.results, null))
            } else {
                pageLD.value = com.zomato.commons.network.Resource.error(data?.subTitle ?: resource.message ?: "")
            }
        }
    }

    fun onPullToRefresh() = loadPage(RequestType.PULL_TO_REFRESH)

    fun onSearchRefresh() = loadPage(RequestType.SEARCH_REFRESH)

    fun triggerShowItemWithDelay() {
        showItemWithDelayEvent.value = null
    }

    fun handleClickAction(action: ActionItemData?, view: View? = null) {
        clickActionEvent.value = action
    }

    /** The list's filter pills changed: the page loads again with them. */
    override fun refreshWithAppliedFilters() = loadPage()

    /** Opens the filter sheet for the list's filters, over the list's screen. */
    override fun openFilterDialog(screenName: String?) {
        val context = injectDialogContext() ?: return
        unnamed.FilterKit.communicator?.openFilterDialog(context, this, screenName)
    }

    /** Whether each toggle (bookmark) of the list is on, by the snippet it sits in. */
    val bookmarkStateLD = MutableLiveData<Pair<String, Boolean>>()

    /** A signed-in user switched the toggle [data] of the snippet [sourceId]: its new state is kept and published. */
    fun checkAndUpdateBookmarkState(data: com.zomato.ui.lib.data.button.ToggleButtonData?, sourceId: String) {
        data ?: return
        val selected = data.isSelected != true
        data.isSelected = selected
        bookmarkStateLD.value = sourceId to selected
    }

    /** The stories of a story snippet as they load, with the snippet's id. */
    val zStoryDetailsLD = MutableLiveData<com.zomato.commons.network.Resource<Pair<String?, com.zomato.android.zcommons.zStories.data.ZStoriesResponseData?>>?>()

    /** Loads the stories of the story snippet [id] with its action's [postBody]. */
    fun getZStoryDetails(id: String?, postBody: String?) {
        zStoryDetailsLD.value = com.zomato.commons.network.Resource.loading(id to null)
        viewModelScope.launch {
            zStoryDetailsLD.value = try {
                val response = com.zomato.commons.network.retrofit.RetrofitHelper.createService(com.application.zomato.tabbed.home.HomeService::class.java, "Zomato")
                    .fetchZStories(com.application.zomato.tabbed.home.HomeRepo.STORIES_URL, id, postBody)
                val body = response.body()
                if (response.isSuccessful && body != null) com.zomato.commons.network.Resource.success(id to body)
                else com.zomato.commons.network.Resource.error(response.message(), id to null)
            } catch (e: Exception) {
                com.zomato.commons.network.Resource.error(e.message ?: "", id to null)
            }
        }
    }

    /** The interactive snippet's button call carries the button's [buttonState] in its post body. */
    fun modifyPostBodyInteractiveSnippetType1(action: ActionItemData, buttonState: String?) {
        val apiCall = action.actionData as? com.zomato.ui.atomiclib.data.action.ApiCallActionData ?: return
        val body = try {
            org.json.JSONObject(apiCall.postBody ?: "{}")
        } catch (e: org.json.JSONException) {
            org.json.JSONObject()
        }
        apiCall.postBody = body.put("button_state", buttonState).toString()
    }

    /** The header rows over the list, from the last search response. */
    val topHeaderItemsLD = MutableLiveData<com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData?>()

    fun sendTopHeaderItems(response: com.library.zomato.ordering.searchv14.data.SearchAPIResponse?) {
        topHeaderItemsLD.value = response?.headerData
    }

    /** The search bar over the list. */
    val searchBarDataLD = MutableLiveData<com.zomato.commons.network.Resource<com.zomato.ui.atomiclib.data.SearchBarData?>>()

    fun sendSearchBarData(data: com.zomato.commons.network.Resource<com.zomato.ui.atomiclib.data.SearchBarData?>) {
        searchBarDataLD.value = data
    }

    /** Takes a response's paging: whether more pages follow. */
    fun updateInformationFromResponse(response: com.library.zomato.ordering.searchv14.data.SearchAPIResponse?) {
        response ?: return
        updateHasMore(response.hasMore == true)
    }

    /** The filters the list's common filter rail shows. */
    val commonFilterInfoLD = MutableLiveData<com.zomato.android.zcommons.filters.data.SearchData.FilterInfo?>()

    fun updateCommonFilterList(info: com.zomato.android.zcommons.filters.data.SearchData.FilterInfo?) {
        commonFilterInfoLD.value = info
    }

    /** The list's snippets that hold stories. */
    val storySnippetsLD = MutableLiveData<List<com.zomato.ui.lib.snippets.SnippetResponseData>>()

    fun updateStorySnippets(results: List<com.zomato.ui.lib.snippets.SnippetResponseData>?) {
        storySnippetsLD.value = results.orEmpty().filter { it.snippetData is com.zomato.android.zcommons.zStories.data.ZStoriesResponseData }
    }

    /** The tooltips to show over the list's snippets, from the last response. */
    val tooltipsLD = MutableLiveData<List<com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData>?>()

    /** The rows of [results]; [tooltips] are kept for the snippets they point at. */
    fun extractRvDataFromResult(
        results: List<com.zomato.ui.lib.snippets.SnippetResponseData>?,
        tooltips: List<com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData>?
    ): List<UniversalRvData> {
        tooltipsLD.value = tooltips
        return com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator.curateSearchResults(results)
    }

    /** A collapsible section of the list: the rows it always shows, and the rows it adds when expanded. */
    class CollapsibleSection(val collapsedItems: List<UniversalRvData>, val expandedItems: List<UniversalRvData>)

    /** The list's collapsible sections, by the id of their "see more" button. */
    val collapsibleSections = HashMap<String, CollapsibleSection>()

    private val expandedSections = HashSet<String>()

    fun isExpanded(snippetId: String): Boolean = snippetId in expandedSections

    fun getExpandedData(snippetId: String): List<UniversalRvData>? = collapsibleSections[snippetId]?.expandedItems

    fun getCollapsedData(snippetId: String): List<UniversalRvData>? = collapsibleSections[snippetId]?.collapsedItems

    /** The section [snippetId] was expanded or collapsed: its state is kept and the change tracked from [source]. */
    fun trackExpandCollapse(expanded: Boolean, source: String?, snippetId: String) {
        if (expanded) expandedSections.add(snippetId) else expandedSections.remove(snippetId)
        com.library.zomato.jumbo2.Jumbo.trackEvent(if (expanded) "SectionExpanded" else "SectionCollapsed", source, snippetId, null, null)
    }
}
