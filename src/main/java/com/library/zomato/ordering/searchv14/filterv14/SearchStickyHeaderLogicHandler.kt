package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** The search page's rule for keeping its header sticky over a tab row. */
class SearchStickyHeaderLogicHandler {

    /** Only a tab row that has tabs gives the header something to pin; none, or an empty row, does not. */
    fun checkTabSnippet(tabSnippet: BaseTabSnippet?): Boolean = !tabSnippet?.items.isNullOrEmpty()
}
