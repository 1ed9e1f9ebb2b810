package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One story's page of menu items; its host pauses, resumes and refreshes the stories. */
class MenuStoriesItemFragment : Fragment() {

    interface StoriesItemListener {
        fun resumeStories()
        fun pauseStories()
        fun refreshStories()
        fun onStoriesHidden()

        /** An item of the story changed in the cart: the stories load again by default. */
        fun onStoryItemUpdated() = refreshStories()
    }

    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MenuStoriesItemFragment.adapter
        }

    /** The menu's cart, as the host hands it out. */
    val cartRepo: MenuCartRepo?
        get() = (activity as? ViewModelHolder)?.get(MenuCartRepo::class.java)

    /** The host of the stories, when it listens. */
    val storiesListener: StoriesItemListener?
        get() = (parentFragment ?: activity) as? StoriesItemListener

    /** An add on the story's item ([payload], such as a MenuItemPayload): every row is told, to show its new quantity. */
    fun storiesAddClicked(payload: Any) {
        val count = adapter?.itemCount ?: return
        for (position in 0 until count) adapter?.notifyPayload(position, payload)
    }
}
