package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The trivia quiz's state: how much of the quiz video is cached, and whether all of it is. */
class TriviaQuizViewModel : ViewModel() {
    /** Percent of the video cached so far. */
    var cachingProgress: Float = 0f

    /** Posted true once the whole video is cached. */
    val videoCachedLiveData = MutableLiveData<Boolean>()
}
