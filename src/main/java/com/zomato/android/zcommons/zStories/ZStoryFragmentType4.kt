package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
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

    /** The story's views: its progress bar, content, the name strip and the strip's animation container. */
    class Binding(
        val root: FrameLayout,
        val progressView: ZProgressView,
        val contentContainer: FrameLayout,
        val nameContainer: FrameLayout,
        val flAnimationContainer: FrameLayout,
    ) {
        /** The viewer's picture at the start of the name strip. */
        val userImage = android.widget.ImageView(nameContainer.context).also { nameContainer.addView(it) }
    }

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val views = Binding(FrameLayout(context), ZProgressView(context), FrameLayout(context), FrameLayout(context), FrameLayout(context))
        views.root.addView(views.contentContainer)
        views.root.addView(views.nameContainer)
        views.root.addView(views.flAnimationContainer)
        views.root.addView(views.progressView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        binding = views
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(ZStoryFragmentType1.STORY_DURATION_MS).apply {
            addUpdateListener { views.progressView.setProgress(it.animatedValue as Float) }
        }
        return views.root
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        binding = null
        super.onDestroyView()
    }

    /** Moves the viewer to its next story once this one's progress bar is full. */
    class ProgressChangeListener(private val fragment: ZStoryFragmentType4) : ZProgressView.ZProgressChangeListener {
        override fun onProgressChanged(progress: Float) {
            if (progress < 1f) return
            val stories = fragment.activity as? ZStoriesActivity ?: return
            stories.showStory(stories.currentStoryIndex + 1)
        }
    }
}
