package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A timed story: [progressAnimator] runs the story's progress from 0 to 1; a pause or a close
 * request cancels it.
 */
class ZStoryFragmentType1 : Fragment() {

    var progressAnimator: ValueAnimator? = null
    var isPaused: Boolean = false
    var isRunning: Boolean = false
    var isProgressRunning: Boolean = false
    var exitRequested: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(STORY_DURATION_MS)
        return FrameLayout(inflater.context)
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    companion object {
        const val STORY_DURATION_MS = 5000L
    }
}
