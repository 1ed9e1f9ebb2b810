package com.library.zomato.ordering.menucart.helpers

/** A tap on an item's favourite (bookmark) button. */
interface FavouriteToggleListener {
    fun toggleFavourite()
}
