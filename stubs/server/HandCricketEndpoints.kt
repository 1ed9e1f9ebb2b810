/* Plain stand-in for the hand-cricket match server (a game's server is not rebuilt): a match of six balls where the opponent's hand follows the ball number; the user scores the hand they pick unless it equals the opponent's (out). */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object HandCricketEndpoints {
    private fun state(runs: Int, ball: Int, opponent: Int?, selected: String?) = JsonObject().apply {
        add("left_container", JsonObject().apply { addProperty("title", "You"); addProperty("score", runs.toString()) })
        add("right_container", JsonObject().apply { addProperty("title", "Bot"); addProperty("score", opponent?.toString() ?: "") })
        add("bottom_images", JsonArray().apply {
            (1..6).forEach { n -> add(JsonObject().apply { addProperty("id", n.toString()); addProperty("state", if (selected == n.toString()) "selected" else "unselected") }) }
        })
        // Each ball waits two seconds for the user's hand before the page asks for the next state.
        addProperty("refresh_timeout", 2.0)
    }

    private fun match(matchId: String, runs: Int, ball: Int, states: List<JsonObject>) = Reply(200, JsonObject().apply {
        addProperty("status", "success")
        addProperty("match_id", matchId)
        addProperty("postback_params", "runs=$runs&ball=$ball")
        add("states", JsonArray().apply { states.forEach { add(it) } })
    }.toString())

    fun register() {
        AppServer.route("POST", "/gamification/hand_cricket/init_match") {
            val matchId = "match_${(AppServer.state.merge("hc.matches", 1) { a, b -> a as Int + b as Int })}"
            match(matchId, 0, 0, listOf(state(0, 0, null, null)))
        }
        AppServer.route("POST", "/gamification/hand_cricket/next_state") { r ->
            val matchId = r.form["game_id"]
            val back = Request.parse(r.form["postback_params"].orEmpty())
            val runs = back["runs"]?.toIntOrNull() ?: 0
            val ball = back["ball"]?.toIntOrNull() ?: 0
            val pick = r.form["user_selected_id"]?.toIntOrNull()
            if (matchId.isNullOrEmpty() || ball >= 6)
                return@route Reply(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "no such match in play") }.toString())
            if (pick == null) return@route match(matchId, runs, ball, listOf(state(runs, ball, null, null)))
            val opponent = (ball * 5 + 2) % 6 + 1
            val out = pick == opponent
            val next = if (out) 6 else ball + 1
            val total = if (out) runs else runs + pick
            match(matchId, total, next, listOf(state(total, next, opponent, pick.toString())))
        }
    }
}
