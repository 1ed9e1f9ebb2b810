package com.zomato.android.zcommons.permissions

/** The kind of media a screen asks storage access for. */
enum class StoragePermissionMediaType { IMAGE, VIDEO, IMAGE_AND_VIDEO }
