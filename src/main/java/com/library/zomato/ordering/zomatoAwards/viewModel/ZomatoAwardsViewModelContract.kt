/*
 * Lists what an awards screen's view model exposes: observable LiveData for list items, header,
 * loading, refreshing, vote results and vote failures, plus calls that load data, fetch details,
 * filter items and vote. The MediatorLiveData fields can merge other LiveData sources into one
 * observable value.
 */
package com.library.zomato.ordering.zomatoAwards.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.Pair
import java.util.ArrayList
import java.util.HashMap

interface ZomatoAwardsViewModelContract {
    val snippetListMap: HashMap<String, List<SnippetResponseData>>
    val uiEventLD: MutableLiveData<*>
    val awardDetailsLD: MediatorLiveData<ZomatoAwardsApiData>
    val actionEventLD: MutableLiveData<*>
    val snippetMap: HashMap<String, SnippetResponseData>
    val rvItemsLD: MediatorLiveData<ArrayList<UniversalRvData>>
    val voteFailureLD: MediatorLiveData<String>
    val voteResultLD: MediatorLiveData<VoteApiData>
    val isLoadingLD: MutableLiveData<Boolean>
    val locationSearchConfig: LocationSearchActivityStarterConfig
    /**
     * Matches the two arguments of vote, the action item and the vote type, as one value.
     */
    var voteApiHelperData: Pair<ActionItemData?, String?>
    val headerDataLD: LiveData<SnippetResponseData>
     val isRefreshingLD: MutableLiveData<Boolean>
    val requestType: ZomatoAwardsFragment.Companion.RequestType?
    val pageEventLD: MutableLiveData<*>

    /**
     * setPageData and getPageData store and return the fragment's PageData, which may be null.
     */
    fun setPageData(pageData: ZomatoAwardsFragment.PageData?)
    fun fetchAwardDetails(postUrl: String?, awardId: String?, restoId: String?)
    fun getPageData(): ZomatoAwardsFragment.PageData?
    fun updateRequestType(requestType: ZomatoAwardsFragment.Companion.RequestType?)
    fun getRvItems(): ArrayList<*>?
    fun getFilteredItems(text: String?, jsonDataList: List<*>?): ArrayList<*>?
    fun vote(actionItemData: ActionItemData?, voteType: String?)
    fun loadData()
}
