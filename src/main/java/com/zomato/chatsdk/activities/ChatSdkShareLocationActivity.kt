package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The chat screen where the user shares a location; its back button closes it. */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    /** The device's last known location, once read. */
    var currentLocation: Location? = null
        private set

    /** True until the map first settles; the sheet is set up then. */
    var isLoading = true

    /** What the screen shows, as the chat that opened it sent it. */
    var fragmentData: ShareLocationFragmentData? = null

    /** The address of the place the pin points at, which the details field starts with. */
    var locationText: String? = null

    lateinit var progressBar: View
    lateinit var mapview: View
    lateinit var pinMapPin: View
    lateinit var myLocation: View
    lateinit var bottomSheetTitle: ZTextView
    lateinit var bottomSheetEditText: EditText
    lateinit var sendLocationButton: ZButton
    lateinit var sendLocationButtonContainer: View

    /** The send button: hands the location and the details typed back to the chat, and closes. */
    fun sendLocation() {
        val data = Intent().putExtra(EXTRA_LOCATION_TEXT, bottomSheetEditText.text?.toString())
        currentLocation?.let { data.putExtra(EXTRA_LATITUDE, it.latitude).putExtra(EXTRA_LONGITUDE, it.longitude) }
        setResult(RESULT_OK, data)
        finish()
    }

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
        const val EXTRA_LOCATION_TEXT = "location_text"
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
    }
}
