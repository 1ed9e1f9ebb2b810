package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener

/**
 * Mode 0 takes the data-load event: the page refreshes, or loads its first page. Mode 1 takes the
 * billboard data: the billboard shows only when it has media.
 */
class DataLoadRunnable(private val fragment: SearchV14Fragment, private val mode: Int) : Observer<Any?>, EventListener {

    override fun onEventReceived(event: Event) {
        fragment.refreshOrLoadInitialData()
    }

    override fun onChanged(value: Any?) {
        val data = value as SearchViewModel.BillBoardData?
        fragment.billBoardContainer?.visibility = if (data?.billBoardInfo?.media != null) View.VISIBLE else View.GONE
    }
}
