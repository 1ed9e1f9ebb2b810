package com.library.zomato.ordering.searchv14.filterv14

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import java.lang.reflect.Type

/** The search page's rules for its sticky header over the list's filter and tab rows. */
class SearchStickyHeaderLogicHandler {

    /** Only a tab row that has tabs gives the header something to pin; none, or an empty row, does not. */
    fun checkTabSnippet(tabSnippet: BaseTabSnippet?): Boolean = !tabSnippet?.items.isNullOrEmpty()

    /**
     * Refreshes the pinned header: the refresh registered for each data type in the list runs, then
     * the header and its divider show only while one of its views (the sticky rows, or the second
     * tab row) is shown.
     */
    fun updateStickyHeader(
        headerContainer: View?,
        adapter: UniversalAdapter,
        stickyViews: List<View?>,
        actionHandlers: Map<Type, () -> Unit>,
        animate: Boolean,
        modalMap: Map<String, Any?>,
        secondTabView: View?,
        dividerView: View?,
        tabIndex: Int,
    ) {
        adapter.items.map { it.javaClass }.distinct().forEach { actionHandlers[it]?.invoke() }
        val shown = (stickyViews + secondTabView).any { it?.visibility == View.VISIBLE }
        headerContainer?.visibility = if (shown) View.VISIBLE else View.GONE
        dividerView?.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
