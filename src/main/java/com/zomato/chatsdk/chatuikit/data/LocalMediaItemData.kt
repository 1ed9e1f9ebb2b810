package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A photo or video picked from the device, to attach to a message. */
data class LocalMediaItemData(
    val uriString: String? = null,
    val mimeType: String? = null,
) : Serializable
