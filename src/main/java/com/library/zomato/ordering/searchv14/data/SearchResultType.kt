package com.library.zomato.ordering.searchv14.data

/**
 * What a search page lists. It travels in SearchV14Activity.InitModel: EVENTS and AWARDS pages
 * get their own status bar and location container handling.
 */
enum class SearchResultType {
    EVENTS,
    AWARDS
}
