/* Stand-in server (see AppServer): the endpoints that the app's jobs call, registered at its start. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object Endpoints {
    fun register() {
        registerHome()
        LoginEndpoints.register()
    }

    /** A city the server serves: its centre, the radius it delivers in, and its home tabs. */
    class City(val id: Int, val name: String, val lat: Double, val lon: Double, val radiusKm: Double, val tabs: List<String>)

    @Suppress("UNCHECKED_CAST")
    val cities: MutableList<City>
        get() = AppServer.state.getOrPut("home.cities") {
            java.util.concurrent.CopyOnWriteArrayList(listOf(
                City(1, "Delhi NCR", 28.6139, 77.2090, 60.0, listOf("delivery", "dining", "profile")),
                City(4, "Bengaluru", 12.9716, 77.5946, 40.0, listOf("delivery", "dining", "membership", "profile"))))
        } as MutableList<City>

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    private fun json(status: Int, body: JsonObject) = Reply(status, body.toString())

    /** The home of [city]; gold mode puts the membership tab first where the city has one. */
    private fun home(city: City, request: Request, lat: Double, lon: Double): Reply {
        val tabs = city.tabs.sortedBy { if (request.query["is_gold_mode_on"] == "1" && it == "membership") 0 else 1 }
        AppServer.state["home.served.${city.id}"] = ((AppServer.state["home.served.${city.id}"] as? Int) ?: 0) + 1
        return json(200, JsonObject().apply {
            add("tabs", JsonArray().apply { tabs.forEach { id -> add(JsonObject().apply { addProperty("id", id) }) } })
            add("location", JsonObject().apply {
                addProperty("city_id", city.id)
                addProperty("city_name", city.name)
                addProperty("entity_name", request.query["entity_name"] ?: city.name)
                addProperty("lat", lat)
                addProperty("lon", lon)
                request.query["horizontal_accuracy"]?.let { addProperty("accuracy", it.toInt()) }
            })
            request.query["page_key"]?.let { addProperty("page_key", it) }
        })
    }

    /** A place the server doesn't serve: the texts the app's no-content view shows. */
    private fun notServed(where: String) = json(404, JsonObject().apply {
        addProperty("title", "Not delivering here yet")
        addProperty("subtitle", "No restaurants deliver to $where yet")
    })

    /** A field of a multipart/form-data body, or null. */
    private fun multipartField(r: Request, name: String): String? =
        Regex("name=\"" + Regex.escape(name) + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").find(r.body)?.groupValues?.get(1)

    private fun registerHome() {
        // By coordinates (lat/lon) or by the saved place's name (entity_name).
        AppServer.route("GET", "/gw/home") { r ->
            val lat = r.query["lat"]?.toDoubleOrNull()
            val lon = r.query["lon"]?.toDoubleOrNull()
            if (lat != null && lon != null) {
                val city = cities.filter { distanceKm(lat, lon, it.lat, it.lon) <= it.radiusKm }
                    .minByOrNull { distanceKm(lat, lon, it.lat, it.lon) }
                if (city != null) home(city, r, lat, lon) else notServed("$lat, $lon")
            } else {
                val name = r.query["entity_name"]
                val city = cities.firstOrNull { name != null && it.name.equals(name, true) }
                if (city != null) home(city, r, city.lat, city.lon) else notServed(name ?: "this place")
            }
        }
        AppServer.route("POST", "/gw/home/city") { r ->
            val city = cities.firstOrNull { it.id == r.query["city_id"]?.toIntOrNull() }
            if (city != null) home(city, r, city.lat, city.lon) else notServed("city ${r.query["city_id"]}")
        }
        // Keeps the tags each token acknowledged and answers with all of them.
        AppServer.route("POST", "/gw/home/tab-tags") { r ->
            val key = "home.tags.${r.headers["x-pas-token"].orEmpty()}"
            @Suppress("UNCHECKED_CAST")
            val tags = AppServer.state.getOrPut(key) { java.util.LinkedHashSet<String>() } as MutableSet<String>
            r.json.getAsJsonArray("tags")?.forEach { tags += it.asString }
            json(200, JsonObject().apply { add("tags", JsonArray().apply { tags.forEach { add(it) } }) })
        }
        // Counts the plays of each game; a body without a game is refused.
        AppServer.route("POST", "/gw/reward/playgame") { r ->
            val game = multipartField(r, "game_id") ?: r.json.get("game_id")?.asString ?: r.form["game_id"]
            if (game == null) json(400, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "no game_id") })
            else {
                val plays = ((AppServer.state["reward.plays.$game"] as? Int) ?: 0) + 1
                AppServer.state["reward.plays.$game"] = plays
                json(200, JsonObject().apply { addProperty("status", "success"); addProperty("message", "play $plays of $game") })
            }
        }
    }
}
