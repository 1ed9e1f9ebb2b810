package com.library.zomato.ordering.dine.commons.cart

/** Gives the height of a loader that stands in for the list rows [startIndex] to [endIndex]. */
interface DineLoaderHeightProvider {
    fun getLoaderHeight(startIndex: Int, endIndex: Int): Int
}
