package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.HomeFragmentHelper
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData

/** Adds the bounce-back snippets below their anchor, once, after the action's delay. */
class BounceBackSnippetRunnable(
    private val data: AddBounceBackSnippetActionData,
    private val fragment: SearchV14Fragment,
) : Runnable {
    override fun run() {
        HomeFragmentHelper.addBounceBackSnippet(data, fragment.bounceBackManager, fragment.getAdapter(), fragment.toroContainer)
        data.isActionConsumed = true
    }
}
