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
        registerCart()
        registerLocations()
        LoginEndpoints.register()
        registerWatch()
        registerAnalytics()
        registerPostOrderPayment()
        CrystalEndpoints.register()
        PaymentsEndpoints.register()
        MenuCartEndpoints.register()
        OrderingDineEndpoints.register()
        BookingEndpoints.register()
        GiftCardEndpoints.register()
        AwardsEndpoints.register()
        HandCricketEndpoints.register()
        CashlessEndpoints.register()
        GenericCartEndpoints.register()
        NotificationsEndpoints.register()
        ChatEndpoints.register()
        FeatEndpoints.register()
        ProfileEndpoints.register()
        SearchEndpoints.register()
        CommonsEndpoints.register()
        ReviewEndpoints.register()
        QuickDeliveryEndpoints.register()
        LocationsEndpoints.register()
        HomeEndpoints.register()
        TriviaEndpoints.register()
        ListingEndpoints.register()
        PreferenceEndpoints.register()
    }

    /**
     * Paying for a placed order. Payments can't be had: a submitted payment is kept for its
     * order and stays unpaid; a submit without an order id, or a status of an unknown payment,
     * is refused.
     */
    private fun registerPostOrderPayment() {
        AppServer.route("POST", "/order/payment/post_order/submit") { r ->
            val orderId = r.form["order_id"]
            if (orderId.isNullOrEmpty())
                return@route json(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "no order_id") })
            val paymentId = "pay_$orderId"
            AppServer.state["payment.$paymentId"] = "unpaid"
            json(200, JsonObject().apply { addProperty("status", "success"); addProperty("payment_id", paymentId) })
        }
        AppServer.route("POST", "/order/payment/post_order/status") { r ->
            val state = AppServer.state["payment.${r.form["payment_id"]}"] as? String
            json(200, JsonObject().apply {
                addProperty("status", if (state == null) "failed" else "success")
                if (state == null) addProperty("message", "no such payment") else addProperty("payment_status", state)
            })
        }
    }

    /** Analytics rows the app sent (each with its request's header), oldest first. */
    @Suppress("UNCHECKED_CAST")
    val analyticsEvents: MutableList<JsonObject>
        get() = AppServer.state.getOrPut("jumbo.events") { java.util.concurrent.CopyOnWriteArrayList<JsonObject>() } as MutableList<JsonObject>

    /** Keeps each row of each table; a request without a header or rows is refused. */
    private fun registerAnalytics() {
        AppServer.route("POST", "/jumbo/events") { r ->
            val header = r.json.getAsJsonObject("header")
            val events = r.json.getAsJsonArray("events")
            if (header == null || events == null || events.size() == 0)
                return@route json(400, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "no events") })
            events.forEach { e -> analyticsEvents += e.asJsonObject.deepCopy().apply { add("header", header) } }
            json(200, JsonObject().apply { addProperty("status", "success"); addProperty("count", analyticsEvents.size) })
        }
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

    fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    private fun json(status: Int, body: JsonObject) = Reply(status, body.toString())

    /** The known locality of [city] within 3 km of the point, nearest first, or null. */
    fun localityAt(city: City, lat: Double, lon: Double) =
        localities.filter { it.cityId == city.id && distanceKm(lat, lon, it.lat, it.lon) <= 3.0 }.minByOrNull { distanceKm(lat, lon, it.lat, it.lon) }

    /** The home of [city] at the place [name]; gold mode puts the membership tab first where the city has one. */
    private fun home(city: City, request: Request, lat: Double, lon: Double, name: String = city.name): Reply {
        val tabs = city.tabs.sortedBy { if (request.query["is_gold_mode_on"] == "1" && it == "membership") 0 else 1 }
        AppServer.state["home.served.${city.id}"] = ((AppServer.state["home.served.${city.id}"] as? Int) ?: 0) + 1
        return json(200, JsonObject().apply {
            add("tabs", JsonArray().apply { tabs.forEach { id -> add(JsonObject().apply { addProperty("id", id) }) } })
            // The place, as the place search gives one, so that it can be fetched again.
            add("location", placeJson(city.id, "city", name, city, lat, lon).getAsJsonObject("location").apply {
                addProperty("city_id", city.id)
                addProperty("city_name", city.name)
                request.query["horizontal_accuracy"]?.let { addProperty("accuracy", it.toInt()) }
            })
            request.query["page_key"]?.let { addProperty("page_key", it) }
            HomeEndpoints.floatingView(city.id)?.let { add("floating_view_data", it) }
            HomeEndpoints.voiceButtonConfig()?.let { add("voice_button_config", it) }
            // The bottom bar's trailing image opens the city's offers: a sheet naming its restaurants.
            add("bottom_bar_data", JsonObject().apply {
                add("trailing_image", JsonObject().apply {
                    addProperty("url", "https://img.invalid/offers/${city.id}.png")
                    add("click_action", JsonObject().apply {
                        addProperty("type", "open_generic_bottom_sheet")
                        add("data", JsonObject().apply {
                            add("header", JsonObject().apply {
                                add("title", JsonObject().apply { addProperty("text", "Offers in ${city.name}") })
                                add("subtitle", JsonObject().apply { addProperty("text", HomeEndpoints.restaurants[city.id].orEmpty().joinToString()) })
                            })
                        })
                    })
                })
            })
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
        // By coordinates (lat/lon: the place is entity_name, else the locality there, else the city) or by the saved place's name (entity_name).
        AppServer.route("GET", "/gw/home") { r ->
            val lat = r.query["lat"]?.toDoubleOrNull()
            val lon = r.query["lon"]?.toDoubleOrNull()
            if (lat != null && lon != null) {
                val city = cities.filter { distanceKm(lat, lon, it.lat, it.lon) <= it.radiusKm }
                    .minByOrNull { distanceKm(lat, lon, it.lat, it.lon) }
                if (city != null) home(city, r, lat, lon, r.query["entity_name"] ?: localityAt(city, lat, lon)?.name ?: city.name) else notServed("$lat, $lon")
            } else {
                val name = r.query["entity_name"]
                val city = cities.firstOrNull { name != null && it.name.equals(name, true) }
                if (city != null) home(city, r, city.lat, city.lon) else notServed(name ?: "this place")
            }
        }
        // A page of a tab's feed at lat/lon: the city's restaurants, page_size (4 by default) a page from page 0, the first led by a bubble for each story.
        AppServer.route("GET", "/gw/home/feed") { r ->
            val lat = r.query["lat"]?.toDoubleOrNull() ?: 0.0
            val lon = r.query["lon"]?.toDoubleOrNull() ?: 0.0
            val city = cities.filter { distanceKm(lat, lon, it.lat, it.lon) <= it.radiusKm }.minByOrNull { distanceKm(lat, lon, it.lat, it.lon) }
                ?: return@route notServed("$lat, $lon")
            val all = HomeEndpoints.restaurants[city.id].orEmpty()
            val size = r.query["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 4
            val page = r.query["page"]?.toIntOrNull() ?: 0
            json(200, JsonObject().apply {
                add("results", JsonArray().apply {
                    if (page == 0) HomeEndpoints.stories.keys.sorted().forEach { add(HomeEndpoints.storyRow(it)) }
                    all.drop(page * size).take(size).forEach { add(HomeEndpoints.row(it, r.query["tag"])) }
                })
                addProperty("has_more", (page + 1) * size < all.size)
                if (all.isEmpty()) addProperty("subtitle", "No restaurants in ${city.name} yet")
            })
        }
        AppServer.route("POST", "/gw/home/city") { r ->
            val city = cities.firstOrNull { it.id == r.query["city_id"]?.toIntOrNull() }
            if (city != null) home(city, r, city.lat, city.lon) else notServed(r.query["city_id"]?.let { "city $it" } ?: "this place")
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

    /**
     * The cart: a build request sends the restaurant's order json; the server keeps it as that
     * restaurant's cart and answers it priced (each dish at its unit cost times its quantity, an
     * item total and a total). An order without dishes, or one for a restaurant in
     * `MenuCartEndpoints.closedRestaurants`, is refused. A calculate request prices the
     * same way and answers the priced cart itself.
     */
    private fun registerCart() {
        AppServer.route("POST", "/order/cart/build") { r -> priceCart(r, wrap = true) }
        AppServer.route("POST", "/order/cart/calculate") { r -> priceCart(r, wrap = false) }
    }

    private fun priceCart(r: Request, wrap: Boolean): Reply {
        val resId = r.form["res_id"].orEmpty()
        if (resId in MenuCartEndpoints.closedRestaurants) return json(200, JsonObject().apply {
            addProperty("status", "failed"); addProperty("message", "This restaurant is not accepting orders right now")
        })
        val order = runCatching { com.google.gson.JsonParser.parseString(r.form["order"]).asJsonObject }.getOrNull()
        val dishes = JsonArray()
        var subtotal = 0.0
        order?.getAsJsonArray("dishes")?.forEach { element ->
            val dish = element.asJsonObject
            val quantity = dish.get("quantity")?.asInt ?: 0
            if (quantity > 0) {
                val cost = (dish.get("unit_cost")?.asDouble ?: 0.0) * quantity
                dish.addProperty("total_cost", cost)
                subtotal += cost
                dishes.add(dish)
            }
        }
        if (dishes.size() == 0) {
            AppServer.state.remove("cart.$resId")
            return json(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "Your cart is empty") })
        }
        AppServer.state["cart.$resId"] = dishes
        fun line(type: String, name: String) = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", type); addProperty("item_name", name); addProperty("quantity", 1)
                addProperty("unit_cost", subtotal); addProperty("total_cost", subtotal)
            })
        }
        val priced = JsonObject().apply {
            add("dishes", dishes)
            add("subtotal2", line("subtotal2", "Item total"))
            add("total", line("total", "Grand total"))
        }
        val cartInfo = JsonObject().apply { add("order", priced); addProperty("status", "success") }
        MenuCartEndpoints.nonAvailableDialog(resId, dishes)?.let { cartInfo.add("non_available_dialog", it) }
        MenuCartEndpoints.pageHeader(resId, dishes)?.let { cartInfo.add("page_header", it) }
        // Where a delivery goes: the user's first own saved address, as the cart's location footer; a takeaway has none.
        if (r.form["delivery_mode"] == "delivery") savedAddresses.firstOrNull { it.owner == "self" }?.let { a ->
            cartInfo.add("cart_location", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", a.title) }) })
        }
        return json(200, if (!wrap) cartInfo else JsonObject().apply {
            addProperty("status", "success")
            add("cart_info", cartInfo)
        })
    }

    /** A saved address: [owner] is "self" for the user's own ones, else who shared it. */
    class SavedAddress(val id: Int, val title: String, val subtitle: String, val lat: Double, val lon: Double, val owner: String = "self")

    @Suppress("UNCHECKED_CAST")
    val savedAddresses: MutableList<SavedAddress>
        get() = AppServer.state.getOrPut("locations.addresses") {
            java.util.concurrent.CopyOnWriteArrayList(listOf(
                SavedAddress(101, "Home", "12 Church Street, Bengaluru", 12.9752, 77.6050),
                SavedAddress(102, "Work", "Cyber City, Gurugram", 28.4950, 77.0895),
                SavedAddress(103, "Parents", "Indiranagar, Bengaluru", 12.9784, 77.6408, owner = "Asha")))
        } as MutableList<SavedAddress>

    fun addressJson(a: SavedAddress) = JsonObject().apply {
        addProperty("id", a.id)
        addProperty("display_title", a.title)
        addProperty("display_subtitle", a.subtitle)
        addProperty("latitude", a.lat)
        addProperty("longitude", a.lon)
        // The city the address lies in, if the server serves one there.
        cities.filter { distanceKm(a.lat, a.lon, it.lat, it.lon) <= it.radiusKm }
            .minByOrNull { distanceKm(a.lat, a.lon, it.lat, it.lon) }?.let { city ->
                addProperty("entity_id", city.id)
                addProperty("entity_type", "city")
                add("city", JsonObject().apply { addProperty("id", city.id); addProperty("name", city.name) })
            }
    }

    /** A locality the place search knows, inside a served city. */
    class Locality(val id: Int, val name: String, val cityId: Int, val lat: Double, val lon: Double)

    @Suppress("UNCHECKED_CAST")
    val localities: MutableList<Locality>
        get() = AppServer.state.getOrPut("locations.localities") {
            java.util.concurrent.CopyOnWriteArrayList(listOf(
                Locality(201, "Connaught Place", 1, 28.6315, 77.2167),
                Locality(202, "Indiranagar", 4, 12.9784, 77.6408),
                Locality(203, "Koramangala", 4, 12.9352, 77.6245)))
        } as MutableList<Locality>

    fun placeJson(id: Int, type: String, name: String, city: City, lat: Double, lon: Double) = JsonObject().apply {
        addProperty("title", name)
        addProperty("subtitle", city.name)
        add("location", JsonObject().apply {
            addProperty("entity_id", id)
            addProperty("entity_type", type)
            addProperty("entity_name", name)
            addProperty("entity_latitude", lat)
            addProperty("entity_longitude", lon)
            addProperty("lat", lat)
            addProperty("lon", lon)
            addProperty("display_title", name)
            addProperty("display_subtitle", city.name)
            add("city", JsonObject().apply { addProperty("id", city.id); addProperty("name", city.name) })
        })
    }

    private fun registerLocations() {
        // Places whose name contains the query: the served cities, then their localities.
        AppServer.route("GET", "/gw/location/search") { r ->
            val q = r.query["q"].orEmpty().trim()
            if (q.isEmpty()) return@route json(400, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "no query") })
            val results = JsonArray()
            cities.filter { it.name.contains(q, true) }.forEach { results.add(placeJson(it.id, "city", it.name, it, it.lat, it.lon)) }
            localities.filter { it.name.contains(q, true) }.forEach { l ->
                cities.firstOrNull { it.id == l.cityId }?.let { results.add(placeJson(l.id, "subzone", l.name, it, l.lat, l.lon)) }
            }
            json(200, JsonObject().apply { add("results", results) })
        }
        // The user's own addresses; with include_shared=1 also the ones others shared.
        AppServer.route("GET", "/gw/user/addresses") { r ->
            val own = savedAddresses.filter { it.owner == "self" }
            val shared = if (r.query["include_shared"] == "1") savedAddresses.filter { it.owner != "self" } else emptyList()
            json(200, JsonObject().apply {
                add("addresses", JsonArray().apply { (own + shared).forEach { add(addressJson(it)) } })
                add("user", JsonObject().apply {
                    add("addresses", JsonArray().apply { own.forEach { add(addressJson(it)) } })
                    add("shared_addresses", JsonArray().apply { shared.forEach { add(addressJson(it)) } })
                    addProperty("no_of_addr_shown_initially", minOf(own.size, 3))
                })
            })
        }
    }

    private fun registerWatch() {
        // A city's video playlist: its title names the city, and its share link carries the
        // playlist asked for. Cities the server doesn't serve have none.
        AppServer.route("GET", "/gw/watch/playlist") { r ->
            val city = cities.firstOrNull { it.id == r.query["city_id"]?.toIntOrNull() }
            if (city == null) {
                notServed("city ${r.query["city_id"]}")
            } else {
                val playlist = r.query["playlist_id"] ?: "top"
                json(200, JsonObject().apply {
                    add("title", JsonObject().apply { addProperty("text", "Videos in ${city.name}") })
                    add("share_data", JsonObject().apply {
                        addProperty("text", "Watch ${city.name}'s $playlist videos")
                        addProperty("url", "${AppServer.baseUrl}watch/$playlist?city_id=${city.id}")
                    })
                    // The playlist's videos, one snippet each.
                    add("results", JsonArray().apply {
                        for (n in 1..PLAYLIST_SIZE) add(JsonObject().apply {
                            add("layout_config", JsonObject().apply { addProperty("snippet_type", "video_snippet_type_2") })
                            add("data", JsonObject().apply {
                                addProperty("id", "$playlist-${city.id}-$n")
                                addProperty("url", "${AppServer.baseUrl}watch/$playlist/$n.mp4")
                                addProperty("aspect_ratio", 0.5625)
                            })
                        })
                    })
                })
            }
        }

        // A playlist's video: each is the same clip, one second of a plain grey frame (art the
        // server can't have); a number past the playlist's end is not found.
        AppServer.routePattern("GET", Regex("/watch/[^/]+/\\d+\\.mp4")) { r ->
            val n = r.path.substringAfterLast('/').substringBefore('.').toInt()
            if (n !in 1..PLAYLIST_SIZE) Reply(404, "")
            else Reply(200, "", "video/mp4", bytes = java.util.Base64.getDecoder().decode(PLACEHOLDER_CLIP))
        }
    }

    private const val PLAYLIST_SIZE = 2

    /** An MP4 (H.264, 16x16, 1 s, 2 frames) of one grey frame. */
    private const val PLACEHOLDER_CLIP =
        "AAAAIGZ0eXBpc29tAAACAGlzb21pc28yYXZjMW1wNDEAAAMGbW9vdgAAAGxtdmhkAAAAAAAAAAAAAAAAAAAD6AAAA+gAAQAAAQAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgAAAlV0cmFrAAAAXHRraGQAAAADAAAAAAAAAAAAAAABAAAAAAAAA+gAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAABAAAAAQAAAAAAAkZWR0cwAAABxlbHN0AAAAAAAAAAEAAAPoAAAAAAABAAAAAAHNbWRpYQAAACBtZGhkAAAAAAAAAAAAAAAAAABAAAAAQABVxAAAAAAALWhkbHIAAAAAAAAAAHZpZGUAAAAAAAAAAAAAAABWaWRlb0hhbmRsZXIAAAABeG1pbmYAAAAUdm1oZAAAAAEAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAAAThzdGJsAAAAuHN0c2QAAAAAAAAAAQAAAKhhdmMxAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAABAAEABIAAAASAAAAAAAAAABDExhdmMgbGlieDI2NAAAAAAAAAAAAAAAAAAAAAAAAAAAGP//AAAALmF2Y0MBQsAK/+EAFmdCwArZHsBEAAADAAQAAAMAEDxImSABAAVoy4PLIAAAABBwYXNwAAAAAQAAAAEAAAAUYnRydAAAAAAAAADIAAAAyAAAABhzdHRzAAAAAAAAAAEAAAACAAAgAAAAABRzdHNzAAAAAAAAAAEAAAABAAAAHHN0c2MAAAAAAAAAAQAAAAEAAAACAAAAAQAAABxzdHN6AAAAAAAAAAAAAAACAAAADwAAAAoAAAAUc3RjbwAAAAAAAAABAAADNgAAAD11ZHRhAAAANW1ldGEAAAAAAAAAIWhkbHIAAAAAAAAAAG1kaXJhcHBsAAAAAAAAAAAAAAAACGlsc3QAAAAIZnJlZQAAACFtZGF0AAAAC2WIhAU8mKAAIFOAAAAABkGaOAl6gA=="
}
