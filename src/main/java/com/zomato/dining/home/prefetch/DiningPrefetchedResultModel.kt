package com.zomato.dining.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A dining search response fetched ahead of its screen, with the filters it was asked with and its result snippets. */
class DiningPrefetchedResultModel(
    val searchResponse: SearchAPIResponse? = null,
    val filterInfo: SearchData.FilterInfo? = null,
    val results: List<SnippetResponseData>? = searchResponse?.results,
)
