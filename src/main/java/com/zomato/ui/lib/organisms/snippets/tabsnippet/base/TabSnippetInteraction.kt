package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** Told when a tab snippet's tabs are tapped or scrolled. */
interface TabSnippetInteraction {
    fun onTabLayoutScrolled(position: Int)

    /** The tab [item] at [index] of [baseTabSnippetData] was tapped and is now selected. */
    fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?)

    /** The previously selected tab [item] lost its selection. */
    fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?)

    /** A tab asks to show its tooltip over [itemView]; [size] is the number of tabs. */
    fun showTooltip(tooltipData: TooltipActionData, size: Int, itemView: View?) {}
}
