package com.zomato.gamification.trivia.quiz

/** Shows the quiz's progress; under a weak connection its data asks for the low-internet config. */
class TriviaQuizProgressHelper {
    class ProgressData(var shouldShowLowInternetConfig: Boolean = false)

    var progressData: ProgressData? = null
        private set

    fun setData(data: ProgressData?) {
        progressData = data
    }
}
