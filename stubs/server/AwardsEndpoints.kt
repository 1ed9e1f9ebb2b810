/* Stand-in server (see AppServer): the awards pages and voting. Each award has its nominations; a vote for a known nomination counts once per vote sent, a vote for an unknown one fails. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object AwardsEndpoints {
    /** Awards by id, each with its nominations' vote counts (none until a test adds one). */
    @Suppress("UNCHECKED_CAST")
    val awards: MutableMap<String, MutableMap<String, Int>>
        get() = AppServer.state.getOrPut("awards") { java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, Int>>() } as MutableMap<String, MutableMap<String, Int>>

    /** A row the awards page draws (a crystal type-6 snippet): its title, and the action a tap runs. */
    private fun snippet(id: String, title: String, clickAction: JsonObject? = null) = JsonObject().apply {
        addProperty("id", id)
        add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
        add("data", JsonObject().apply {
            add("title", JsonObject().apply { addProperty("text", title) })
            clickAction?.let { add("click_action", it) }
        })
    }

    /** The action that votes for the nomination [id]. */
    private fun voteAction(id: String) = JsonObject().apply {
        addProperty("type", "api_call_on_tap")
        add("data", JsonObject().apply {
            addProperty("url", "gw/awards/vote")
            addProperty("post_body", JsonObject().apply { addProperty("nomination_id", id) }.toString())
        })
    }

    private fun page(results: JsonArray) = Reply(200, JsonObject().apply {
        addProperty("status", "success")
        add("response", JsonObject().apply { add("results", results) })
    }.toString())

    fun register() {
        // The page: one snippet per award, with its nominations' count, then one per nomination
        // with its votes, whose tap votes for it.
        AppServer.route("POST", "/gw/awards/page") {
            val results = JsonArray()
            awards.toSortedMap().forEach { (id, nominations) ->
                results.add(snippet(id, "$id: ${nominations.size} nominations"))
                nominations.toSortedMap().forEach { (nomination, votes) -> results.add(snippet(nomination, "$nomination: $votes votes", voteAction(nomination))) }
            }
            page(results)
        }
        // An award's details: one snippet per nomination with its votes; an unknown award is refused.
        AppServer.route("GET", "/gw/awards/details") { r ->
            val nominations = awards[r.query["award_id"]]
                ?: return@route Reply(404, """{"status":"failed","message":"no such award"}""")
            val results = JsonArray()
            nominations.toSortedMap().forEach { (id, votes) -> results.add(snippet(id, "$id: $votes votes")) }
            page(results)
        }
        // A vote (its post body names the nomination and the vote, "up" or "down").
        AppServer.route("POST", "/gw/awards/vote") { r ->
            val nominationId = r.json.get("nomination_id")?.asString
            val nominations = awards.values.firstOrNull { nominationId != null && it.containsKey(nominationId) }
                ?: return@route Reply(404, """{"status":"failed","message":"no such nomination"}""")
            val votes = nominations.merge(nominationId!!, if (r.json.get("vote")?.asString == "down") -1 else 1, Int::plus)!!
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                addProperty("nomination_id", nominationId)
                addProperty("votes", votes)
            }.toString())
        }
    }
}
