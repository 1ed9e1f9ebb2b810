package com.zomato.chatsdk.activities

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** The chat screen where the user shares a location; its back button closes it. */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    /** The device's last known location, once read. */
    var currentLocation: Location? = null
        private set

    /**
     * The "my location" tap: reads the device's last known location; without the location
     * permission it asks for it when [askPermission] holds, and reads nothing.
     */
    fun requestCurrentLocation(askPermission: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (askPermission) requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
            return
        }
        val manager = getSystemService(LocationManager::class.java) ?: return
        currentLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }

    companion object {
        const val REQUEST_LOCATION = 101
    }
}
