package com.application.zomato.search.events.viewModel

import com.zomato.ui.android.sexyadapter.SexyAdapter

/** The events page's list: its rows, each of a type that picks its view, the footer's last. */
abstract class EventsAdapter : SexyAdapter() {

    /** How many rows the list holds. */
    val dataCount: Int
        get() = items.size
}
