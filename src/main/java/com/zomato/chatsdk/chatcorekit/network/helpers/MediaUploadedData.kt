package com.zomato.chatsdk.chatcorekit.network.helpers

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart

/** A file whose every part uploaded: what completing its upload needs. */
class MediaUploadedData(
    val key: String,
    val uploadId: String,
    val parts: List<CompleteUploadedPart>,
    val contentType: String,
)
