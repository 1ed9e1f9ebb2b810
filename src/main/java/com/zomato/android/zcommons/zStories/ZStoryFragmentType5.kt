package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData

/** A story with an action: its action tap goes to [storyInteraction]; it can move the viewer on or close it. */
class ZStoryFragmentType5 : Fragment() {

    /** Told when the story's action is tapped. */
    fun interface StoryInteraction {
        fun onStoryActionClicked(storyData: ZStoryPiggybackData?)
    }

    var storyInteraction: StoryInteraction? = null
    var storyData: ZStoryPiggybackData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Shows the viewer's next story. */
    fun advanceStory() {
        val stories = activity as? ZStoriesActivity ?: return
        stories.showStory(stories.currentStoryIndex + 1)
    }

    /** Closes the stories screen. */
    fun onCloseClicked() {
        activity?.finish()
    }
}
