package com.zomato.chatsdk.utils

object ChatConstants {
    /** Bytes in each uploaded part but the last. */
    const val DEFAULT_CHUNK_SIZE = 5 * 1024 * 1024
}
