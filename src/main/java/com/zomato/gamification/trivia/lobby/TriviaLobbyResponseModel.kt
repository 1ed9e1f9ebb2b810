package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaToolbarData
import java.io.Serializable

/** The trivia lobby's response: what it shows before the result (its toolbar among it). */
class TriviaLobbyResponseModel(
    @Expose @SerializedName("pre_result_config") val preResultConfig: PreResultConfig? = null,
) : Serializable {

    class PreResultConfig(
        @Expose @SerializedName("toolbar") val triviaToolbarData: TriviaToolbarData? = null,
    ) : Serializable
}
