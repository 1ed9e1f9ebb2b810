package com.zomato.gamification.trivia

import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse

/** Handles each event timeline answer the lobby gets: its server tracking rows are sent. */
object TriviaLobbyResponseHandler {
    @JvmStatic
    fun onResponse(response: TriviaLobbyEventTimelineResponse?) = TriviaTrackingUtils.trackResponse(response)
}
