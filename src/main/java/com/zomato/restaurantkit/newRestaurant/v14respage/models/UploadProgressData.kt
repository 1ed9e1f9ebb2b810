package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The progress of one media upload shown on the restaurant page: its state and percent done. */
data class UploadProgressData(
    private val state: Int = STATE_UPLOADING,
    val progress: Int = 0,
) : Serializable {
    fun getState(): Int = state

    companion object {
        const val STATE_UPLOADING = 0
        const val STATE_DONE = 1
        const val STATE_FAILED = 2
    }
}
