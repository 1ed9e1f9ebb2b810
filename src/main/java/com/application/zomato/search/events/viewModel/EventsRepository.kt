package com.application.zomato.search.events.viewModel

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource

/**
 * The events page's source of events, a page at a time: the state of its last request, the
 * collection loaded so far, and the fetch of the next page.
 */
interface EventsRepository {
    val responseLiveData: LiveData<Resource<EventCollectionData>>
    val eventCollectionData: EventCollectionData?
    fun fetchNextPage()
}

/** The events loaded so far; [hasMore] is 1 while the server has another page. */
data class EventCollectionData(
    val events: List<Any>?,
    val hasMore: Int,
)
