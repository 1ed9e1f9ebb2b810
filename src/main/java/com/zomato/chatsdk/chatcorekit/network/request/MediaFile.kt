package com.zomato.chatsdk.chatcorekit.network.request

import android.net.Uri
import com.google.gson.annotations.SerializedName

/** A file to upload: its storage key and type; its content is read from [mediaUri] and not sent. */
class MediaFile(
    @SerializedName("key") val key: String?,
    @SerializedName("content_type") val contentType: String?,
    @Transient val mediaUri: Uri? = null,
)
