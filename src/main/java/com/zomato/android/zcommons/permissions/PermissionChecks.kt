package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Checks and requests of the runtime permissions the app uses. */
object PermissionChecks {

    const val LOCATION_PERMISSION_REQUEST_CODE = 2
    const val CAMERA_PERMISSION_REQUEST_CODE = 4

    /**
     * The location permissions to request: precise location first; from Android 12 the
     * approximate one must be asked for with it.
     */
    @JvmStatic
    val requiredPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun granted(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasAudioPermission(context: Context?): Boolean = granted(context, Manifest.permission.RECORD_AUDIO)

    @JvmStatic
    fun hasCallPermission(context: Context?): Boolean = granted(context, Manifest.permission.CALL_PHONE)

    @JvmStatic
    fun hasLocationPermission(context: Context?): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * True when location may be read. Otherwise, with [displayDialog], the permission is
     * requested from [activity] (the answer arrives in its onRequestPermissionsResult).
     */
    @JvmStatic
    fun checkLocationPermission(activity: Activity?, displayDialog: Boolean?): Boolean {
        if (hasLocationPermission(activity)) return true
        if (activity != null && displayDialog == true) {
            ActivityCompat.requestPermissions(activity, requiredPermissions, LOCATION_PERMISSION_REQUEST_CODE)
        }
        return false
    }

    /** Asks for the camera, which scanning needs. */
    @JvmStatic
    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
    }
}
