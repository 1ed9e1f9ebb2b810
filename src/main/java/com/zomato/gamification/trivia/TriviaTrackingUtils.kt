package com.zomato.gamification.trivia

import com.library.zomato.jumbo2.Jumbo
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import org.json.JSONObject

/** Sends the trivia screens' analytics events. */
object TriviaTrackingUtils {

    private const val TABLE = "trivia_events"

    /** The lobby showed its pre-result stage, with the lobby's [trackingExtras]; nothing without that stage. */
    @JvmStatic
    fun trackPreResult(preResultConfig: TriviaLobbyResponseModel.PreResultConfig?, trackingExtras: Map<String, Any?>?) {
        preResultConfig ?: return
        Jumbo.sendEvent(TABLE, "trivia_pre_result_shown", payload(trackingExtras))
    }

    /** Sends each of the response's server tracking rows to the table its type names. */
    @JvmStatic
    fun trackResponse(data: BaseTrackingData?) {
        data?.trackingDataList?.forEach { row -> Jumbo.sendEvent(row.type ?: TABLE, row.eventName, payload(row.payload)) }
    }

    private fun payload(values: Map<String, Any?>?) =
        JSONObject().apply { values?.forEach { (k, v) -> put(k, v ?: JSONObject.NULL) } }
}
