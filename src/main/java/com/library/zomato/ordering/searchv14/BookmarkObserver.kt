/*
 * Observer that takes a bookmark response pairing an item id with action data, finds the matching
 * item in the fragment's adapter and asks the view model to run the success action.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.BounceBackHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import kotlin.jvm.internal.Lambda

internal class BookmarkObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (Pair<String, ActionItemData?>) -> Unit {
    override fun invoke(response: Pair<String, ActionItemData?>) {
        // An empty id or missing action data is ignored. If the found item is not a
        // ResCardSnippetData, resCard is null, but the action is still triggered.
        if (response.first.isNotEmpty() && response.second != null) {
            val resCard: ResCardSnippetData? = BounceBackHelper.findItemById(fragment.adapter, response.first) as? ResCardSnippetData
            fragment.viewModel.triggerBookmarkSuccessAction(resCard, response.second)
        }
    }
}
