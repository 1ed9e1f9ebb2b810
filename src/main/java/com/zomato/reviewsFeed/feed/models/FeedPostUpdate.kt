package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** A change to a feed post made elsewhere (an edit or a delete), for the feed to apply to its copy. */
data class FeedPostUpdate(val postId: String?, val isDeleted: Boolean = false) : Serializable
