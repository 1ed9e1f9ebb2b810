package com.zomato.chatsdk.chatuikit.data

/** Where an image bubble's file stands: still to upload or download, loading, loaded or failed. */
enum class ImageNetworkState {
    TO_BE_UPLOADED,
    TO_BE_DOWNLOADED,
    LOCATION,
    STATE_LOADING,
    STATE_LOADED,
    STATE_ERROR,
}
