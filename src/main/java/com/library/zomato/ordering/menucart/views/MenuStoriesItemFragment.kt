package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One story's page of menu items; its host pauses, resumes and refreshes the stories. */
class MenuStoriesItemFragment : Fragment() {

    interface StoriesItemListener {
        fun resumeStories()
        fun pauseStories()
        fun refreshStories()
        fun onStoriesHidden()
    }

    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MenuStoriesItemFragment.adapter
        }
}
