package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import org.json.JSONObject

/**
 * Bounce-back rails of a feed: rows added after the user came back from a restaurant, anchored
 * to the row they opened, and the lookups and animations the feed needs around them.
 */
object BounceBackHelper {

    private const val VISIBILITY_ANIMATION_MS = 200L

    /** A touch on a horizontal rail: a rail added as a bounce-back marks the list interacted. */
    @JvmStatic
    fun handleInteraction(parentId: String?, manager: BounceBackManager) {
        if (parentId != null && manager.bounceBackMap.values.any { (it as? Identifiable)?.id == parentId || (it as? IdentifiableData)?.id == parentId }) {
            manager.isInteractedWithBounceBackRail = true
        }
    }

    /** A fresh set of snippets replaces the list, and the rails added to the old one with it. */
    @JvmStatic
    fun onSnippetsLoaded(manager: BounceBackManager) {
        manager.bounceBackMap.clear()
    }

    /** The index of the row whose data has [id], or -1. */
    @JvmStatic
    fun getItemIndex(id: String?, items: List<UniversalRvData>?): Int {
        if (id == null || items == null) return -1
        return items.indexOfFirst { idOf(it) == id }
    }

    @JvmStatic
    fun findItemById(adapter: UniversalAdapter?, id: String?): UniversalRvData? =
        adapter?.items?.getOrNull(getItemIndex(id, adapter.items))

    /** Fades [view] in or out; a hidden view is gone once it has faded. */
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean) {
        view ?: return
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(VISIBILITY_ANIMATION_MS).start()
        } else {
            view.animate().alpha(0f).setDuration(VISIBILITY_ANIMATION_MS).withEndAction { view.visibility = View.GONE }.start()
        }
    }

    /** Shows [tagData] on [tag] (the list's scroll-to-top tag). */
    @JvmStatic
    fun bindTag(tagData: TagData?, tag: ZTag?) {
        tag?.setTagData(tagData)
    }

    /** A list with no restaurant card is reported as [ename], with [trackingMap] as its columns. */
    @JvmStatic
    fun trackIfNoResCard(ename: String, trackingMap: Map<String, String>, list: List<UniversalRvData>?) {
        if (list?.any { it is ResCardSnippetData } == true) return
        val json = JSONObject()
        json.put("ename", ename)
        trackingMap.forEach { (key, value) -> json.put(key, value) }
        Jumbo.sendEvent(Jumbo.EVENTS_TABLE, null, json)
    }

    /**
     * The index of the [rank]th restaurant card (counted from 1) in [list], after which the
     * scroll-to-top tag may show: null without a rank, -1 when the list has fewer cards.
     */
    @JvmStatic
    fun findMinimumVisibilityIndex(rank: Int?, list: List<UniversalRvData>): Int? {
        rank ?: return null
        var cards = 0
        list.forEachIndexed { index, item ->
            if (item is ResCardSnippetData && ++cards == rank) return index
        }
        return -1
    }

    /** Whether a row added as a bounce-back is now within the list's visible rows. */
    @JvmStatic
    fun isBounceBackSnippetVisible(manager: BounceBackManager, recyclerView: RecyclerView?, adapter: UniversalAdapter): Boolean {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0) return false
        return manager.bounceBackMap.values.any { row -> adapter.items.indexOfFirst { it === row } in first..last }
    }

    /** Puts the action's new data in place of the row it names, when both are there. */
    @JvmStatic
    fun handleUpdateSnippetAction(host: Any?, recyclerView: RecyclerView?, adapter: UniversalAdapter, data: UpdateSnippetActionData) {
        val newData = data.data as? UniversalRvData ?: return
        val index = adapter.items.indexOfFirst { it === data.rvItemData }
        if (index >= 0) adapter.updateItem(index, newData)
    }

    /**
     * Removes the rows with the action's snippet ids, and the bounce-back rails anchored to them,
     * then runs [callback].
     */
    @JvmStatic
    fun removeBounceBackSnippet(
        actionData: RemoveBounceBackSnippetActionData,
        manager: BounceBackManager,
        recyclerView: RecyclerView?,
        callback: Runnable?,
    ) {
        val adapter = recyclerView?.adapter as? UniversalAdapter ?: return
        actionData.snippetIds.orEmpty().forEach { id ->
            val rail = manager.bounceBackMap.remove(id)
            val railIndex = if (rail != null) adapter.items.indexOfFirst { it === rail } else -1
            if (railIndex >= 0) adapter.removeItem(railIndex)
            val index = getItemIndex(id, adapter.items)
            if (index >= 0) adapter.removeItem(index)
        }
        actionData.isActionConsumed = true
        callback?.run()
    }

    /**
     * Puts [data]'s tab into its tab snippet in [adapter]: it replaces the tab with the same id, or
     * is added at the end; the row is then redrawn. Nothing changes without data, a tab or a
     * matching tab snippet.
     */
    @JvmStatic
    fun addOrUpdateTabSnippetItem(adapter: UniversalAdapter?, data: AddOrUpdateTabSnippetItemActionData?) {
        adapter ?: return
        val item = data?.item ?: return
        val index = adapter.items.indexOfFirst {
            it is BaseTabSnippet && (data.tabSnippetId == null || it.id == data.tabSnippetId)
        }
        val snippet = adapter.items.getOrNull(index) as? BaseTabSnippet ?: return
        val tabs = snippet.items.orEmpty().toMutableList()
        val existing = tabs.indexOfFirst { item.id != null && it.id == item.id }
        if (existing >= 0) tabs[existing] = item else tabs.add(item)
        snippet.items = tabs
        adapter.notifyItemChanged(index, BaseTabSnippetView.TabRefreshPayload)
    }

    private fun idOf(item: Any?): String? = (item as? Identifiable)?.id ?: (item as? IdentifiableData)?.id
}
