/*
 * Drives the new-user location screen by writing into one NewUserLocationViewState that the
 * fragment observes. A point comes from the device's last location or from the picker. fetch asks
 * the server for the place at that point, and show fills the map card, the tag list and the bottom
 * button from the answer. The bottom button saves that place with the selected tag through
 * UploadManagerAddressRepo and, on success, emits an OpenPage navigation event. Failures put up an
 * error overlay whose retry refetches the current point or reopens the picker.
 */
package com.zomato.library.locations.newuser.ui.fragments.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.library.locations.address.v2.rv.renderers.LocationActionVR
import com.zomato.library.locations.address.v2.viewmodels.LocationSelectionHost
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.repo.address.UploadManagerAddressRepo
import com.zomato.library.locations.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.zomato.library.locations.newuser.ui.fragments.LocationActivityCallback
import com.zomato.library.locations.newuser.ui.fragments.NavigationEvent
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.NewUserLocationViewState
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.ViewEvent
import com.zomato.library.locations.newuser.utils.tracking.NewUserLocationTrackerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.application.zomato.R

/**
 * The new-user location screen: the place at the device's location (or the one picked in the
 * location picker) on a map card, the tag to save it under, and a bottom button that saves it and
 * hands the saved address on.
 */
class NewUserLocationViewModel(
    private val repo: NewUserLocationRepoImpl,
    private val addressRepo: UploadManagerAddressRepo,
    private val initConfig: NewUserLocationInitConfig,
    private val tracker: NewUserLocationTrackerImpl,
) : ViewModel(), LocationActionVR.LocationActionInteraction, LocationSelectionHost, LocationActivityCallback.LocationSearchResultCallback {

    /** What the screen starts from: [initStateFetched] when its place was shown already. */
    data class InitState(val initStateFetched: Boolean = false)

    private val viewState = NewUserLocationViewState()
    /**
     * Holds the server's place for the current point; it stays null until a fetch answers with
     * one, and while it is null the bottom button does nothing.
     */
    private var location: ZomatoLocation? = null
    /**
     * Builds one AddressTag per SaveAddressRepo tag name, keyed by its lowercase form; the third
     * argument is true only for "Home".
     */
    private val tags = SaveAddressRepo.TAGS.map { AddressTag(it.lowercase(), TextData(it), it == "Home") }
    /**
     * Null means no tag is selected; the same LiveData is handed to the tag list, so its toggles
     * and the save read one value.
     */
    private val selectedTag = MutableLiveData<AddressTag?>()
    private val tagsEnabled = MutableLiveData(true)

    fun getViewState(): NewUserLocationViewState = viewState

    /**
     * These getters return this view model itself, typed as each interface the fragment passes on.
     */
    fun getLocationActionInteraction(): LocationActionVR.LocationActionInteraction = this

    fun getAddressTagInteraction(): LocationSelectionHost = this

    fun getLocationSearchCallback(): LocationActivityCallback.LocationSearchResultCallback = this

    /** Shows the place at the device's last known location; without one, opens the picker. */
    fun setInitState(state: InitState) {
        // Skips only when the screen was already shown and a place is known; with initStateFetched
        // set but no place yet, it fetches again.
        if (state.initStateFetched && location != null) return
        val point = LocationKit.getLastLocation()?.let { ZLatLng(it.latitude, it.longitude) }
        // Stored before the fetch so onMapReady and the error retry can use it; a null point leads
        // to the picker instead.
        viewState.currentLocation = point
        if (point == null) openSearch() else fetch(point)
    }

    fun onMapReady() {
        // If the map becomes ready after the point is known, the camera moves now; otherwise show
        // moves it later.
        viewState.currentLocation?.let { viewState.moveMapEvent.value = it.toLatLng() }
    }

    /** The map card's button changes the place in the picker. */
    fun onMapButtonClicked(button: ButtonData?) = openSearch()

    /** Saves the shown place under the chosen tag; the saved address goes on to the next page. */
    fun onBottomButtonClicked(button: ButtonData?) {
        // Nothing is saved before a place has been fetched.
        val place = location ?: return
        tracker.trackLocationConfirmed(initConfig.sessionId, viewState.currentLocation)
        // The button shows loading during the save, and both callbacks reset it to false.
        viewState.bottomButtonState.value = NewUserLocationViewState.BottomButtonState(button, true)
        addressRepo.saveAddress(place, selectedTag.value, object : ResponseCallback<UserAddress> {
            override fun onSuccess(response: UserAddress) {
                viewState.bottomButtonState.value = NewUserLocationViewState.BottomButtonState(button, false)
                // Carries the server's saved address, not the locally fetched place.
                viewState.navigationEvent.value = NavigationEvent.OpenPage(response)
            }

            override fun onFailure(t: Throwable) {
                viewState.bottomButtonState.value = NewUserLocationViewState.BottomButtonState(button, false)
                viewState.overlayData.value = errorOverlay()
            }
        })
    }

    override fun onLocationSelected(location: ZomatoLocation) {
        // The picked place replaces the current point and is fetched again; the repo cancels any
        // fetch still running.
        val point = ZLatLng(location.lat, location.lon)
        viewState.currentLocation = point
        fetch(point)
    }

    override fun onActionClicked(action: ActionItemData?) = openSearch()

    override fun onTagChanged(type: AddressTag, isEnabled: Boolean) {
        // Turning a tag off clears the selection, so the address is then saved without a tag.
        selectedTag.value = if (isEnabled) type else null
    }

    override fun onTagClickedWhileDisabled() {}

    override fun onDefaultTagValueChanged(type: AddressTag, value: String) {}

    override fun onStartedAddingTag(type: AddressTag, note: String) {}

    override fun onEndAddingTag(type: AddressTag, note: String) {}

    private fun openSearch() {
        // A default LocationSearchActivityStarterConfig is used when the init config carries none.
        viewState.viewEvent.value = ViewEvent.OpenSearch(initConfig.starterConfig ?: LocationSearchActivityStarterConfig())
    }

    private fun fetch(point: ZLatLng) {
        // The loader stays until show hides it or a failure replaces it with the error overlay.
        viewState.overlayData.value = NitroOverlayData.overlayLoader(true)
        repo.fetchLocation(point, object : ResponseCallback<LocationFromLatLngResponse> {
            override fun onSuccess(response: LocationFromLatLngResponse) = show(point, response)

            override fun onFailure(t: Throwable) {
                viewState.overlayData.value = errorOverlay()
            }
        })
    }

    /** The place at [point]; one the server does not serve keeps the bottom button disabled. */
    private fun show(point: ZLatLng, response: LocationFromLatLngResponse) {
        // May be null when the response has no location; the bottom button is then marked
        // disabled.
        location = response.location
        viewState.overlayData.value = NitroOverlayData.overlayLoader(false)
        viewState.clearMapEvent.value = Unit
        viewState.moveMapEvent.value = LatLng(point.latitude, point.longitude)
        viewState.mapData.value = NewUserLocationViewState.MapData(
            header = TextData(ResourceUtils.getString(R.string.new_user_location_header)),
            title = response.pinLocationInfo?.title,
            subtitle = response.pinLocationInfo?.subtitle,
            button = ButtonData().apply { text = ResourceUtils.getString(R.string.new_user_location_change) },
            footer = response.mapFooter,
        )
        viewState.addressHeaderData.value = NewUserLocationViewState.AddressHeaderData(TextData(ResourceUtils.getString(R.string.new_user_location_save_as)))
        viewState.listItems.value = listOf(AddressTagField(tags, selectedTag, tagsEnabled))
        viewState.bottomButtonState.value = NewUserLocationViewState.BottomButtonState(
            ButtonData().apply {
                text = ResourceUtils.getString(R.string.location_confirm_location)
                // Set to 1 (disabled) when no place came back, and to 0 otherwise.
                isActionDisabled = if (location == null) 1 else 0
            },
            false
        )
        // Set only here, after a place answer, so the four parts appear together with their data.
        viewState.visibilityState.value = NewUserLocationViewState.VisibilityState(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE)
    }

    private fun errorOverlay() = NitroOverlayData().apply {
        overlayType = 1
        ncvType = 1
        // Retry refetches the current point, or opens the picker when no point is known.
        ncvRefreshClickListener = View.OnClickListener { viewState.currentLocation?.let { fetch(it) } ?: openSearch() }
    }

    override fun onCleared() {
        // Cancels the pending place fetch when the view model is discarded.
        repo.cancel()
    }
}
