/* Stand-in server: the map's reverse geocode, the predicted address of the confirm-location step, saving a new address and saving an address shared with the user. */
package server

import com.google.gson.JsonObject

object LocationsEndpoints {

    private fun text(value: String) = JsonObject().apply { addProperty("text", value) }

    /** The served city around a point, or null. */
    private fun cityAt(lat: Double, lon: Double) =
        Endpoints.cities.filter { Endpoints.distanceKm(lat, lon, it.lat, it.lon) <= it.radiusKm }
            .minByOrNull { Endpoints.distanceKm(lat, lon, it.lat, it.lon) }

    fun register() {
        // The place under the map pin: the nearest known locality of the served city there (the
        // city itself when none is near), what the pin says and the strip under the map. Outside
        // the served cities the server says it does not deliver there.
        AppServer.route("GET", "/gw/location/address") { r ->
            val lat = r.query["lat"]?.toDoubleOrNull()
            val lon = r.query["lon"]?.toDoubleOrNull()
            if (lat == null || lon == null) return@route Reply(400, JsonObject().apply { addProperty("status", "failed") }.toString())
            val city = cityAt(lat, lon)
            val body = JsonObject()
            if (city == null) {
                body.addProperty("status", "failed")
                body.add("map_footer", JsonObject().apply { add("title", text("We are not delivering here yet")) })
            } else {
                val locality = Endpoints.localityAt(city, lat, lon)
                val place =
                    if (locality != null) Endpoints.placeJson(locality.id, "subzone", locality.name, city, lat, lon)
                    else Endpoints.placeJson(city.id, "city", city.name, city, lat, lon)
                val name = locality?.name ?: city.name
                body.addProperty("status", "success")
                body.add("location", place.getAsJsonObject("location"))
                body.add("pin_location_info", JsonObject().apply { add("title", text(name)); add("subtitle", text(city.name)) })
                body.add("map_footer", JsonObject().apply { add("title", text("Delivering to $name")) })
            }
            Reply(200, body.toString())
        }
        // The user's own saved address within half a kilometre of the point, nearest first; none
        // otherwise.
        AppServer.route("GET", "/gw/location/predicted_address") { r ->
            val lat = r.query["lat"]?.toDoubleOrNull()
            val lon = r.query["lon"]?.toDoubleOrNull()
            if (lat == null || lon == null) return@route Reply(400, JsonObject().apply { addProperty("status", "failed") }.toString())
            val address = Endpoints.savedAddresses.filter { it.owner == "self" && Endpoints.distanceKm(lat, lon, it.lat, it.lon) <= 0.5 }
                .minByOrNull { Endpoints.distanceKm(lat, lon, it.lat, it.lon) }
            Reply(200, JsonObject().apply { if (address != null) add("address", Endpoints.addressJson(address)) }.toString())
        }
        // Saves an address someone shared with the user as the user's own (a new id); the shared
        // one stays shared. An id that is not shared with the user is refused.
        AppServer.route("POST", "/gw/user/address/save_shared") { r ->
            val id = r.form["id"]?.toIntOrNull() ?: r.query["id"]?.toIntOrNull()
            val shared = Endpoints.savedAddresses.firstOrNull { it.id == id && it.owner != "self" }
                ?: return@route Reply(404, JsonObject().apply { addProperty("status", "failed") }.toString())
            val saved = Endpoints.SavedAddress((Endpoints.savedAddresses.maxOf { it.id }) + 1, shared.title, shared.subtitle, shared.lat, shared.lon)
            Endpoints.savedAddresses.add(saved)
            Reply(200, Endpoints.addressJson(saved).toString())
        }
        // Saves a new address of the user's (or edits one) from the save-address step's or the address form's fields; the title is the
        // chosen tag (or the place's title), the subtitle the address line typed or picked.
        AppServer.route("POST", "/gw/user/address/save") { r ->
            val lat = r.form["lat"]?.toDoubleOrNull()
            val lon = r.form["lon"]?.toDoubleOrNull()
            val title = r.form["tag"]?.takeIf { it.isNotBlank() } ?: r.form["title"]
            if (lat == null || lon == null || title.isNullOrBlank())
                return@route Reply(400, JsonObject().apply { addProperty("status", "failed") }.toString())
            // An address_id of one of the user's own addresses saves over it, under its id.
            val edited = Endpoints.savedAddresses.firstOrNull { it.id == r.form["address_id"]?.toIntOrNull() && it.owner == "self" }
            val saved = Endpoints.SavedAddress(edited?.id ?: ((Endpoints.savedAddresses.maxOfOrNull { it.id } ?: 100) + 1), title, r.form["subtitle"].orEmpty(), lat, lon)
            if (edited != null) Endpoints.savedAddresses[Endpoints.savedAddresses.indexOf(edited)] = saved else Endpoints.savedAddresses.add(saved)
            Reply(200, Endpoints.addressJson(saved).toString())
        }
        // Deletes one of the user's own addresses; an id the user doesn't own is refused.
        AppServer.route("POST", "/gw/user/address/delete") { r ->
            val id = r.form["address_id"]?.toIntOrNull()
            val own = Endpoints.savedAddresses.firstOrNull { it.id == id && it.owner == "self" }
                ?: return@route Reply(404, JsonObject().apply { addProperty("status", "failed") }.toString())
            Endpoints.savedAddresses.remove(own)
            Reply(200, JsonObject().apply { addProperty("status", "success") }.toString())
        }
    }
}
