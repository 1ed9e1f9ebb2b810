package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The trivia lobby's response: what it shows before the result (its toolbar and result snippets)
 * and after it, how often it polls, its animations, and its tracking events.
 */
class TriviaLobbyResponseModel(
    @Expose @SerializedName("pre_result_config") val preResultConfig: PreResultConfig? = null,
    @Expose @SerializedName("post_result_config") val postResultConfig: PreResultConfig? = null,
    @Expose @SerializedName("polling_data") val pollingData: GenericListingResponse.PollingData? = null,
    @Expose @SerializedName("overlay_animation_data") val overlayAnimationData: AnimationData? = null,
    @Expose @SerializedName("count_down_animation") val countDownAnimation: AnimationData? = null,
) : BaseTrackingData(), Serializable {

    /** A result stage's toolbar and its [result] snippets (the same shape before and after the result). */
    class PreResultConfig(
        @Expose @SerializedName("toolbar") val triviaToolbarData: TriviaToolbarData? = null,
        @Expose @SerializedName("result") val result: List<SnippetResponseData>? = null,
    ) : Serializable
}
