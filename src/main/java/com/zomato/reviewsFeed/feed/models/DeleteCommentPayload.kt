package com.zomato.reviewsFeed.feed.models

/** Tells the feed list to remove the comment with [commentId]. */
data class DeleteCommentPayload(val commentId: String?)
