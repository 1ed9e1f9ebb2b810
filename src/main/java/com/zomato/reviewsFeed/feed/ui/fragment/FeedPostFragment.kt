package com.zomato.reviewsFeed.feed.ui.fragment

/** A feed post with its comments; its host is told through [Callback] when the post's state changes. */
class FeedPostFragment : BaseFeedPostFragment() {

    /** Implemented by the hosting activity. */
    interface Callback {
        fun onPostStateChanged()
    }
}
