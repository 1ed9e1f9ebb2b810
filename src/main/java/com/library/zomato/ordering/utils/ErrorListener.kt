package com.library.zomato.ordering.utils

/** A host told when a screen can't go on, with the reason. */
interface ErrorListener {
    fun onError(message: String)
}
