/*
 * Supplies one AutoSuggestionV14Fragment per tab item. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/** One auto-suggestion page a tab of [host]; the page gets its tab's id in "tab_id". */
class AutoSuggestionTabsPagerAdapter(
    fm: FragmentManager,
    private val items: List<BaseTabSnippetItem>?,
    private val host: AutoSuggestionTabsFragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A null item list gives zero pages.
     */
    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Fragment = AutoSuggestionV14Fragment().apply {
        // A position past the end of the list gives a null tab_id rather than throwing.
        arguments = Bundle().apply { putString("tab_id", items?.getOrNull(position)?.id) }
    }
}
