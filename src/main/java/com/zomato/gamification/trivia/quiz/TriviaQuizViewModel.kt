package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The trivia quiz's state: its [quizConfig], the offset (ms) added to the game's elapsed time, how much of the
 * quiz video is cached, and whether all of it is.
 */
class TriviaQuizViewModel : ViewModel() {

    var quizConfig: QuizConfig? = null

    var elapsedTimeOffset: Long? = null

    /** Percent of the video cached so far. */
    var cachingProgress: Float = 0f

    /** Posted true once the whole video is cached. */
    val videoCachedLiveData = MutableLiveData<Boolean>()

    /** The quiz as the server sets it: when the game starts (server time, ms). */
    class QuizConfig(
        @Expose @SerializedName("game_start_time") val gameStartTime: Long? = null,
    ) : Serializable
}
