package com.library.zomato.ordering.zomatoAwards.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.library.zomato.ordering.zomatoAwards.repo.ZomatoAwardsRepo
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.Resource
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The awards page: the page's snippets (by id, and the first as its header), an award's details,
 * and votes, all through the repository's LiveData.
 */
class ZomatoAwardsViewModel(private val repo: ZomatoAwardsRepo) : ViewModel(), ZomatoAwardsViewModelContract {

    private var pageData: ZomatoAwardsFragment.PageData? = null
    override var requestType: ZomatoAwardsFragment.Companion.RequestType? = null
        private set

    override val snippetListMap = HashMap<String, List<SnippetResponseData>>()
    override val snippetMap = HashMap<String, SnippetResponseData>()
    override val uiEventLD = MutableLiveData<Any?>()
    override val actionEventLD = MutableLiveData<Any?>()
    override val pageEventLD = MutableLiveData<Any?>()
    override val isLoadingLD = MutableLiveData<Boolean>()
    override val isRefreshingLD = MutableLiveData<Boolean>()
    override val locationSearchConfig = LocationSearchActivityStarterConfig()
    override var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)

    override val rvItemsLD = MediatorLiveData<ArrayList<UniversalRvData>>().apply {
        addSource(repo.awardsLiveData) { resource ->
            isLoadingLD.value = resource.status == Resource.Status.LOADING
            if (resource.status != Resource.Status.LOADING) isRefreshingLD.value = false
            if (resource.status == Resource.Status.SUCCESS) {
                val results = resource.data?.response?.results.orEmpty()
                snippetMap.clear()
                results.forEach { snippet -> snippet.id?.let { snippetMap[it] = snippet } }
                snippetListMap[KEY_PAGE] = results
                value = SearchResultCurator.curateSnippets(results)
            }
        }
    }

    override val headerDataLD: LiveData<SnippetResponseData> = MediatorLiveData<SnippetResponseData>().apply {
        addSource(repo.awardsLiveData) { resource -> resource.data?.response?.results?.firstOrNull()?.let { value = it } }
    }

    override val awardDetailsLD = MediatorLiveData<ZomatoAwardsApiData>().apply {
        addSource(repo.awardDetailLiveData) { resource -> if (resource.status == Resource.Status.SUCCESS) value = resource.data }
    }

    override val voteResultLD = MediatorLiveData<VoteApiData>().apply {
        addSource(repo.voteResultsLiveData) { resource -> if (resource.status == Resource.Status.SUCCESS) value = resource.data }
    }

    override val voteFailureLD = MediatorLiveData<String>().apply {
        addSource(repo.voteFailureLiveData) { value = it }
    }

    override fun setPageData(pageData: ZomatoAwardsFragment.PageData?) {
        this.pageData = pageData
    }

    override fun getPageData(): ZomatoAwardsFragment.PageData? = pageData

    override fun updateRequestType(requestType: ZomatoAwardsFragment.Companion.RequestType?) {
        this.requestType = requestType
    }

    @JvmName("currentRequestType")
    fun getRequestType(): ZomatoAwardsFragment.Companion.RequestType? = requestType

    override fun loadData() = fetchAwards(ZomatoAwardsFragment.Companion.RequestType.TYPE_INITIAL)

    /** Loads the page with the page data's post body. */
    fun fetchAwards(requestType: ZomatoAwardsFragment.Companion.RequestType) {
        updateRequestType(requestType)
        if (requestType == ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH) isRefreshingLD.value = true
        repo.fetchAwards(pageData?.postBody)
    }

    fun onRefresh() = fetchAwards(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)

    /** An award category (a tab) of the page, by the id of its row. */
    class AwardCategory(val id: String?) {
        val tabId: String? get() = id
    }

    /** The category the user is on; none until one is picked. */
    var selectedCategoryId: String? = null

    fun getSelectedCategory(): AwardCategory? = selectedCategoryId?.let { AwardCategory(it) }

    fun getSelectedTab(): AwardCategory? = getSelectedCategory()

    /** A refresh was asked for: the next load is a refresh. */
    fun onRefreshed() = updateRequestType(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)

    override fun fetchAwardDetails(postUrl: String?, awardId: String?, restoId: String?) =
        repo.fetchAwardDetails(postUrl, awardId, restoId)

    override fun getRvItems(): ArrayList<*>? = rvItemsLD.value

    /** The items whose data mentions [text] (case aside); all of them for an empty text. */
    override fun getFilteredItems(text: String?, jsonDataList: List<*>?): ArrayList<*>? {
        val list = jsonDataList ?: return null
        if (text.isNullOrEmpty()) return ArrayList(list)
        val gson = CommonsKitHelper.getGson()
        return ArrayList(list.filter { it != null && gson.toJson(it).contains(text, ignoreCase = true) })
    }

    override fun vote(actionItemData: ActionItemData?, voteType: String?) {
        voteApiHelperData = Pair(actionItemData, voteType)
        repo.vote(actionItemData, voteType)
    }

    companion object {
        const val KEY_PAGE = "page"
    }
}
