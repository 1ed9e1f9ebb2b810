package com.zomato.android.zcommons.permissions

/** The answer to a storage request of several permissions: all granted, some, or none. */
enum class StoragePermissionStatus {
    GRANTED,
    PARTIAL,
    DENIED
}
