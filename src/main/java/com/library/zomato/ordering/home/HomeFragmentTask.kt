/*
 * Runnable that makes the fragment handle its pending action.
 */
package com.library.zomato.ordering.home

class HomeFragmentTask(fragment: HomeListFragment) : Runnable {

    private val fragment = fragment

    override fun run() {
        HomeListFragment.handlePendingAction(fragment)
    }
}
