/*
 * Swipe-to-refresh listener that marks the fragment's refresh as pull-started and then asks its
 * view model to reload.
 */
package com.library.zomato.ordering.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HomeRefreshListener(homeFragment: HomeListFragment) : SwipeRefreshLayout.OnRefreshListener {
    private val fragment = homeFragment

    override fun onRefresh() {
        fragment.pullToRefresh = true
        fragment.viewModel.onPullToRefresh()
    }

}
