package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

/** Hands each stories response to [fetchStories], in the fragment's scope. */
internal class ObserveStoriesData1(private val fragment: SearchV14Fragment) : (Resource<ZStoriesResponseData>?) -> Unit {
    override fun invoke(resource: Resource<ZStoriesResponseData>?) {
        fragment.launch { fragment.fetchStories(resource) }
    }
}
