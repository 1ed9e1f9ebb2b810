/* Stand-in server (see AppServer): generic listing pages and restaurant collections, each a header over one row a name, from the server's state. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object ListingEndpoints {
    /** A collection: its title, subtitle and the restaurants in it. */
    class Collection(val title: String, val subtitle: String, val restaurants: List<String>)

    /** Listing pages by name: their rows. */
    @Suppress("UNCHECKED_CAST")
    val pages: MutableMap<String, List<String>>
        get() = AppServer.state.getOrPut("listing.pages") { java.util.concurrent.ConcurrentHashMap<String, List<String>>() } as MutableMap<String, List<String>>

    /** Collections by id. */
    @Suppress("UNCHECKED_CAST")
    val collections: MutableMap<String, Collection>
        get() = AppServer.state.getOrPut("listing.collections") { java.util.concurrent.ConcurrentHashMap<String, Collection>() } as MutableMap<String, Collection>

    private fun text(s: String) = JsonObject().apply { addProperty("text", s) }

    private fun page(title: String, subtitle: String?, rows: List<String>) = Reply(200, JsonObject().apply {
        add("header", JsonObject().apply { add("title", text(title)); subtitle?.let { add("subtitle", text(it)) } })
        add("results", JsonArray().apply {
            rows.forEach { name ->
                add(JsonObject().apply {
                    add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
                    add("data", JsonObject().apply { add("title", text(name)) })
                })
            }
        })
    }.toString())

    private val missing = Reply(404, """{"status":"failed","message":"no such page"}""")

    fun register() {
        // A listing page by the name in its path; the name, capitalised, is its title.
        AppServer.routePattern("POST", Regex("/gw/listing/[^/]+")) { r ->
            val name = r.path.substringAfterLast('/')
            pages[name]?.let { page(name.replaceFirstChar { it.uppercase() }, null, it) } ?: missing
        }
        // A collection by the collection_id of the JSON body.
        AppServer.route("POST", "/gw/collection/details") { r ->
            collections[r.json.get("collection_id")?.asString]?.let { page(it.title, it.subtitle, it.restaurants) } ?: missing
        }
    }
}
