package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.ui.atomiclib.uitracking.TrackingItem

/** A timed story with a name strip and share icons; its progress runs on [progressAnimator]. */
class ZStoryFragmentType4 : Fragment() {

    var storyData: ZStoryType4Data? = null
    var trackingData: TrackingItem? = null
    var progressAnimator: ValueAnimator? = null

    /** How far the name text is moved in, in px. */
    var textOffset: Float = 0f

    /** The alpha of the name strip's background. */
    var colorAlpha: Float = 0.4f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(ZStoryFragmentType1.STORY_DURATION_MS)
        return FrameLayout(inflater.context)
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    /** Ends the story once its progress view is full. */
    class ProgressChangeListener(private val fragment: ZStoryFragmentType4) {
        fun onProgressChanged(progress: Float) {
            if (progress >= 1f) fragment.progressAnimator?.end()
        }
    }
}
