package com.zomato.notifications.services.track

/** What happened to a notification, as the server's track call names it. */
enum class TrackAction(val action: String) {
    ACTION_RECEIVED("received"),
    ACTION_CLICKED("clicked"),
}
