package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The base of the feed pages: their snippets (posts, comments) in [feedAdapter]. */
open class BaseFeedFragment : Fragment() {
    val feedAdapter = UniversalAdapter(emptyList())

    companion object {
        /** A feed update ([update]: a removed comment or the last row's removal) applied to [fragment]'s rows. */
        @JvmStatic
        fun handleUpdate(fragment: BaseFeedFragment, update: Any?) {
            com.library.zomato.ordering.searchv14.view.ObserverDispatcher(fragment, 18).onChanged(update)
        }
    }
}
