/*
 * Runnable that adds a bounce-back snippet by handing its data and the fragment's bounce-back
 * manager, adapter and recycler view to HomeFragmentHelper.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData

class BounceBackRunnable(
    internal val data: AddBounceBackSnippetActionData,
    internal val fragment: HomeListFragment,
) : Runnable {
    override fun run() {
        HomeFragmentHelper.addBounceBackSnippet(data, fragment.bounceBackManager, fragment.getAdapter(), fragment.recyclerView)
    }
}
