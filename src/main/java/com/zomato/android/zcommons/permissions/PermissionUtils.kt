package com.zomato.android.zcommons.permissions

/** Reads the answers of a multiple-permission request. */
object PermissionUtils {
    /** All asked permissions granted is GRANTED, none (or none asked) DENIED, any other mix PARTIAL. */
    @JvmStatic
    fun getStoragePermissionStatus(result: Map<String, Boolean>): StoragePermissionStatus = when {
        result.isNotEmpty() && result.values.all { it } -> StoragePermissionStatus.GRANTED
        result.values.any { it } -> StoragePermissionStatus.PARTIAL
        else -> StoragePermissionStatus.DENIED
    }
}
