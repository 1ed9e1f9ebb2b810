package com.zomato.android.zcommons.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** Asks for runtime permissions through a screen's result launcher. */
object PermissionHelper {

    /** The storage permissions that reading [mediaType] needs on this Android version. */
    @JvmStatic
    fun storagePermissions(mediaType: StoragePermissionMediaType): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            when (mediaType) {
                StoragePermissionMediaType.IMAGE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                StoragePermissionMediaType.VIDEO -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                StoragePermissionMediaType.IMAGE_AND_VIDEO -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /** Launches the request for [mediaType]'s storage permissions; with no launcher nothing is asked. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun requestPermission(launcher: ActivityResultLauncher<*>?, mediaType: StoragePermissionMediaType) {
        (launcher as? ActivityResultLauncher<Array<String>>)?.launch(storagePermissions(mediaType))
    }
}
