package com.library.zomato.ordering.home

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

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

    private fun idOf(item: Any?): String? = (item as? Identifiable)?.id ?: (item as? IdentifiableData)?.id
}
