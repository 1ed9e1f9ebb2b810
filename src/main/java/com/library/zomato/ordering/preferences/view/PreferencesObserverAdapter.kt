package com.library.zomato.ordering.preferences.view

/** The same forwarding observer as the search page's, under the name these screens use. */
typealias PreferencesObserverAdapter = com.library.zomato.ordering.searchv14.SearchObserverAdapter
