package com.zomato.chatsdk.activities.fragments

/** Told by a chat screen when a chat call answers that the user is logged out: the host ends the chat. */
interface ChatLogoutHandler {
    fun onUserLoggedOut()
}
