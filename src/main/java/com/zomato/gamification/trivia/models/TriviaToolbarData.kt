package com.zomato.gamification.trivia.models

/** The trivia toolbar's icon buttons, left and right. */
class TriviaToolbarData(
    private val leftIconArray: List<TriviaButtonData>? = null,
    val rightIconArray: List<TriviaButtonData>? = null
) {
    fun getLeftIconArray(): List<TriviaButtonData>? = leftIconArray
}
