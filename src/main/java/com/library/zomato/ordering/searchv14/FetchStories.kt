/*
 * Suspend extension that passes a stories response to StoriesHelper along with the fragment's
 * adapter, story snippets and header data, and then marks the header snippet as clicked in the
 * adapter.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.lang.ref.WeakReference
import kotlin.reflect.q

internal suspend fun SearchV14Fragment.fetchStories(resource: Resource<ZStoriesResponseData>?) {
    context?.let {
        // Reading the lateinit communicator fails fast when it has not been initialised
        q.g ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        // The non-null assertion means a null resource throws here whenever a context is attached.
        // storySnippets is passed as null if it is not a mutable list.
        StoriesHelper.handleStoriesResponse(WeakReference(it), adapter, (storySnippets as? MutableList<UniversalRvData?>?), resource!!, headerSnippetData, "ExampleApp")
    }
    // This runs even when the fragment has no context, so the clicked status is updated in both
    // cases.
    StoriesHelper.updateSnippetStatus(adapter, ProgressiveImageView.Status.CLICKED, headerSnippetData?.id, false)
}
