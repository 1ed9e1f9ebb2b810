package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R

/** One page of the stories pager: it holds the story fragment shown ([childFragment]); closing ends the stories screen. */
class ZStoriesParentFragment : Fragment() {

    val childFragment: Fragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.fragment_container) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    fun onStoriesCloseClicked() {
        activity?.finish()
    }
}
