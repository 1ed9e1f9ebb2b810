package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

/** A search response fetched ahead of its screen. */
class PrefetchedResultModel(val searchResponse: SearchAPIResponse? = null)
