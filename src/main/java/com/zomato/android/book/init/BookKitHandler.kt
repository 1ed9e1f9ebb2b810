package com.zomato.android.book.init

/** The book kit's link to the app that hosts it: the cart type its analytics report, and the app's communicator. */
class BookKitHandler {
    /** Set by the host app; until then the kit opens no page of the app. */
    @JvmField
    var communicator: Any? = null

    companion object {
        @JvmField
        val instance = BookKitHandler()

        /** The cart type of table reservations in the cart events table. */
        @JvmField
        var jumboCartType: String? = "table_reservation"
    }
}
