package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.Tab
import java.io.Serializable

/**
 * The home response. On an error (a location the app doesn't serve) it carries the title and
 * subtitle that the no-content view shows.
 */
open class HomeData(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("subtitle") var subTitle: String? = null,
    @Expose @SerializedName("clear_image_memory_cache") var clearImageMemoryCache: Boolean? = null,
    @Expose @SerializedName("disable_avif_headers") var disableAvifHeaders: Boolean? = null,
    @Expose @SerializedName("tabs") var tabs: List<Tab>? = null,
    @Expose @SerializedName("location") var location: ZomatoLocation? = null,
    @Expose @SerializedName("red_data") var redData: RedData? = null,
    @Expose @SerializedName("bottom_bar_data") var bottomBarData: BottomBarData? = null,
    /** The mic's hint text at each entry point ("location", "menu", "search"). */
    /** The view floating over the home's tabs. */
    @Expose @SerializedName("floating_view_data") var floatingViewData: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData? = null,
    @Expose @SerializedName("voice_button_config") var voiceButtonConfig: Map<String, com.zomato.ui.atomiclib.data.text.TextData?>? = null,
    @Expose @SerializedName("search_snippet_header_data") var searchSnippetHeaderData: com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData? = null,
    /** The search deeplinks the home hands to search; kept as the server sends them. */
    @Expose @SerializedName("search_deeplinks") var searchDeeplinks: Any? = null,
    /** A page of a tab's feed: its rows, and whether more pages follow. */
    @Expose @SerializedName("results") var results: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null,
    @Expose @SerializedName("has_more") var hasMore: Boolean? = null,
) : Serializable
