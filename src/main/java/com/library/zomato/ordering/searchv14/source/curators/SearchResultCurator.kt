package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.init.ZCommonsLib
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns a search-style response's snippets into the list items that the snippet views draw. The
 * search page hands an instance to its view model; the work is in the companion.
 */
class SearchResultCurator {
    companion object {
        /** Each snippet's own data, in order; a snippet whose data no list item draws is left out. */
        fun curateSnippets(snippets: List<SnippetResponseData>?): ArrayList<UniversalRvData> {
            val items = ArrayList<UniversalRvData>()
            snippets?.forEach { snippet -> (snippet.snippetData as? UniversalRvData)?.let { items.add(it) } }
            return items
        }

        /** The same, under the name the trivia pages call. */
        fun curate(snippets: List<SnippetResponseData>?): ArrayList<UniversalRvData> = curateSnippets(snippets)

        /** The search results' snippets as list items. */
        fun curateSearchResults(results: List<SnippetResponseData>?): ArrayList<UniversalRvData> = curateSnippets(results)

        /** The filter pills of a response's filter info, as the app's configuration draws them; none before it is set up. */
        fun curateFilterPills(filterInfo: SearchData.FilterInfo?): HorizontalPillRvData? =
            ZCommonsLib.communicator?.getPillData(filterInfo)
    }
}
