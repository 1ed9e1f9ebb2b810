/*
 * Holds the current tab bar of the tabbed suggestion screen, exposed under two names that share
 * one LiveData.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** Holds the tabs of the tabbed auto-suggestion screen. */
class AutoSuggestionTabsViewModel : ViewModel() {
    val tabSnippet = MutableLiveData<BaseTabSnippet?>()

    val tabsLiveData: MutableLiveData<BaseTabSnippet?>
        get() = tabSnippet
}
