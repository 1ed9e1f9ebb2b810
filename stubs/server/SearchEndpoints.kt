/* Stand-in server: the search page's typing-time calls, answered from a list of names the server holds. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object SearchEndpoints {
    const val PAGE_SIZE = 4

    /** Dishes and restaurants the server can suggest, most popular first. */
    @Suppress("UNCHECKED_CAST")
    val names: MutableList<String>
        get() = AppServer.state.getOrPut("search.names") {
            java.util.concurrent.CopyOnWriteArrayList(listOf("Pizza", "Paneer Tikka", "Biryani", "Burger King", "Pasta", "Dosa Plaza"))
        } as MutableList<String>

    /** The names that the "pure_veg" filter keeps. */
    @Suppress("UNCHECKED_CAST")
    val pureVeg: MutableSet<String>
        get() = AppServer.state.getOrPut("search.pureVeg") {
            java.util.concurrent.CopyOnWriteArraySet(listOf("Pizza", "Paneer Tikka", "Pasta", "Dosa Plaza"))
        } as MutableSet<String>

    /** The tabs a first page of results leads with, as one tab row; none unless a test names some. */
    @Suppress("UNCHECKED_CAST")
    val tabs: MutableList<String>
        get() = AppServer.state.getOrPut("search.tabs") { java.util.concurrent.CopyOnWriteArrayList<String>() } as MutableList<String>

    /** The search bar: the keyword searched, its placeholder, and its filter button (its glyph, ▽, by hex code point), which names the "pure_veg" filter. */
    private fun searchBar(keyword: String) = JsonObject().apply {
        if (keyword.isNotEmpty()) add("search_text", text(keyword))
        add("placeholder", text("Search for dishes and restaurants"))
        add("trailing_icon", JsonObject().apply {
            addProperty("code", "25BD")
            add("click_action", JsonObject().apply {
                addProperty("type", "open_filter")
                add("data", JsonObject().apply { add("filter_button_state", JsonObject().apply { addProperty("modal_key", "pure_veg") }) })
            })
        })
    }

    private fun answer(results: List<String>) = Reply(200, JsonObject().apply {
        addProperty("status", "success")
        add("results", JsonArray().apply { results.forEach { add(it) } })
    }.toString())

    /**
     * One result as the row the search page draws (a crystal type-6 snippet): the name as its title,
     * and a deeplink to the name's page as its click action.
     */
    private fun result(name: String) = JsonObject().apply {
        addProperty("id", name)
        add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
        add("data", JsonObject().apply {
            add("title", JsonObject().apply { addProperty("text", name) })
            add("click_action", JsonObject().apply {
                addProperty("type", "deeplink")
                add("data", JsonObject().apply { addProperty("url", "app://search_result?name=" + java.net.URLEncoder.encode(name, "UTF-8")) })
            })
        })
    }

    private fun text(s: String) = JsonObject().apply { addProperty("text", s) }

    private fun keyword(r: Request) = r.json.get("keyword")?.takeIf { it.isJsonPrimitive }?.asString

    /** The app joins a base URL ending in "/" with paths starting with "/", so the paths may start with "//". */
    private fun route(name: String, handler: (Request) -> Reply) =
        AppServer.routePattern("POST", Regex("/+gateway/search/v1/$name/?"), handler)

    fun register() {
        // Names holding the keyword anywhere; no keyword is refused.
        route("get_suggestions") { r ->
            val k = keyword(r) ?: return@route Reply(400, """{"status":"failed","message":"no keyword"}""")
            answer(names.filter { it.contains(k, ignoreCase = true) })
        }
        // Names starting with the keyword.
        route("get_autocomplete") { r ->
            val k = keyword(r) ?: return@route Reply(400, """{"status":"failed","message":"no keyword"}""")
            answer(names.filter { it.startsWith(k, ignoreCase = true) })
        }
        // The first three names, before anything is typed.
        route("get_blank_state") { answer(names.take(3)) }
        // Results: one snippet per name holding the keyword (all without one; only the pure_veg ones with that
        // filter on), PAGE_SIZE a page; the search id is the keyword's, so later pages of one search share it.
        route("get_search_results") { r ->
            val k = keyword(r).orEmpty()
            val page = r.json.get("page")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            val veg = r.json.getAsJsonObject("filters")?.get("pure_veg")?.asBoolean == true
            val hits = names.filter { it.contains(k, ignoreCase = true) && (!veg || it in pureVeg) }
            val shown = hits.drop(page * PAGE_SIZE).take(PAGE_SIZE)
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                addProperty("search_id", "search-" + k.lowercase())
                addProperty("has_more", (page + 1) * PAGE_SIZE < hits.size)
                add("search_bar", searchBar(k))
                add("results", JsonArray().apply {
                    if (page == 0 && tabs.isNotEmpty()) add(JsonObject().apply {
                        addProperty("id", "tabs")
                        add("layout_config", JsonObject().apply { addProperty("snippet_type", "tab_snippet_type_5") })
                        add("data", JsonObject().apply {
                            addProperty("id", "tabs")
                            add("items", JsonArray().apply { tabs.forEach { t -> add(JsonObject().apply { addProperty("id", t); add("title", text(t)) }) } })
                        })
                    })
                    shown.forEach { name -> add(result(name)) }
                })
                // The page's header: a search's keyword is its title; without one the location line shows.
                add("header_data", JsonObject().apply { if (k.isNotEmpty()) add("title", text(k)) })
                // A list longer than a page offers a tag back to the top once its first page has scrolled by.
                if (hits.size > PAGE_SIZE) add("scroll_to_top_config", JsonObject().apply {
                    add("tag", JsonObject().apply {
                        add("tag_text", text("Back to top"))
                        add("click_action", JsonObject().apply { addProperty("type", "scroll_to_top") })
                    })
                    addProperty("minimum_visibility_rank", PAGE_SIZE)
                })
                // A search's count of results stays above its list.
                if (k.isNotEmpty()) add("sticky_header", JsonObject().apply {
                    add("snippet", JsonObject().apply {
                        add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
                        add("data", JsonObject().apply { add("title", text("${hits.size} results for $k")) })
                    })
                })
            }.toString())
        }
        // Names holding the keyword; an empty keyword gives all.
        route("get_catalogues") { r -> answer(names.filter { it.contains(keyword(r).orEmpty(), ignoreCase = true) }) }
    }
}
