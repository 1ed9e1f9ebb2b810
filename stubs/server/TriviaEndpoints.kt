/* Stand-in server (see AppServer): the trivia game's lobby, a plain stand-in for the game's server. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object TriviaEndpoints {
    /** The players waiting in each game's lobby (the postback names the game): the "daily" game, with three waiting. */
    @Suppress("UNCHECKED_CAST")
    val lobbies: MutableMap<String, MutableList<String>>
        get() = AppServer.state.getOrPut("trivia.lobbies") {
            java.util.concurrent.ConcurrentHashMap<String, MutableList<String>>(mapOf("daily" to java.util.concurrent.CopyOnWriteArrayList(listOf("Asha", "Ravi", "Meera"))))
        } as MutableMap<String, MutableList<String>>

    private fun row(title: String) = JsonObject().apply {
        add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
        add("data", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", title) }) })
    }

    fun register() {
        // The lobby of the game its postback names ("daily" without one): a row with the count of players, then one per player; an unknown game is refused.
        AppServer.route("POST", "/gamification/trivia/lobby") { r ->
            val game = r.form["postback_params"]?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject.get("game_id").asString }.getOrNull() } ?: "daily"
            val players = lobbies[game] ?: return@route Reply(404, """{"status":"failed","message":"No such game"}""")
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("pre_result_config", JsonObject().apply {
                    add("result", JsonArray().apply {
                        add(row("${players.size} players waiting"))
                        players.forEach { add(row(it)) }
                    })
                })
            }.toString())
        }
    }
}
