package com.zomato.reviewsFeed.feedback.repo

/**
 * The feedback page's data source: the page loads through [loadPage], which the page hands in;
 * fetchData loads it again (the error state's retry).
 */
class FeedbackRepository(private val loadPage: () -> Unit) {

    fun fetchData() = loadPage()
}
