/*
 * Shows one story as a full-screen title with a close button while a five-second animator runs
 * from 0 to 1. The animator's end listener reads the hosting ZStoriesActivity's currentStoryIndex
 * and wrapper, so it only acts inside that activity, where it either finishes the screen or shows
 * the next story. onPause raises isPaused before cancelling, and the listener checks that flag,
 * because a cancelled ValueAnimator still calls onAnimationEnd. onResume clears the flag when the
 * page comes back.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickListener
import com.library.zomato.ordering.menucart.views.ViewActionRunnable
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData

/**
 * A timed story: its title over the page while [progressAnimator] runs the story's progress from 0
 * to 1, then the viewer moves on (or closes after its last story). A tap pauses it; the close
 * button or a close request ends the viewer.
 */
class ZStoryFragmentType1 : Fragment() {

    var progressAnimator: ValueAnimator? = null
    var isPaused: Boolean = false
    var isRunning: Boolean = false
    var isProgressRunning: Boolean = false
    var exitRequested: Boolean = false

    /**
     * Read from the arguments on every access, so it is null unless the fragment was built by
     * newInstance.
     */
    val storyData: ZStoryPiggybackData? get() = arguments?.getSerializable(KEY_STORY) as? ZStoryPiggybackData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(STORY_DURATION_MS).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val stories = activity as? ZStoriesActivity ?: return
                    val next = stories.currentStoryIndex + 1
                    // With 3 stories at index 2, next is 3, so an unpaused end finishes the
                    // screen, while at index 0 it shows story 1. Without a wrapper the size counts
                    // as 0, so any unpaused end finishes.
                    if (exitRequested || (!isPaused && next >= (stories.wrapper?.stories?.size ?: 0))) stories.finish()
                    else if (!isPaused) stories.showStory(next)
                }
            })
        }
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(TextView(context).apply { id = android.R.id.title; text = storyData?.title; gravity = Gravity.CENTER }, FrameLayout.LayoutParams(-1, -1))
            addView(Button(context).apply { id = android.R.id.closeButton; text = "Close"; setOnClickListener(ViewClickListener(this@ZStoryFragmentType1, 21)) },
                FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
            setOnClickListener(DispatchClickListener(this@ZStoryFragmentType1, 23))
        }
    }

    /** The story on show starts its progress. */
    override fun onResume() {
        super.onResume()
        isPaused = false
        isRunning = true
        isProgressRunning = true
        view?.post(ViewActionRunnable(this, 8))
    }

    /** A story moved away from stops where it is. */
    override fun onPause() {
        // Set first so the end callback that cancel() fires neither advances nor finishes the
        // viewer, unless exitRequested is set.
        isPaused = true
        progressAnimator?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        // onPause has already set isPaused by this point, so this cancel's end callback only
        // finishes the screen when exitRequested is set.
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * Also the progress length of the type 3 and type 4 stories.
         */
        const val STORY_DURATION_MS = 5000L
        const val KEY_STORY = "story"

        @JvmStatic
        fun newInstance(story: ZStoryPiggybackData) = ZStoryFragmentType1().apply { arguments = Bundle().apply { putSerializable(KEY_STORY, story) } }
    }
}
