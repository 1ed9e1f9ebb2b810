package com.zomato.reviewsFeed.feedback

import androidx.fragment.app.Fragment

/** The feedback page; its [feedbackViewModel] holds the result of a submission. */
class FeedbackFragment : Fragment() {
    var feedbackViewModel: FeedbackViewModel? = null

    /** Runs the page's [action] (from its result) through the app's action handling; a null action does nothing. */
    fun handleAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        action ?: return
        com.zomato.android.zcommons.init.ZCommonsInit.communicator.handleActionItemClick(action, activity, context = activity)
    }
}
