/*
 * Runnable whose action code picks the work: 0 handles the fragment's pending action, and any
 * other value triggers the view model's delayed item display, only when page data is set.
 */
package com.library.zomato.ordering.home

class HomeDelayedAction(
    internal val fragment: HomeListFragment,
    internal val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> HomeListFragment.handlePendingAction(fragment)
            else -> {
                if (fragment.pageData != null) {
                    fragment.viewModel.triggerShowItemWithDelay()
                }
            }
        }
    }
}
