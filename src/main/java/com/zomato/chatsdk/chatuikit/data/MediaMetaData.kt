package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** What is known of a recorded or picked media file: its length in seconds. */
data class MediaMetaData(val durationInSeconds: Int? = null) : Serializable
