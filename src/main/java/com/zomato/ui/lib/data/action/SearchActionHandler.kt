package com.zomato.ui.lib.data.action

/** A page with a search bar, told when the bar is cleared. */
interface SearchActionHandler {
    fun onSearchCleared()
}
