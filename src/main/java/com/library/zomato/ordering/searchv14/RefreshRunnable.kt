package com.library.zomato.ordering.searchv14

/**
 * Posted after filters change on a page with tabs whose data below the filter stays: the results
 * load again with the applied filters, carrying on whether filters propagate to the tabs.
 */
class RefreshRunnable(
    private val fragment: SearchV14Fragment,
    val isPullToRefresh: Boolean,
    val isTabRefresh: Boolean,
    private val dontPropagateFilters: Boolean,
    val isFilterRefresh: Boolean,
) : Runnable {
    override fun run() {
        fragment.viewModel.dontPropagateFilters = dontPropagateFilters
        fragment.viewModel.getDataWithAppliedFilters()
    }
}
