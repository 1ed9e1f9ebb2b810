package com.zomato.notifications.notification.channels

/** A channel the app declares: the system channel is made from it. */
class AppNotificationChannel(
    val id: String,
    val name: String,
    val description: String?,
    val importance: Importance,
) {
    enum class Importance { IMPORTANCE_DEFAULT, IMPORTANCE_MIN, IMPORTANCE_HIGH, IMPORTANCE_LOW }
}
