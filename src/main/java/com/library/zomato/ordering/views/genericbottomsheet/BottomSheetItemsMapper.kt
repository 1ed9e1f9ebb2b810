/*
 * Callable as a function that turns one snippet response into bottom-sheet recycler rows. The
 * result holds at most one row, an EmptySnippetData; any other snippet type gives an empty list.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

internal object BottomSheetItemsMapper : (SnippetResponseData) -> List<UniversalRvData> {
    override fun invoke(snippetResponseData: SnippetResponseData): List<UniversalRvData> {
        val list = mutableListOf<UniversalRvData>()
        val snippetData = snippetResponseData.snippetData

        when {
            snippetData is EmptySnippetData -> {
                snippetData.also {
                    // This changes the snippet object in place, so the response's own data carries
                    // the flag too; a missing config sets it to null.
                    it.shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
                }.let {
                    list.add(it)
                }
            }
        }

        return list
    }
}
