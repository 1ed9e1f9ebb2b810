package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Curates the search page's extra snippets (sticky header and the like) into list items. */
object SearchCurator {
    @JvmStatic
    fun curateItems(snippets: List<SnippetResponseData?>?): List<UniversalRvData> =
        SearchResultCurator.curateSnippets(snippets?.filterNotNull())
}
