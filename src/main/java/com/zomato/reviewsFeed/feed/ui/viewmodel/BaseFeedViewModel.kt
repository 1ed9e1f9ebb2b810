package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.reviewsFeed.feed.models.FeedActionData
import com.zomato.reviewsFeed.feed.models.FeedPostUpdate
import com.zomato.reviewsFeed.feed.models.PostCommentPayload

/**
 * The base of the feed pages' view models: the changes made to posts elsewhere (edits,
 * comments, actions) arrive here from the app's event bus for the page to apply.
 */
open class BaseFeedViewModel : ViewModel() {
    val feedPostUpdate = MutableLiveData<FeedPostUpdate>()
    val postCommentEvent = MutableLiveData<PostCommentPayload>()
    val feedActionLiveData = MutableLiveData<FeedActionData>()
}
