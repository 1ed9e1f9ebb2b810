package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The answer of get_search_results: its status, the result snippets, the search's id, whether more
 * pages follow, the search bar, and the page's header, scroll-to-top tag and sticky header.
 */
class SearchAPIResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("search_id") val searchID: String? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
    /** The page's search bar (its text, hint and filter button); the first page's is shown. */
    @Expose @SerializedName("search_bar") val searchBarData: SearchBarData? = null,
    @Expose @SerializedName("header_data") val headerData: AutoSuggestionStateProviderData? = null,
    @Expose @SerializedName("scroll_to_top_config") val scrollToTopConfig: ScrollToTopConfig? = null,
    @Expose @SerializedName("sticky_header") val stickyHeaderData: StickyHeaderSnippetData? = null,
    /** The filters the results were found with. */
    @Expose @SerializedName("filter_info") val filterInfo: SearchData.FilterInfo? = null,
    /** Tooltips to show over result snippets, by the snippets' ids. */
    @Expose @SerializedName("tooltips") val tooltips: List<BaseTooltipData>? = null,
) : Serializable
