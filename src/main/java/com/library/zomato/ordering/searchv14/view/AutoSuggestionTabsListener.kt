/*
 * Forwards taps on the tab strip to the fragment, which moves its pager. Scrolling and deselection
 * are ignored.
 */
package com.library.zomato.ordering.searchv14.view

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/** Turns a tap on the tab strip of [fragment] into its page. */
class AutoSuggestionTabsListener(private val fragment: AutoSuggestionTabsFragment) : TabSnippetInteraction {
    override fun onTabLayoutScrolled(position: Int) {}

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?) {
        // A tap reported without an index leaves the current tab and the pager as they are.
        if (index != null) fragment.onTabSelected(index)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {}
}
