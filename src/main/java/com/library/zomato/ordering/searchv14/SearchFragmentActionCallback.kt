package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.ui.lib.data.action.SearchRefreshData

/** Refresh actions raised from the search page (such as the order-scheduling sheet) reload its results. */
class SearchFragmentActionCallback(private val fragment: SearchV14Fragment) : RefreshActionHandler {
    override fun onSearchRefresh(searchRefreshData: SearchRefreshData?) {
        fragment.refreshOrLoadInitialData()
    }

    override fun refreshCurrentPage() {
        fragment.refreshOrLoadInitialData()
    }
}
