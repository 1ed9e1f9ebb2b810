package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * An audio attachment of a chat message: where it is, its length as shown, and what its tile's
 * retry (of a failed upload) and delete do.
 */
class AudioItemData(
    val uri: String? = null,
    val durationText: String? = null,
    var onRetry: (() -> Unit)? = null,
    var onDeleteClicked: (() -> Unit)? = null,
) : Serializable {
    /** Uploads the audio again after a failed upload. */
    fun onRetryUpload() {
        onRetry?.invoke()
    }
}
