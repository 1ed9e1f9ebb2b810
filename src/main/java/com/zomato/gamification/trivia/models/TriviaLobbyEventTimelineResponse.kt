package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.VideoConfig
import java.io.Serializable

/**
 * The trivia lobby's event timeline: the game's id and timeline (kept as the server sends it), its
 * duration, its toolbar, count-down animation and video, what runs when it completes, what the
 * result shows, and its tracking events.
 */
class TriviaLobbyEventTimelineResponse(
    @Expose @SerializedName("event_timeline") val eventTimeline: Any? = null,
    @Expose @SerializedName("count_down_animation") val countDownAnimation: AnimationData? = null,
    @Expose @SerializedName("toolbar") val toolbarData: TriviaToolbarData? = null,
    @Expose @SerializedName("completion_action") val completionAction: ActionItemData? = null,
    @Expose @SerializedName("game_id") val gameID: String? = null,
    @Expose @SerializedName("result_config") val resultConfig: ResultConfig? = null,
    @Expose @SerializedName("event_duration") val eventDuration: Long? = null,
    @Expose @SerializedName("video_config") val videoConfig: VideoConfig? = null,
) : BaseTrackingData(), Serializable {

    /** What the result shows: its assets, whose animations the lobby preloads. */
    class ResultConfig(
        @Expose @SerializedName("asset_list") val assetList: List<ImageData>? = null,
    ) : Serializable
}
