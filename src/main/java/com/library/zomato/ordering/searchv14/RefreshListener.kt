package com.library.zomato.ordering.searchv14

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh reloads the page's results. */
class RefreshListener(private val fragment: SearchV14Fragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshPageData()
    }
}
