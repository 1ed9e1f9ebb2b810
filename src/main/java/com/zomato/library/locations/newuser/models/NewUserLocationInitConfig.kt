package com.zomato.library.locations.newuser.models

import java.io.Serializable

/** What the new-user location screen opens with: the session it tracks and where it was opened from. */
class NewUserLocationInitConfig(
    val sessionId: String? = null,
    val source: String? = null,
) : Serializable
