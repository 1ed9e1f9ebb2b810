package com.library.zomato.ordering.menucart.views

/** Tells its listeners of an event of a view. */
interface ViewEventNotifier {
    fun interface Listener {
        fun onEvent()
    }
}
