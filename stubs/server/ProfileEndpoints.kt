/* Stand-in server (see AppServer): the user's bookmarks; the profile being edited (its fields kept in profile, its photo as the picked file's uri) and the profile page; the cover photos to choose from (the one set kept in state); the 2FA update of the user's email or phone, the phone verification's code, the generic profile form (its values kept in form); the side drawer. A started update gets a hash; an OTP is "sent" to the new contact (kept in sentOtps, as no mail or SMS can go out) under a new hash; the right OTP makes the new contact the user's. */
package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

object ProfileEndpoints {
    const val COVER_PHOTOS = 4

    /** A 2FA step: the contact kind it updates and, once an OTP went out, the new contact and its OTP. */
    class Step(val entity: String, val contact: String? = null, val otp: String? = null)

    @Suppress("UNCHECKED_CAST")
    private val steps: MutableMap<String, Step>
        get() = AppServer.state.getOrPut("profile.2fa.steps") { ConcurrentHashMap<String, Step>() } as MutableMap<String, Step>

    /** The OTPs sent, by contact. */
    @Suppress("UNCHECKED_CAST")
    val sentOtps: MutableMap<String, String>
        get() = AppServer.state.getOrPut("profile.2fa.otps") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    /** The user's verified contacts, by kind ("email", "phone"). */
    @Suppress("UNCHECKED_CAST")
    val contacts: MutableMap<String, String>
        get() = AppServer.state.getOrPut("profile.contacts") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private val counter: AtomicInteger
        get() = AppServer.state.getOrPut("profile.2fa.counter") { AtomicInteger() } as AtomicInteger

    /** The generic profile form's values: "checked" (its check box), "photo" (whether the user has one) and "terms" (accepted). */
    @Suppress("UNCHECKED_CAST")
    val form: MutableMap<String, Boolean>
        get() = AppServer.state.getOrPut("profile.form") { ConcurrentHashMap(mapOf("checked" to false, "photo" to true, "terms" to false)) } as MutableMap<String, Boolean>

    private fun formReply() = Reply(200, JsonObject().apply {
        addProperty("status", "success")
        add("response", JsonObject().apply {
            addProperty("title", "Edit profile")
            addProperty("checkbox_text", "Show my profile to other users")
            addProperty("checked", form["checked"])
            // The form's rows: a text, the user's photo (while there is one) and the terms' check box, which a save needs ticked.
            add("items", com.google.gson.JsonArray().apply {
                fun row(type: String, data: JsonObject) = add(JsonObject().apply {
                    add("layout_config", JsonObject().apply { addProperty("snippet_type", type) }); add("data", data)
                })
                row("text_snippet_type_19", JsonObject().apply { add("title", text("Your profile")); add("subtitle", text("What other users see")) })
                if (form["photo"] == true) row("image_text_snippet_type_19", JsonObject().apply {
                    add("items", com.google.gson.JsonArray().apply { add(JsonObject().apply { add("image", JsonObject().apply { addProperty("url", "${AppServer.baseUrl}profile/photo.jpg") }) }) })
                })
                row("check_box_snippet_type_4", JsonObject().apply { addProperty("id", "terms"); add("title", text("I accept the terms")); addProperty("is_checked", form["terms"] == true) })
            })
        })
    }.toString())

    private fun failed(message: String) = Reply(200, JsonObject().apply {
        addProperty("status", "failed"); addProperty("message", message)
    }.toString())

    private fun text(value: String) = JsonObject().apply { addProperty("text", value) }

    /** The cover photo the user has set (0: none). */
    var coverPhotoId: Int
        get() = (AppServer.state["profile.cover"] as? Int) ?: 0
        set(value) { AppServer.state["profile.cover"] = value }

    /** The user's bookmarks, by id: the place's name and locality (none until the user, or a test, adds one). */
    @Suppress("UNCHECKED_CAST")
    val bookmarks: MutableMap<Int, Pair<String, String>>
        get() = AppServer.state.getOrPut("profile.bookmarks") { ConcurrentHashMap<Int, Pair<String, String>>() } as MutableMap<Int, Pair<String, String>>

    /** The edited profile's fields (name, bio, handle, gender, birthday, anniversary, image, city_id), as last saved. */
    @Suppress("UNCHECKED_CAST")
    val profile: MutableMap<String, String>
        get() = AppServer.state.getOrPut("profile.fields") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private fun dateSection(header: String, key: String) = JsonObject().apply {
        addProperty("header", header)
        profile[key]?.let { addProperty("text", it) }
        addProperty("hint", "Add your $key")
        addProperty("is_editable", true)
        add("footers", com.google.gson.JsonArray().apply {
            add(JsonObject().apply { addProperty("state", "state1"); add("data", text("Add your $key")) })
            add(JsonObject().apply { addProperty("state", "state2"); add("data", text("Only you can see this")) })
        })
    }

    /** The profile to edit: the saved fields, the verified contacts, and the sections the screen shows. */
    private fun profileReply() = Reply(200, JsonObject().apply {
        addProperty("name", profile["name"] ?: "")
        addProperty("email", contacts["email"] ?: "")
        addProperty("phone", contacts["phone"]?.substringAfter(' ') ?: "")
        addProperty("country_isd_code", contacts["phone"]?.substringBefore(' ')?.removePrefix("+") ?: "91")
        addProperty("country_id", 1)
        profile["image"]?.let { addProperty("image", it) }
        addProperty("bio", profile["bio"] ?: "")
        addProperty("handle", profile["handle"] ?: "")
        addProperty("is_handle_editable", true)
        profile["city_id"]?.let { addProperty("city_id", it.toInt()) }
        add("profile_sections", com.google.gson.JsonArray().apply {
            listOf("name", "mobile", "email", "birthday", "anniversary", "gender").forEach { add(it) }
        })
        add("birthday", dateSection("Birthday", "birthday"))
        add("anniversary", dateSection("Anniversary", "anniversary"))
        add("gender", JsonObject().apply {
            addProperty("header", "Gender")
            addProperty("hint", "Select gender")
            add("options", com.google.gson.JsonArray().apply {
                listOf("Female", "Male", "Other").forEach { option ->
                    add(JsonObject().apply { addProperty("text", option); addProperty("is_selected", profile["gender"] == option) })
                }
            })
        })
        profile["gender"]?.let { addProperty("selected_gender", it) }
    }.toString())

    fun register() {
        // A user's profile page: the user, the header (the saved name and photo for the user's own page), one tab.
        AppServer.route("POST", "/user/profile") { r ->
            val userId = r.form["user_id"]?.toIntOrNull() ?: 0
            val name = profile["name"]?.takeIf { it.isNotEmpty() } ?: "User $userId"
            Reply(200, JsonObject().apply {
                add("user", JsonObject().apply { addProperty("id", userId); addProperty("name", name) })
                add("header", JsonObject().apply {
                    addProperty("name", name)
                    addProperty("subtitle", "${bookmarks.size} bookmarks")
                    profile["image"]?.let { addProperty("image_url", it) }
                })
                add("tabs", com.google.gson.JsonArray().apply {
                    add(JsonObject().apply { addProperty("id", "been_here"); addProperty("title", "Been here") })
                })
                addProperty("notification_count", 0)
            }.toString())
        }
        AppServer.route("POST", "/user/edit_profile") { _ -> profileReply() }
        // Saves the fields sent (a blank name is refused), then answers the profile as it now is.
        AppServer.route("POST", "/user/edit_profile/save") { r ->
            if (r.form["name"]?.isBlank() == true) return@route Reply(400, "{\"message\":\"Name can't be empty\"}")
            listOf("name", "bio", "handle", "gender", "birthday", "anniversary", "city_id").forEach { key ->
                r.form[key]?.let { profile[key] = it }
            }
            profileReply()
        }
        AppServer.route("POST", "/user/edit_profile/photo") { r ->
            r.form["image"]?.let { profile["image"] = it }
            profileReply()
        }
        // The user's bookmarks, oldest first.
        AppServer.route("POST", "/user/bookmarks") {
            Reply(200, JsonObject().apply {
                add("bookmarks", com.google.gson.JsonArray().apply {
                    bookmarks.entries.sortedBy { it.key }.forEach { (id, place) ->
                        add(JsonObject().apply { addProperty("id", id); addProperty("name", place.first); addProperty("subtitle", place.second) })
                    }
                })
            }.toString())
        }
        // The cover photos to choose from, the one set marked; "set" with an id from the list sets it.
        AppServer.route("POST", "/user/cover_photos") { r ->
            r.form["set"]?.toIntOrNull()?.takeIf { it in 1..COVER_PHOTOS }?.let { coverPhotoId = it }
            Reply(200, JsonObject().apply {
                add("cover_photos", com.google.gson.JsonArray().apply {
                    for (id in 1..COVER_PHOTOS) add(JsonObject().apply {
                        addProperty("id", id)
                        addProperty("url", "${AppServer.baseUrl}covers/$id.png")
                        addProperty("is_set", if (id == coverPhotoId) 1 else 0)
                    })
                })
            }.toString())
        }
        AppServer.route("POST", "/user/2fa/verify") { r ->
            val entity = r.form["entity"]
            if (entity != "email" && entity != "phone") return@route failed("Nothing to update")
            val hash = "h${counter.incrementAndGet()}"
            steps[hash] = Step(entity)
            Reply(200, JsonObject().apply {
                add("header", JsonObject().apply { add("title", text("Update $entity")) })
                add("title", text(if (entity == "email") "Enter your new email" else "Enter your new phone number"))
                add("button", text("Send OTP"))
                add("results", JsonObject().apply { addProperty("entity", entity); addProperty("hash", hash) })
            }.toString())
        }
        AppServer.route("POST", "/user/2fa/send_otp") { r ->
            val step = steps[r.form["hash"].orEmpty()] ?: return@route failed("Session expired")
            val contact = when (step.entity) {
                "email" -> r.form["email"]?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }
                else -> r.form["phone"]?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
                    ?.let { "+${r.form["isd_code"] ?: "91"} $it" }
            } ?: return@route failed("Invalid ${step.entity}")
            val otp = "%04d".format(Random.nextInt(10000))
            val hash = "h${counter.incrementAndGet()}"
            steps[hash] = Step(step.entity, contact, otp)
            sentOtps[contact] = otp
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("sfa_results", JsonObject().apply { addProperty("hash", hash) })
            }.toString())
        }
        AppServer.route("POST", "/user/2fa/verify_otp") { r ->
            val step = steps[r.form["hash"].orEmpty()]?.takeIf { it.otp != null } ?: return@route failed("Session expired")
            if (r.form["otp"] != step.otp) return@route failed("Incorrect OTP")
            contacts[step.entity] = step.contact!!
            steps.remove(r.form["hash"])
            Reply(200, JsonObject().apply { addProperty("status", "success") }.toString())
        }
        // Phone verification: a code goes to a number of 10 digits or more (kept in sentOtps); a shorter one is refused.
        AppServer.route("POST", "/verify_phone") { r ->
            val phone = r.form["phone"].orEmpty()
            if (phone.length < 10 || !phone.all(Char::isDigit)) {
                return@route Reply(200, JsonObject().apply { addProperty("status", "failed"); addProperty("error_message", "Enter a valid phone number") }.toString())
            }
            val contact = "+${r.form["isd_code"]?.takeIf { it.isNotEmpty() } ?: "91"} $phone"
            sentOtps[contact] = "%04d".format(Random.nextInt(10000))
            Reply(200, JsonObject().apply {
                addProperty("status", "success"); addProperty("message", "Code sent to $contact"); addProperty("countdown", 30)
            }.toString())
        }
        // The side drawer: the saved name and photo and the bookmark count as its header, and two side bar items that open their screens.
        AppServer.route("GET", "/gw/user/sidebar") { _ ->
            Reply(200, JsonObject().apply {
                add("header", JsonObject().apply {
                    add("title", text(profile["name"]?.takeIf { it.isNotEmpty() } ?: "Guest"))
                    add("subtitle", text("${bookmarks.size} bookmarks"))
                    profile["image"]?.let { addProperty("image_url", it) }
                })
                add("side_bar", JsonObject().apply {
                    add("items", com.google.gson.JsonArray().apply {
                        listOf("Bookmarks" to "bookmarks", "Edit profile" to "edit_profile").forEach { (title, host) ->
                            add(JsonObject().apply {
                                add("title", text(title))
                                add("click_action", JsonObject().apply {
                                    addProperty("type", "deeplink")
                                    add("data", JsonObject().apply { addProperty("url", "zomato://$host") })
                                })
                            })
                        }
                    })
                })
            }.toString())
        }
        AppServer.route("POST", "/user/generic_form") { _ -> formReply() }
        AppServer.route("POST", "/user/generic_form/save") { r ->
            if ((r.form["terms"]?.toBoolean() ?: form["terms"]) != true) return@route failed("Accept the terms to save")
            r.form["terms"]?.let { form["terms"] = it.toBoolean() }
            r.form["checked"]?.let { form["checked"] = it.toBoolean() }
            if (r.form["remove_photo"] == "1") form["photo"] = false
            formReply()
        }
    }
}
