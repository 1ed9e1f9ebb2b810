package com.library.zomato.ordering.menucart.rv.viewholders

/** The support the menu's nested lists get from their screen. */
interface RvHolderSupport {
    /** Told of the interactions of the menu's nested lists. */
    interface Listener
}
