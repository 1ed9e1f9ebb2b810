/*
 * Defines the contract for the address map screen's view model. Screen state is published as
 * read-only LiveData, outcomes as SingleLiveEvent fields, and a few plain values that callers read
 * directly. The interface also extends the map, field, selection and location-action callback
 * interfaces, so one implementing object both receives the view's callbacks and updates the state
 * the view observes. Only pinAnimator is writable as a property; everything else changes through
 * the declared methods.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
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
 * Each parent interface adds the callbacks its view expects, so an implementation must satisfy all
 * of them together with the members below.
 */
interface AddressViewModel : AddressBaseViewModel, AddressFieldViewModel.AddressFieldInteraction, AddressMapView.MapViewCallback, LocationSelectionHost, LocationActionVR.LocationActionInteraction {
    val centerLatLng: LiveData<ZLatLng>
    val loadState: LiveData<LoadState>
    val mapData: LiveData<MapData?>
    val errorCode: LiveData<Int>
    val currentIndex: LiveData<Int?>

    val headerText: LiveData<String?>
    val subtitle: LiveData<String?>
    val titleText: LiveData<TextData?>
    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    val searchBarConfig: LiveData<SearchBarConfig?>
    val bottomButton: LiveData<ButtonData?>
    val selectedLatLng: LiveData<ZLatLng?>
    val mapFooter: LiveData<LocationMapFooter?>
    val headerInfo: LiveData<HeaderInfo?>
    val poiList: LiveData<List<POIData?>?>
    val messageData: LiveData<MessageData?>
    val primaryButton: LiveData<ButtonData?>

    val secondaryButton: LiveData<ButtonData?>
    val hintText: LiveData<String?>
    val loadingVisible: LiveData<Boolean?>
    val errorMessage: LiveData<MessageData?>
    val footerVisible: LiveData<Boolean>
    val permissionRequired: LiveData<Boolean?>
    val snappingEnabled: LiveData<Boolean?>
    val mapBounds: LiveData<LatLngBounds?>
    val pinEnabled: LiveData<Boolean?>
    /**
     * The only var here: the holder can store or clear an animator directly, and null is an
     * allowed value.
     */
    var pinAnimator: ObjectAnimator?
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?>

    /**
     * Events are kept apart from the state LiveData above; every payload type here is nullable, so
     * observers must accept null values.
     */
    val finishEvent: SingleLiveEvent<Any?>
    val dismissEvent: SingleLiveEvent<Void?>
    val actionEvent: SingleLiveEvent<ActionItemData?>
    val addressResultEvent: SingleLiveEvent<AddressResultModel?>
    val resultEvent: SingleLiveEvent<AddressSelection?>
    val addressResponseEvent: SingleLiveEvent<AddressLoadResult?>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig?>
    val starterConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig?>
    val updateEvent: SingleLiveEvent<Any?>
    val stringPairEvent: SingleLiveEvent<Pair<String, String>?>
    /**
     * These are declared as MediatorLiveData rather than LiveData, so holders can add or remove
     * sources on them, unlike the mergedState inherited from the base.
     */
    val mediatorData: MediatorLiveData<Any?>
    val combinedState: MediatorLiveData<Any?>

    /**
     * These four are plain values, not LiveData: callers get the value at the moment they read it
     * and are not notified when it changes.
     */
    val locationId: Long
    val items: List<UniversalRvData?>
    val isMapMoving: Boolean
    val isActive: Boolean

    fun setSearchVisible(visible: Boolean)
    /**
     * Marked override because a parent interface already declares it; it is repeated here next to
     * the other click handlers.
     */
    override fun onActionClicked(action: ActionItemData?)
    fun onButtonClicked(button: ButtonData?)
    fun retryLoad()
    fun onBackPressed()
    fun refreshItems()
    fun onSaveClicked()
    fun clearResults()
    fun hideKeyboard()
    fun onSearchTextChanged(text: String)
    fun resetState()
    fun setLoading(isLoading: Boolean)
    fun onPinLocationChanged(location: PinLocationInfo?)
    fun onLocationResolved(response: LocationFromLatLngResponse?)
    fun clearAddress()
    fun onMapCentered(center: ZLatLng)
    fun onMapReady()
    fun setMapFooter(footer: LocationMapFooter)
    fun onLocationSelected(location: ZomatoLocation)
    fun onStringPairReceived(pair: Pair<String, String>)
    /**
     * locationId is read-only in this interface, so this is the way to change it through this
     * contract.
     */
    fun setLocationId(locationId: Long)
}
