package com.library.zomato.ordering.utils

/** EventBus types of the user's profile. */
object EventTypes {
    const val EDIT_PROFILE_CLOSED = "edit_profile_closed"
}
