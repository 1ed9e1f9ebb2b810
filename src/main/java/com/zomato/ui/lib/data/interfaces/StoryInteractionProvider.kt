/*
 * Two callbacks a page implements for story snippets: one takes a piggyback wrapper that is
 * already built, and the other takes the separate pieces of a tap.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** A page whose story snippets open the stories viewer. */
interface StoryInteractionProvider {
    fun openZStories(zStoriesWrapper: ZStoriesPiggybackWrapper)
    /**
     * Unlike openZStories, this receives the piggyback data as a list that may be null.
     */
    fun onStoryClicked(storyData: V2ImageTextSnippetDataType17, storySnippets: List<StorySnippet>, piggybackData: List<ZStoryPiggybackData>?)
}
