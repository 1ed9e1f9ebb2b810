/* Stand-in server (see AppServer): gold unlocks (each unlock of a flow gets the next code of that flow; a flow without entities is refused) and the NPS survey (its pages, and the ratings given on them). */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object FeatEndpoints {

    /** How many times each unlock flow was unlocked, by flow id. */
    @Suppress("UNCHECKED_CAST")
    val unlocks: MutableMap<String, Int>
        get() = AppServer.state.getOrPut("gold.unlocks") { java.util.concurrent.ConcurrentHashMap<String, Int>() } as MutableMap<String, Int>

    /** The survey's pages; page n asks question n on a scale of 0 to 10. */
    const val NPS_PAGES = 2

    /** The ratings given, as "survey:question" to rating. */
    @Suppress("UNCHECKED_CAST")
    val npsRatings: MutableMap<String, Int>
        get() = AppServer.state.getOrPut("nps.ratings") { java.util.concurrent.ConcurrentHashMap<String, Int>() } as MutableMap<String, Int>

    fun register() {
        registerGoldUnlock()
        registerNps()
    }

    private fun registerNps() {
        AppServer.route("POST", "/nps/page") { r ->
            val page = r.json.get("page")?.asInt ?: 1
            val surveyId = r.json.get("survey_id")?.asString ?: "consumer"
            // The tags picked on the page before, by question type.
            r.json.getAsJsonObject("answers")?.let { AppServer.state["nps.answers.$surveyId.${page - 1}"] = it }
            if (page < 1 || page > NPS_PAGES)
                return@route Reply(404, JsonObject().apply { addProperty("message", "No such page") }.toString())
            val scale = JsonArray()
            for (i in 0..10) scale.add(JsonObject().apply { addProperty("id", i); addProperty("text", "$i") })
            val rating = JsonObject().apply {
                addProperty("type", "RATING")
                add("data", JsonObject().apply { addProperty("question_id", page); add("rating_items", scale) })
            }
            Reply(200, JsonObject().apply {
                addProperty("survey_id", surveyId)
                addProperty("page_title", "Question $page of $NPS_PAGES")
                addProperty("page_number", page)
                addProperty("total_pages", NPS_PAGES)
                add("items", JsonArray().apply {
                    add(rating)
                    if (page == 1) add(ReviewEndpoints.tagQuestion("liked", "What did you like?", listOf(1, 2, 3)))
                })
            }.toString())
        }
        // A rating from 0 to 10 on a question of the survey is taken (status 1); any other is not (status 0).
        AppServer.route("POST", "/nps/rating") { r ->
            val rating = r.json.get("rating")?.asInt
            val question = r.json.get("question_id")?.asInt
            val surveyId = r.json.get("survey_id")?.asString
            val body = JsonObject()
            if (rating == null || rating !in 0..10 || question == null || question !in 1..NPS_PAGES || surveyId.isNullOrEmpty()) {
                body.addProperty("status", 0)
                body.addProperty("message", "Invalid rating")
            } else {
                npsRatings["$surveyId:$question"] = rating
                body.addProperty("status", 1)
            }
            Reply(200, body.toString())
        }
    }

    private fun registerGoldUnlock() {
        AppServer.route("POST", "/gold/unlock") { r ->
            val flowId = r.form["flow_id"]
            val entities = r.form["entities"]
            val body = JsonObject()
            if (flowId.isNullOrEmpty() || flowId == "0" || entities.isNullOrEmpty()) {
                body.addProperty("status", "failed")
                body.addProperty("message", "Nothing to unlock")
            } else {
                val count = unlocks.merge(flowId, 1, Int::plus)!!
                body.addProperty("status", "success")
                body.addProperty("unlock_code", "G$flowId-$count")
            }
            Reply(200, body.toString())
        }
    }
}
