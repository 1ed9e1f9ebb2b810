package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The search page's handler for [mode]: 0 the scroll-state event (the list settled, so its
 * completely visible items are checked), 1 the hide-search-icon value, 2 the gold toggle data,
 * 3 the result list.
 */
class ScrollStateRunnable(private val fragment: SearchV14Fragment, private val mode: Int) : Observer<Any?>, EventListener {

    override fun onEventReceived(event: Event) {
        fragment.notifyCompletelyVisibleItemEvent()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (mode) {
            1 -> fragment.searchBar?.searchIcon?.visibility = if (value == true) View.GONE else View.VISIBLE
            2 -> fragment.setupGoldToggle(value as ToggleData?)
            else -> fragment.handleResource(value as Resource<out List<UniversalRvData>>)
        }
    }
}
