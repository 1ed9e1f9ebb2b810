package com.zomato.reviewsFeed.feed.models

import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data

/** A comment posted on a feed post ([postId]), for the feed showing that post to add. */
data class PostCommentPayload(val postId: String?, val comment: FeedSnippetType11Data?)
