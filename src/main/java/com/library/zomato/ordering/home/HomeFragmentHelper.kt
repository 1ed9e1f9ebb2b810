package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData

/** Steps of the home feed that run on its list. */
object HomeFragmentHelper {

    /**
     * Adds the action's snippets right below the row with its snippet id, once per anchor, and
     * counts the rail as shown; the anchor being gone from the list adds nothing.
     */
    @JvmStatic
    fun addBounceBackSnippet(
        data: AddBounceBackSnippetActionData,
        manager: BounceBackManager,
        adapter: UniversalAdapter?,
        recyclerView: RecyclerView?
    ) {
        val anchorId = data.snippetId ?: return
        if (adapter == null || manager.bounceBackMap.containsKey(anchorId)) return
        val index = BounceBackHelper.getItemIndex(anchorId, adapter.items)
        if (index < 0) return
        val rows = data.snippets.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
        if (rows.isEmpty()) return
        adapter.addItems(index + 1, rows)
        manager.bounceBackMap[anchorId] = rows.first()
        manager.countOfBounceBackRailsShown++
    }
}
