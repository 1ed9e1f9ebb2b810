package com.library.zomato.ordering.home

import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The state a rail's snippets show over the list (the rail [rvTag]'s tooltip) and their redraw. */
class HomeSnippetStateHelper {

    /** Closes the tooltip that the rail [rvTag] shows, if any. */
    fun resetSnippetState(adapter: UniversalAdapter, rvTag: String?) {
        rvTag?.let { TooltipManager.dismissTooltip(it) }
    }

    /** Draws the rows of the rail [rvTag] again. */
    fun refreshSnippetState(adapter: UniversalAdapter, rvTag: String?) {
        adapter.items.forEachIndexed { index, item ->
            if (rvTag != null && (item as? Identifiable)?.id == rvTag) adapter.notifyItemChanged(index)
        }
    }
}
