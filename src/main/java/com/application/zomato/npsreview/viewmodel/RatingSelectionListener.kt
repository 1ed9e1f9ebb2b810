/*
 * Receives a chosen rating value together with the id of its question.
 */
package com.application.zomato.npsreview.viewmodel

interface RatingSelectionListener {
    fun onRatingSelected(rating: Int, questionId: Int)
}
