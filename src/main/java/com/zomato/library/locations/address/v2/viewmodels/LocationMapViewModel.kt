package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.MapData

/**
 * The state of the picker's map step: where the camera is and where the device is, the place the
 * pin points at, the POIs and paths drawn, the footer, pin title and GPS message.
 */
class LocationMapViewModel : ViewModel() {
    val locationLiveData = MutableLiveData<ZomatoLocation?>()
    val currentLatLng = MutableLiveData<ZLatLng?>()
    val animateTo = MutableLiveData<ZLatLng?>()
    val mapData = MutableLiveData<MapData?>()
    val mapBounds = MutableLiveData<LatLngBounds?>()
    val pinAddress = MutableLiveData<String?>()
    val pinMessage = MutableLiveData<MessageData?>()
    val footer = MutableLiveData<LocationMapFooter?>()
    val footerTranslation = MutableLiveData<Int?>()
    val gpsMessage = MutableLiveData<MessageData?>()
    val poiTitle = MutableLiveData<String?>()
    val poiData = MutableLiveData<POIData?>()

    /** The POI the user tapped; a move of the camera clears it. */
    val selectedPoiData = MutableLiveData<POIData?>()

    /** The camera settled on [latLng]: the pin now points at it. */
    fun onCameraIdle(latLng: ZLatLng) {
        locationLiveData.value =
            ZomatoLocation().apply {
                lat = latLng.latitude
                lon = latLng.longitude
                userDefinedLatitude = latLng.latitude
                userDefinedLongitude = latLng.longitude
            }
    }
}
