package com.application.zomato.user.cover.model.data

import java.io.Serializable

/**
 * One cover image that the user can pick; isSet is 1 for the image the profile already uses.
 */
data class ImageSelectionData(
    val id: Int,
    val url: String?,
    val isSet: Int
) : Serializable
