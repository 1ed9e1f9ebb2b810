package com.zomato.dining.search.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The dining search page's state: its last response, its filters and its result rows. */
class DiningSearchViewModel : ViewModel() {
    val searchResponseLD = MutableLiveData<SearchAPIResponse?>()

    /** The filters the shown results were found with. */
    var filterInfo: SearchData.FilterInfo? = null
        private set

    /** The filters the page's common filter rail shows. */
    val commonFilterInfoLD = MutableLiveData<SearchData.FilterInfo?>()

    fun updateSearchResponse(answer: SearchAPIResponse?) {
        searchResponseLD.value = answer
    }

    fun setFilterInfo(info: SearchData.FilterInfo?) {
        filterInfo = info
    }

    fun updateCommonFilterList(info: SearchData.FilterInfo?) {
        commonFilterInfoLD.value = info
    }

    /** The rows of [results], the result snippets of [answer]. */
    fun buildSearchItems(answer: SearchAPIResponse?, results: List<SnippetResponseData>?): List<UniversalRvData> =
        SearchResultCurator.curateSearchResults(results ?: answer?.results)
}
