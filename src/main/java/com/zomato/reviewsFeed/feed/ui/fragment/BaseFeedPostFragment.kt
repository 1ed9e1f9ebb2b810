package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The base of the feed post pages: the post and its comments in one list. */
open class BaseFeedPostFragment : Fragment() {

    lateinit var mAdapter: UniversalAdapter
    lateinit var mRecyclerView: RecyclerView

    /** The list's view renderers; the pages add theirs. */
    protected open fun createRenderers(): List<Any?> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mAdapter = UniversalAdapter(createRenderers())
        mRecyclerView = RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = mAdapter
        }
        return mRecyclerView
    }
}
