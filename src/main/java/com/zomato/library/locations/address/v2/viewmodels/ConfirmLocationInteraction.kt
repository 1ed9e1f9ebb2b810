/*
 * Groups the screen's contract by type: read-only LiveData for state the screen draws,
 * SingleLiveEvent members for signals it reacts to, a few writable holders, and plain functions
 * the screen calls on edits, map moves and taps. Because it extends all three callback interfaces,
 * one implementation can be passed to the tag row, the location row and LocationActionVR alike.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSelection
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.views.AddressMapView
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.library.locations.address.v2.rv.renderers.LocationActionVR

/**
 * What the confirm-location screen reads and drives: the map, pin and POIs, the address header
 * and fields, the buttons, and the events the screen acts on. Its tag row and location row report
 * here too.
 */
interface ConfirmLocationInteraction : LocationSelectionHost, AddressMapView.MapViewCallback, LocationActionVR.LocationActionInteraction {
    /**
     * Holds the same Pair<String, String> type that onPairSelected takes, so a value emitted here
     * can be handed straight back.
     */
    val pairEvent: SingleLiveEvent<kotlin.Pair<String, String>>
    val startLocationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val addressSelectionEvent: SingleLiveEvent<AddressSelection>
    val addressResultEvent: SingleLiveEvent<AddressResultModel>
    /**
     * Typed Void, so it carries no payload and only the fact that it fired matters, as with
     * dismissEvent and resultEvent; triggerEvent does the same with Unit.
     */
    val goToCurrentLocationEvent: SingleLiveEvent<Void>
    val actionEvent: SingleLiveEvent<ActionItemData>
    val hintText: SingleLiveEvent<String>
    val dismissEvent: SingleLiveEvent<Void>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val permissionRequired: LiveData<Boolean>
    val pinEnabled: LiveData<Boolean>
    val mapFooter: LiveData<LocationMapFooter>
    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    val mapData: LiveData<MapData>
    val mapBounds: LiveData<LatLngBounds>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>
    val bottomButton: LiveData<ButtonData>
    val secondaryButton: LiveData<ButtonData>
    val searchBarConfig: LiveData<SearchBarConfig>
    val addressLoadResultEvent: SingleLiveEvent<AddressLoadResult>
    val bottomOffset: LiveData<Int>
    val additionalButton: LiveData<ButtonData>
    val mapVisible: LiveData<Boolean>
    val centerLatLng: LiveData<ZLatLng>
    val resultEvent: SingleLiveEvent<Void>
    val loadState: LiveData<LoadState>
    val combinedState: LiveData<Boolean>
    val pinLatLng: LiveData<ZLatLng>
    val poiList: LiveData<List<POIData>>
    val poiVisible: LiveData<Boolean>
    val showLoader: LiveData<Boolean>
    val footerInfoVisible: LiveData<Boolean>
    /**
     * Declared MutableLiveData rather than LiveData, so any holder of this interface can also set
     * the query, not only observe it.
     */
    val searchQuery: MutableLiveData<String>
    val triggerEvent: SingleLiveEvent<Unit>
    val mergedState: LiveData<Int>
    /**
     * A MediatorLiveData, so callers can add or remove sources through addSource and removeSource
     * as well as observe it.
     */
    val loadingVisible: MediatorLiveData<Boolean>
    val headerText: LiveData<String>
    val addressLabel: LiveData<String>
    val cityEvent: LiveData<String>
    val subtitle: LiveData<String>
    val messageData: LiveData<MessageData>
    val headerInfo: LiveData<HeaderInfo>
    val hint: LiveData<MessageData>
    val title: LiveData<TextData>
    /**
     * A plain list rather than LiveData: readers get whatever it holds at the moment of reading
     * and are not notified when it changes.
     */
    val items: List<UniversalRvData>

    fun onFieldTextChanged(field: String, value: String)
    fun onFieldTextCommitted(field: String, value: String)
    /**
     * Unlike onFieldTextChanged and onFieldTextCommitted, this one also receives the text held
     * before the edit.
     */
    fun onFieldTextUpdated(field: String, value: String, oldText: String)
    fun onSearchTextChanged(event: String)
    fun onSearchCleared()
    /**
     * Redeclares LocationActionInteraction.onActionClicked, so taps on a LocationActionVR row
     * given this object arrive here with the row's clickAction, possibly null.
     */
    override fun onActionClicked(action: ActionItemData?)
    fun onPinLocationChanged(info: PinLocationInfo?)
    fun retryLoad()
    fun onMapCentered(currentLatLng: ZLatLng)
    fun resetState()
    fun getLocationId(): Long
    fun setLocationId(id: Long)
    /**
     * The animator may be null on both sides: setPinAnimator accepts null and getPinAnimator may
     * return it.
     */
    fun setPinAnimator(pinAnimator: ObjectAnimator?)
    fun getPinAnimator(): ObjectAnimator?
    fun setPinAnimatorEnabled(enabled: Boolean)
    fun refreshItems()
    fun hideKeyboard()
    fun onButtonClicked(button: ButtonData?)
    fun changeAppLocation()
    fun onBottomActionClicked()
    fun setLocationEnabled(enabled: Boolean)
    fun onSaveClicked()
    fun clearAddress()
    fun onPairSelected(noLocationPopup: kotlin.Pair<String, String>)
    fun clearResults()
    fun onMapReady()
    fun onLocationSelected(location: ZomatoLocation)
    /**
     * The response is nullable, so an implementation must handle being called with null.
     */
    fun onLocationResolved(location: LocationFromLatLngResponse?)
    fun onSearchTextCleared(identifier: String)
    /**
     * A function here, whereas SaveAddressFormViewModel exposes isMapMoving as a Boolean property.
     */
    fun isMapMoving(): Boolean
    fun updateMapFooter(locationMapFooter: LocationMapFooter)
}
