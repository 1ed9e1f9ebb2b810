package com.library.zomato.ordering.smartmenu.helpers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The camera permission that the smart menu's AR mode needs. */
object CameraPermissionHelper {
    /** False without an activity. */
    @JvmStatic
    fun hasCameraPermission(activity: Activity?): Boolean =
        activity != null &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
