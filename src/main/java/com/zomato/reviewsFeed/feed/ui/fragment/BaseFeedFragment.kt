package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The base of the feed pages: their snippets (posts, comments) in [feedAdapter]. */
open class BaseFeedFragment : Fragment() {
    val feedAdapter = UniversalAdapter(emptyList())
}
