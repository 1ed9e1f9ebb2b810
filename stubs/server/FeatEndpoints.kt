/* Stand-in server (see AppServer): gold unlocks (each unlock of a flow gets the next code of that flow; a flow without entities is refused) and the gold history page (a tab for each flow unlocked), gold visit ratings (1 to 5 stars for a known visit) and the gold FAQ page, the NPS survey (its pages, and the ratings given on them) and donation carts (a donation to a campaign is priced, and its payment is kept unpaid: payments can't be had). */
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
        registerDonations()
        registerGoldHistory()
        registerGoldRating()
        registerGoldFaq()
    }

    /** Donations whose payment was asked for, as campaign to amounts; none is ever paid here. */
    @Suppress("UNCHECKED_CAST")
    val donations: MutableList<Pair<String, Double>>
        get() = AppServer.state.getOrPut("fi.donations") { java.util.concurrent.CopyOnWriteArrayList<Pair<String, Double>>() } as MutableList<Pair<String, Double>>

    private fun registerDonations() {
        // A donation needs a campaign and a positive amount.
        fun donation(r: Request): Pair<String, Double>? {
            val campaign = r.form["campaign_id"]
            val amount = r.form["amount"]?.toDoubleOrNull()
            return if (campaign.isNullOrEmpty() || amount == null || amount <= 0) null else campaign to amount
        }
        fun refused() = Reply(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "No campaign or amount") }.toString())
        AppServer.route("POST", "/feedingindia/cart") { r ->
            val d = donation(r) ?: return@route refused()
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                addProperty("amount", d.second)
                add("button", JsonObject().apply { addProperty("text", "Donate ₹%.0f".format(d.second)) })
            }.toString())
        }
        AppServer.route("POST", "/feedingindia/make_payment") { r ->
            val d = donation(r) ?: return@route refused()
            donations += d
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                addProperty("payment_status", "unpaid")
                addProperty("message", "Payment not completed")
            }.toString())
        }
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

    /** The gold history page: a tab for each flow unlocked so far (its count in the title), its page title the number of unlocks, and a button to unlock again once there is any; each tab's page lists its flow's unlocks. */
    private fun registerGoldHistory() {
        AppServer.route("POST", "/gold/history") { _ ->
            val flows = unlocks.toSortedMap()
            val total = flows.values.sum()
            Reply(200, JsonObject().apply {
                addProperty("title", "$total unlocks")
                add("tabs", JsonArray().apply {
                    flows.forEach { (flow, count) ->
                        add(JsonObject().apply {
                            addProperty("id", flow)
                            addProperty("title", "$flow ($count)")
                            addProperty("url", "gold/history/$flow")
                        })
                    }
                })
                if (total > 0) add("button", JsonObject().apply { addProperty("text", "Unlock again") })
            }.toString())
        }
        // A tab's page: the number of its flow's unlocks, and a row for each with the code that
        // /gold/unlock handed out; a flow never unlocked is refused.
        AppServer.routePattern("POST", Regex("/gold/history/[^/]+")) { r ->
            val flow = r.path.substringAfterLast('/')
            val count = unlocks[flow] ?: return@routePattern Reply(404, """{"status":"failed","message":"no such flow"}""")
            Reply(200, JsonObject().apply {
                add("header", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", "$count unlocks") }) })
                add("results", JsonArray().apply {
                    for (n in 1..count) add(JsonObject().apply {
                        add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
                        add("data", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", "G$flow-$n") }) })
                    })
                })
            }.toString())
        }
    }

    /** The gold visits that can be rated, by id, as the restaurant visited. */
    val goldVisits = mapOf(301 to "Cafe Mocha", 302 to "Spice Route", 303 to "The Blue Door")

    /** The stars given, as "source:id" to rating. */
    @Suppress("UNCHECKED_CAST")
    val goldRatings: MutableMap<String, Int>
        get() = AppServer.state.getOrPut("gold.ratings") { java.util.concurrent.ConcurrentHashMap<String, Int>() } as MutableMap<String, Int>

    /** A gold rating: 1 to 5 stars for a known visit (or a gold specials order of a restaurant); anything else is refused. */
    private fun registerGoldRating() {
        AppServer.route("POST", "/gold/rating") { r ->
            val id = r.form["id"]?.toIntOrNull() ?: 0
            val source = r.form["source"].orEmpty()
            val rating = r.form["rating"]?.toIntOrNull() ?: 0
            val visit = goldVisits[id]
            val refusal = when {
                rating !in 1..5 -> "Pick 1 to 5 stars"
                source == "gold_visit" && visit == null -> "No gold visit $id"
                source != "gold_visit" && id <= 0 -> "No restaurant $id"
                else -> null
            }
            if (refusal == null) goldRatings["$source:$id"] = rating
            val body = JsonObject().apply {
                addProperty("status", if (refusal == null) "success" else "failed")
                addProperty("message", refusal ?: "Thanks! You rated ${visit ?: "restaurant $id"} $rating/5")
            }
            Reply(200, body.toString())
        }
    }

    /** The gold FAQ page: each question with its answer (the rating one counts the visits rated), and a button that closes the page. */
    private fun registerGoldFaq() {
        AppServer.route("POST", "/gold/faq") { _ ->
            val rated = goldRatings.keys.count { it.startsWith("gold_visit:") }
            val faq = listOf(
                "What is Gold?" to "A membership with extra offers on dining and delivery.",
                "How do I rate a gold visit?" to "Open the visit and give it 1 to 5 stars. You have rated $rated of ${goldVisits.size} visits.",
                "Can I unlock twice?" to "Yes, each unlock gets a new code.",
            )
            Reply(200, JsonObject().apply {
                add("questions", JsonArray().apply {
                    faq.forEach { (q, a) -> add(JsonObject().apply { addProperty("question", q); addProperty("answer", a) }) }
                })
                add("button", JsonObject().apply {
                    addProperty("text", "Got it")
                    add("click_action", JsonObject().apply { addProperty("type", "dismiss_page") })
                })
            }.toString())
        }
    }
}
