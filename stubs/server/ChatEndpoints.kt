/* Stand-in server (see AppServer): chat session tokens, the chat's multipart media uploads, and chat feedback and its answers. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ChatEndpoints {

    /** An open upload: its file's key and the ETag of each part put so far, by part number. */
    class Upload(val key: String, val contentType: String) {
        val parts = ConcurrentHashMap<Int, String>()
    }

    @Suppress("UNCHECKED_CAST")
    val uploads: MutableMap<String, Upload>
        get() = AppServer.state.getOrPut("chat.uploads") { ConcurrentHashMap<String, Upload>() } as MutableMap<String, Upload>

    private val nextId = AtomicInteger()

    private fun reply(ok: Boolean, data: JsonObject? = null, message: String? = null) = Reply(if (ok) 200 else 400, JsonObject().apply {
        addProperty("status", if (ok) "success" else "failed")
        message?.let { addProperty("message", it) }
        data?.let { add("data", it) }
    }.toString())

    /** The ratings every feedback offers, as (id, feedback rating id, name). */
    val feedbackRatings = listOf(Triple("1", "r_bad", "Bad"), Triple("2", "r_okay", "Okay"), Triple("3", "r_good", "Good"))

    /** Opens a feedback for [feedbackId] about [subject]; its screen can then load it. */
    fun requestFeedback(feedbackId: String, subject: String) {
        AppServer.state["chat.feedback.$feedbackId"] = subject
    }

    /** The rating each answered feedback got (its feedback rating id), by feedback id. */
    @Suppress("UNCHECKED_CAST")
    val feedbackAnswers: MutableMap<String, String>
        get() = AppServer.state.getOrPut("chat.feedback.answers") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    fun register() {
        // The rating picked for an open feedback is kept; an unknown feedback or rating is refused with a message.
        AppServer.route("POST", "/chat/feedback/submit") { r ->
            val id = r.form["feedback_id"].orEmpty()
            val rating = r.form["feedback_rating_id"]
            val failed = when {
                AppServer.state["chat.feedback.$id"] == null -> "No feedback $id"
                feedbackRatings.none { it.second == rating } -> "Pick a rating first"
                else -> null
            }
            if (failed == null) feedbackAnswers[id] = rating!!
            Reply(200, JsonObject().apply {
                addProperty("status", if (failed == null) "success" else "failed")
                addProperty("message", failed ?: "Thanks for your feedback")
            }.toString())
        }
        // The question and ratings of an open feedback; an unknown one is refused.
        AppServer.route("GET", "/chat/feedback") { r ->
            val id = r.query["feedback_id"]
            val subject = AppServer.state["chat.feedback.$id"] as? String
                ?: return@route reply(false, message = "No feedback ${id.orEmpty()}")
            reply(true, JsonObject().apply {
                addProperty("title", "How was your chat about $subject?")
                add("ratings", JsonArray().apply {
                    feedbackRatings.forEach { (rid, frid, name) ->
                        add(JsonObject().apply { addProperty("id", rid); addProperty("feedback_rating_id", frid); addProperty("name", name) })
                    }
                })
            })
        }
        // A chat session token for a logged-in user; a guest (id 0) or no id is refused.
        AppServer.route("POST", "/chat/token") { r ->
            val userId = r.form["user_id"]?.toIntOrNull()
            if (userId == null || userId <= 0) return@route reply(false, message = "login required")
            val token = "chat-$userId-${nextId.incrementAndGet()}"
            AppServer.state["chat.token.$userId"] = token
            reply(true, JsonObject().apply { addProperty("token", token); addProperty("expires_in", 3600) })
        }
        // One upload a file; a file without a key is refused.
        AppServer.route("POST", "/chat/media/upload/initiate") { r ->
            val files = r.json.getAsJsonArray("files") ?: return@route reply(false, message = "no files")
            val opened = JsonArray()
            for (f in files) {
                val key = f.asJsonObject.get("key")?.asString ?: return@route reply(false, message = "file without key")
                val id = "up${nextId.incrementAndGet()}"
                uploads[id] = Upload(key, f.asJsonObject.get("content_type")?.asString ?: "application/octet-stream")
                opened.add(JsonObject().apply { addProperty("key", key); addProperty("upload_id", id) })
            }
            reply(true, JsonObject().apply { add("files", opened) })
        }
        // A URL for each part of an open upload.
        AppServer.route("POST", "/chat/media/upload/parts") { r ->
            val parts = r.json.getAsJsonArray("parts") ?: return@route reply(false, message = "no parts")
            val urls = JsonArray()
            for (p in parts) {
                val o = p.asJsonObject
                val id = o.get("upload_id")?.asString
                if (id == null || uploads[id]?.key != o.get("key")?.asString) return@route reply(false, message = "no such upload")
                val n = o.get("part_number").asInt
                urls.add(JsonObject().apply {
                    addProperty("part_number", n)
                    addProperty("url", "${AppServer.baseUrl}chat/media/put?upload_id=$id&part_number=$n")
                })
            }
            reply(true, JsonObject().apply { add("requests", urls) })
        }
        // A part's bytes; the answer carries its ETag, quoted, as storage services give it.
        AppServer.route("PUT", "/chat/media/put") { r ->
            val upload = uploads[r.query["upload_id"]] ?: return@route Reply(404, "", "text/plain")
            val n = r.query["part_number"]?.toIntOrNull() ?: return@route Reply(400, "", "text/plain")
            val eTag = MessageDigest.getInstance("MD5").digest(r.body.toByteArray()).joinToString("") { "%02x".format(it) }
            upload.parts[n] = eTag
            Reply(200, "", "text/plain", mapOf("ETag" to "\"$eTag\""))
        }
    }
}
