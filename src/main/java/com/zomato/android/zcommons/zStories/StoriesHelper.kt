package com.zomato.android.zcommons.zStories

import android.content.Context
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

/**
 * The story bubbles of a list: their ring state (unclicked, loading, clicked) and the opening of
 * the stories viewer once a tapped story's fetch answers.
 */
object StoriesHelper {

    /** Ids of the stories seen in this run, so a list drawn again shows them as clicked. */
    @JvmStatic
    val clickedStories: LinkedHashSet<String> = LinkedHashSet()

    /** Sets the ring of the story bubble [id] in [adapter]; [notify] false redraws it without a change payload. */
    @JvmStatic
    fun updateStoryStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, id: String?, notify: Boolean) {
        if (id == null) return
        if (status == ProgressiveImageView.Status.CLICKED) clickedStories.add(id)
        adapter ?: return
        for (position in 0 until adapter.itemCount) {
            val story = adapter.getItem(position) as? V2ImageTextSnippetDataType17 ?: continue
            if (story.id != id) continue
            story.progressiveImageData?.setLoadingState(status)
            if (notify) adapter.notifyPayload(position, status) else adapter.notifyItemChanged(position)
        }
    }

    @JvmStatic
    fun updateSnippetStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, id: String?, notify: Boolean) =
        updateStoryStatus(adapter, status, id, notify)

    @JvmStatic
    fun updateStoryLoadingState(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, id: String?, notify: Boolean) =
        updateStoryStatus(adapter, status, id, notify)

    /**
     * The tapped story's fetch answered: on success the viewer opens at that story among
     * [storySnippets] and its bubble turns clicked; on an error, or with no stories, the bubble
     * goes back to unclicked. Nothing opens once the screen's context is gone.
     */
    @JvmStatic
    fun handleStoriesResponse(
        contextRef: WeakReference<Context>,
        adapter: UniversalAdapter?,
        storySnippets: MutableList<UniversalRvData?>?,
        resource: Resource<ZStoriesResponseData>,
        tappedStory: V2ImageTextSnippetDataType17?,
        tag: String,
    ) {
        val stories = resource.data?.stories
        when {
            resource.status == Resource.Status.LOADING ->
                updateStoryStatus(adapter, ProgressiveImageView.Status.LOADING_CLICKED, tappedStory?.id, false)
            resource.status == Resource.Status.SUCCESS && !stories.isNullOrEmpty() -> {
                val context = contextRef.get() ?: return
                val startIndex = storySnippets?.indexOf(tappedStory)?.takeIf { it in stories.indices } ?: 0
                updateStoryStatus(adapter, ProgressiveImageView.Status.CLICKED, tappedStory?.id, false)
                ZStoriesActivity.start(context, ZStoriesPiggybackWrapper(stories, startIndex, resource.data?.orientation), tag)
            }
            else -> updateStoryStatus(adapter, ProgressiveImageView.Status.UNCLICKED, tappedStory?.id, false)
        }
    }
}
