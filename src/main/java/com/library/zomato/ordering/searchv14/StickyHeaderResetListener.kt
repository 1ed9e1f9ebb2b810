package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.LoadMoreHelper

/**
 * Set while the sticky header is off after a filter reload: the next page turns it back on and
 * loads.
 */
class StickyHeaderResetListener(private val fragment: SearchV14Fragment) : LoadMoreHelper.Listener {
    override fun onLoadMore() {
        fragment.stickyHeader?.setStickyEnabled(true)
        fragment.viewModel.getLoadMoreData()
    }
}
