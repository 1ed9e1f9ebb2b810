package com.zomato.reviewsFeed.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The feedback page's state: the action its last submission returned, cleared once handled. */
class FeedbackViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<ActionItemData?>()
}
