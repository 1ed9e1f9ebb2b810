package com.library.zomato.ordering.searchv14.viewmodels

import android.content.Context
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.smartmenu.helpers.ArSupportChecker
import com.zomato.commons.logging.CommonsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search page's server side: one page of results for the params asked, from get_search_results.
 * The request says whether this device can show dishes in AR, so the server can offer AR menus.
 */
class SearchViewModelImpl(
    private val listener: SearchViewModel.SearchViewModelListener?,
    private val context: Context,
) {
    private val api: SearchApi by lazy { CommonsKitHelper.getService(SearchApi::class.java) }

    /** The answer, or null when the call failed. */
    suspend fun fetchResults(params: HashMap<String, Any>): SearchAPIResponse? = withContext(Dispatchers.IO) {
        try {
            val isArCapable = if (ArSupportChecker.isArSupported()) "1" else "0"
            api.searchWithSpecs(SearchApi.searchResultsUrl, params, isArCapable, null).execute().body()
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            null
        }
    }
}
