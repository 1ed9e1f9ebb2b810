package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/** The restaurant page's section tabs: a tapped tab is scrolled into view in the tab row. */
class RestaurantTabListener(private val binding: RestaurantActivity.Binding) : TabSnippetInteraction {
    override fun onTabLayoutScrolled(position: Int) {}

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?) {
        val tabs = binding.tabSnippetView ?: return
        val row = tabs.getChildAt(0) as? android.view.ViewGroup ?: return
        row.getChildAt(index ?: return)?.let { tabs.smoothScrollTo(it.left, 0) }
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {}
}
