package com.zomato.library.mediakit.model

import java.io.Serializable

/** A user tagged in a review: the user's id and the name shown. */
class UserTag(var id: Int = 0, var name: String? = null) : Serializable
