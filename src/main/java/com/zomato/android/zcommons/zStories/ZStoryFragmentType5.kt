/*
 * Shows a story that has an action: its title and two buttons, with no timer, so the page stays
 * until the user acts. The story comes from the arguments under Type1's KEY_STORY, so both
 * fragment types are built the same way from a ZStoryPiggybackData. advanceStory asks the hosting
 * ZStoriesActivity for the story after currentStoryIndex, and onCloseClicked finishes that
 * activity.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.gold.views.MultiActionClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickListener
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData

/**
 * A story with an action: its title, a button to the viewer's next story and one that closes the
 * viewer; its action's tap goes to [storyInteraction].
 */
class ZStoryFragmentType5 : Fragment() {

    /** Told when the story's action is tapped. */
    fun interface StoryInteraction {
        fun onStoryActionClicked(storyData: ZStoryPiggybackData?)
    }

    var storyInteraction: StoryInteraction? = null
    var storyData: ZStoryPiggybackData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Filled here, so storyData stays null until the view is first created.
        storyData = arguments?.getSerializable(ZStoryFragmentType1.KEY_STORY) as? ZStoryPiggybackData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { id = android.R.id.title; text = storyData?.title })
            addView(Button(context).apply { id = android.R.id.button2; text = "Next"; setOnClickListener(MultiActionClickListener(this@ZStoryFragmentType5, 26)) })
            addView(Button(context).apply { id = android.R.id.closeButton; text = "Close"; setOnClickListener(ViewClickListener(this@ZStoryFragmentType5, 22)) })
        }
    }

    /** Shows the viewer's next story. */
    fun advanceStory() {
        val stories = activity as? ZStoriesActivity ?: return
        // On the last of 2 stories, showStory(2) finds no story and returns, so Next leaves the
        // page and index as they are; outside ZStoriesActivity the cast above ends the call.
        stories.showStory(stories.currentStoryIndex + 1)
    }

    /** Closes the stories screen. */
    fun onCloseClicked() {
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(story: ZStoryPiggybackData) = ZStoryFragmentType5().apply { arguments = Bundle().apply { putSerializable(ZStoryFragmentType1.KEY_STORY, story) } }
    }
}
