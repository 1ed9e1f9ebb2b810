package com.zomato.reviewsFeed.feed.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action on a feed post ([postId]) for the feed's view model to run. */
data class FeedActionData(val postId: String?, val actionItemData: ActionItemData?) : Serializable
