package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The banner header's rows: the items of its snippet list (none for other data). */
object CurationLambda : (SnippetResponseData) -> List<UniversalRvData>? {
    override fun invoke(data: SnippetResponseData): List<UniversalRvData>? =
        (data.snippetData as? SnippetItemListResponse)?.itemList
}
