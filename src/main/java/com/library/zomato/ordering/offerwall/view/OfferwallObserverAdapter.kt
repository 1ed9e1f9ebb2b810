package com.library.zomato.ordering.offerwall.view

/** The same forwarding observer as the search page's, under the name these screens use. */
typealias OfferwallObserverAdapter = com.library.zomato.ordering.searchv14.SearchObserverAdapter
