package com.library.zomato.ordering.menucart.rv.viewholders

/** The support the menu's row holders get from their screen. */
interface ViewHolderSupport {
    /** Told of the interactions of the menu's rows. */
    interface Listener
}
