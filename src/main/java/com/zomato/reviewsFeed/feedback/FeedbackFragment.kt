package com.zomato.reviewsFeed.feedback

import androidx.fragment.app.Fragment

/** The feedback page; its [feedbackViewModel] holds the result of a submission. */
class FeedbackFragment : Fragment() {
    var feedbackViewModel: FeedbackViewModel? = null
}
