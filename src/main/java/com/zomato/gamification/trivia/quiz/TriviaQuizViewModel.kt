package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trivia quiz's state: its [quizConfig] and the offset (ms) added to the game's elapsed time. */
class TriviaQuizViewModel : ViewModel() {

    var quizConfig: QuizConfig? = null

    var elapsedTimeOffset: Long? = null

    /** The quiz as the server sets it: when the game starts (server time, ms). */
    class QuizConfig(
        @Expose @SerializedName("game_start_time") val gameStartTime: Long? = null,
    ) : Serializable
}
