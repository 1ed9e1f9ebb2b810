/*
 * Handles the retry button on the feedback screen's no-content view: it logs an analytics event
 * tagged with the screen name and feedback id, then asks the activity's view model to retry.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class FeedbackRetryListener(val activity: FeedbackActivity) : ChatSDKNoContentView.RetryListener {
    override fun onRetry() {
        ChatAnalyticsTracker.trackEvent(
            "RETRY_SCREEN_BUTTON_CLICKED".toString(),
            hashMapOf(
                Pair("screen_name", "feedback_screen".toString()),
                Pair("feedback_id", activity.feedbackId.toString())
            ))
        activity.viewModel?.let {
            it.retry()
        }
    }

    /**
     * Dismissal needs no action on this screen.
     */
    override fun onDismiss() {

    }
}
