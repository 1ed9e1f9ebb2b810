/*
 * Declares the calls behind typed search: each fetch takes a keyword or filter params plus
 * BaseAPIData and a callback, and three of the request kinds each have their own cancel method.
 * The blank state can also be read back without a callback.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModelCallback
import com.zomato.android.zcommons.search.data.BaseAPIData
import com.zomato.commons.network.NetworkCallback

/** The search page's typing-time calls: suggestions, completions, blank state and catalogues. */
interface AutoSuggestRepo {
    fun cancelAutoSuggest()
    fun cancelCatalog()
    fun cancelAutoComplete()
    /**
     * Unlike the other fetches, completions report to a SearchViewModelCallback, the type
     * AutoCompleteCallback wraps.
     */
    fun fetchAutoComplete(keyword: String, filterParams: Map<String, Any?>?, callback: SearchViewModelCallback?, baseAPIData: BaseAPIData?)
    fun fetchBlankState(filterParams: Map<String, Any?>?, callback: NetworkCallback<in SearchBlankStateAPIResponse>?, baseAPIData: BaseAPIData?)
    /**
     * Only suggestions take boostAcEntity, which may be null.
     */
    fun fetchAutoSuggest(keyword: String, boostAcEntity: Boolean?, filterParams: Map<String, Any?>?, callback: NetworkCallback<in AutoSuggestAPIResponse>?, baseAPIData: BaseAPIData?)
    /**
     * Gives the blank state directly, possibly null, with no callback.
     */
    fun getBlankState(): SearchBlankStateAPIResponse?
    fun fetchCatalog(keyword: String?, params: HashMap<String, Any?>?, callback: AutoSuggestViewModel.Callback?)
}
