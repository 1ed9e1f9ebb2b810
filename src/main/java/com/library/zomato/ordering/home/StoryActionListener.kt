/*
 * Callbacks for a clicked story and for a changed story position.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.OpenStoryClickActionData

interface StoryActionListener {
    fun onStoryClicked(storyId: String?, requestSrc: String?, actionData: OpenStoryClickActionData?)
    fun onStoryPositionChanged(pos: Int)
}
