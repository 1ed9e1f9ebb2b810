package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData

/** The progress of one file's upload: which file, its status, and once done what was uploaded. */
data class MediaFileUploadData(
    val fileId: String?,
    val status: UploadStatus?,
    val uploadedData: MediaUploadedData? = null,
    val uriString: String? = null,
)
