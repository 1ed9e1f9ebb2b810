package com.zomato.library.locations.address.ui

/** The address book's list as some callers name it; its row actions are the adapter's. */
object UserAddressesAdapter {
    /** What the address book's rows report to the screen. */
    interface UserAddressActions : UserAddressAdapter.UserAddressActions
}
