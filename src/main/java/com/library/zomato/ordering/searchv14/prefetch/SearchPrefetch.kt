/*
 * Declares what a search prefetcher must provide: a prefetched result held both directly and in
 * MutableLiveData, tab ids and selection state, a loading flag, a saved Parcelable scroll state,
 * string-to-string query and request maps, and invalidate and clearCache to drop that state.
 */
package com.library.zomato.ordering.searchv14.prefetch

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType

import kotlinx.coroutines.CoroutineScope

interface SearchPrefetch {
    fun getPrefetchHelper(): HomeListPrefetchHelper
    fun getResultLiveData(): MutableLiveData<PrefetchedResultModel>
    fun getPrefetchedResult(): PrefetchedResultModel?
    fun setTabSelection(requestType: RequestType, tabId: String?, subTabId: String?)
    fun setTabIds(tabIds: Set<String>)
    fun matches(keyword: String?, searchKey: String?): Boolean
    fun setLoading(loading: Boolean?)
    /**
     * Receives a SearchAPIResponse that was already fetched rather than a request to make, and
     * both the scope and the request type may be null.
     */
    fun prefetchSearch(lifecycleScope: CoroutineScope?, result: SearchAPIResponse, requestTypeNew: RequestType?)
    fun getQueryParams(): HashMap<String, String>
    fun getTabId(): String?
    fun restoreState(scrollState: Parcelable?)
    fun setFromAutoSuggest(fromAutoSuggest: Boolean?)
    fun getPendingPair(): Pair<String, String>?
    fun getTabEntities(): HashMap<String, Set<String>>
    fun setSelectedTabs(selectedTabs: Set<String>)
    fun getRequestParams(): HashMap<String, String>
    fun isPrefetchAvailable(): Boolean
    fun getSavedState(): Parcelable?
    fun setTabId(tabId: String?)
    fun setTabActive(tabId: String?, active: Boolean)
    fun invalidate()
    fun setListener(listener: HomeListPrefetchHelper.PrefetchListener?)
    fun isPrefetched(requestType: RequestType?): Boolean
    fun getSelectedTabId(): String
    fun clearCache()
}
