package com.zomato.library.locations.address.v2.views

import com.zomato.ui.atomiclib.data.button.ButtonData
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.viewmodels.LocationMapViewModel
import com.zomato.library.locations.databinding.LocationMapBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.ui.LocationSearchPresenter
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.android.zcommons.zStories.ZStoryClickHandler
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.WindowInsetsPaddingListener
import java.lang.ref.WeakReference

/**
 * The map step of the location picker: a map whose pin marks the place picked (the camera's
 * centre), the device's location, the POIs and aerial paths of the server's map data, the pin's
 * title and message, the footer and the GPS message. Where the camera settles goes to the
 * picker's presenter.
 */
class LocationMapFragment : BaseLocationFragment(), View.OnTouchListener, OnMapReadyCallback {

    /** The map step's host (the location picker). */
    interface LocationMapCommunicator : Listener {
        fun getLocationModel(): LocationSearchPresenter
        fun getLocationViewModel(): LocationSearchPresenter
        fun onMapFooterChanged(footer: LocationMapFooter?)
        fun onMapDataLoaded(result: AddressLoadResult?)
        fun showUpdateLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel)

        fun getSearchViewModel(): LocationSearchPresenter = getLocationViewModel()

        /** The picker's tracker of map taps (a stand-in that sends nothing). */
        fun getLocationSearchTracker(): LocationTracker? = LocationTrackerImpl()

        /** The same tracker, under the name the current-location tap reads. */
        val queryLiveData: LocationTracker? get() = getLocationSearchTracker()

        /** The search view model, under the name the map's confirm tap reads. */
        fun provideSearchViewModel(): LocationSearchPresenter = getSearchViewModel()
    }

    enum class POIOrientation { LEFT, RIGHT, TOP, BOTTOM }

    /** A POI of the map data: where it is and its tag. */
    class PoiData(val latLng: ZLatLng, val tag: TagData?)

    /** A POI drawn on the map: its marker, its title view and where the title sits from it. */
    class PoiMarkerInfo(
        val marker: Marker,
        val view: View,
        var position: POIOrientation,
        var orientation: POIOrientation,
        val data: PoiData,
    ) {
        /** Where the POI is (its data). */
        val location: PoiData? get() = data
    }

    lateinit var binding: LocationMapBinding

    /** Whether the map shows a bottom button (as the picker configures it), and the button it shows. */
    var isBottomButtonVisible: Boolean = false
    var bottomButtonData: ButtonData? = null

    /** Shows [bottomButtonData] at the map's bottom; a tap runs its click action. */
    fun setupBottomButton() {
        val data = bottomButtonData ?: return
        binding.bottomButtonContainer.visibility = View.VISIBLE
        binding.bottomButton.visibility = View.VISIBLE
        binding.bottomButton.setButtonData(data)
        binding.bottomButton.setOnClickListener {
            com.google.android.play.core.appupdate.d_2.u_2?.handleClickAction(context, data.clickAction)
        }
    }
    lateinit var viewmodel: LocationMapViewModel
    lateinit var map: GoogleMap

    var interactionRef: WeakReference<LocationMapCommunicator>? = null
    var starterConfig: LocationSearchActivityStarterConfig? = null

    val handler = Handler(Looper.getMainLooper())
    val markers = ArrayList<Marker>()
    val poiMarkers = ArrayList<PoiMarkerInfo>()
    val poiDataList = ArrayList<PoiData>()
    val aerialPathList = ArrayList<MapData.AerialPath>()

    var currentLatLng: ZLatLng? = null
    var userLocation: ZLatLng? = null
    var followCurrentLocation = false
    var pendingUpdate = false
    var mapState = IDLE
    var hasBounds = false
    var shouldFitBounds = true
    var isProgrammaticCameraMove = false
    var cameraMoveReason = 0
    var hideMyLocationViews = false
    var skipLocationReset = false
    /** Whether a move of the map tells the host's search pane. */
    var notifyOnMove = true
    var isLocationLoading = false
        private set

    /**
     * Whether the camera is moving by itself, and whether the user moved the map: the merged c_2's
     * camera-move listener tells the search pane of a move only when the user made it (nothing sets them yet).
     */
    var isCameraMoving = false
    var isMapMoved = false

    /** The title of the POI at the camera target, as the map data's observer published it. */
    val poiTitleData: String?
        get() = viewmodel.poiTitle.value

    /** Shows [title] over the pin; null hides the pin's title. */
    fun updatePoiTitle(title: String?) {
        viewmodel.pinAddress.value = title
    }

    /** Where the camera settles is the place the pin points at. */
    val cameraIdleListener =
        GoogleMap.OnCameraIdleListener {
            if (::map.isInitialized) {
                val target = map.cameraPosition.target
                onCameraSettled(ZLatLng(target.latitude, target.longitude))
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? LocationMapCommunicator ?: context as? LocationMapCommunicator)?.let { interactionRef = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_location_map, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        starterConfig = LocationSearchConfigUtils.fromBundle(arguments)
        viewmodel = ViewModelProvider(this).get(LocationMapViewModel::class.java)
        val owner = viewLifecycleOwner
        viewmodel.currentLatLng.observe(owner, MapLocationObserver(this, 0))
        interactionRef?.get()?.getLocationModel()?.currentLocationFix?.observe(owner, MapLocationObserver(this, 1))
        viewmodel.mapData.observe(owner, LocationMapObserver(this, 0))
        viewmodel.animateTo.observe(owner, LocationMapObserver(this, 1))
        viewmodel.mapBounds.observe(owner, MapUpdateObserver(this, 0))
        viewmodel.pinAddress.observe(owner, MapUpdateObserver(this, 1))
        viewmodel.pinMessage.observe(owner, MapUpdateObserver(this, 2))
        viewmodel.footer.observe(owner, MapFooterObserver(this, 0))
        viewmodel.footerTranslation.observe(owner, MapFooterObserver(this, 1))
        viewmodel.gpsMessage.observe(owner, MapFooterObserver(this, 2))
        listOf(binding.myLocationV2, binding.myLocationV3).forEach { it.setOnClickListener(ZStoryClickHandler(this, 15)) }
        view.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this, 1))
        (childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment)?.getMapAsync(this)
        // The picker's start point, if it has one, is where the camera starts.
        starterConfig?.mapConfig?.zomatoLocation?.let { location ->
            currentLatLng = ZLatLng(location.lat, location.lon)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.setOnCameraIdleListener(cameraIdleListener)
        currentLatLng?.let { animateCameraTo(it) }
    }

    /** Turns the map's gestures on or off (UiActionRunnable, case 24, turns them back on). */
    fun setMapInteractive(interactive: Boolean) {
        if (::map.isInitialized) map.uiSettings.setAllGesturesEnabled(interactive)
    }

    /** POI title views swallow touches so the map under them does not move. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true

    override fun onFragmentHidden() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFragmentVisible() {
        pendingUpdate = true
    }

    /** The camera settled on [latLng]: unless the move was the app's own, the pin's place is updated. */
    fun onCameraSettled(latLng: ZLatLng) {
        if (isProgrammaticCameraMove) {
            isProgrammaticCameraMove = false
            if (!pendingUpdate) return
        }
        pendingUpdate = false
        mapState = IDLE
        viewmodel.onCameraIdle(latLng)
        interactionRef?.get()?.getLocationModel()?.setCenterLatLng(latLng)
    }

    /** Points the pin at [latLng]: the camera moves there and the place is taken up when it settles. */
    fun updateLocation(latLng: ZLatLng) {
        currentLatLng = latLng
        pendingUpdate = true
        animateCameraTo(latLng)
    }

    fun animateTo(latLng: ZLatLng) = animateCameraTo(latLng)

    fun animateCameraTo(latLng: ZLatLng) {
        if (!::map.isInitialized) return
        isProgrammaticCameraMove = true
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), DEFAULT_ZOOM))
    }

    /** Shows or hides the POI title views; with [show] false they are hidden until the next refresh. */
    fun refreshPois(show: Boolean) {
        for (info in poiMarkers) info.view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun onLocationFetched() {
        isLocationLoading = false
    }

    fun onCurrentLocationShown() {
        userLocation = currentLatLng
        binding.gpsMessageLayout.visibility = View.GONE
    }

    fun onCurrentLocationUnavailable() {
        userLocation = null
        binding.myLocationV2.visibility = View.GONE
        binding.myLocationV3.visibility = View.GONE
    }

    fun setLocationLoading(loading: Boolean) {
        isLocationLoading = loading
    }

    /** The camera moved to [latLng]: the pin's place is taken up from there. */
    fun onMapLocationChanged(latLng: ZLatLng) = onCameraSettled(latLng)

    /** The map step's host, under the name the current-location tap reads. */
    val listenerReference: WeakReference<LocationMapCommunicator>? get() = interactionRef

    fun onCurrentLocationTapped() = fetchCurrentLocationFromMap()

    /** The map's current-location button: the picker fetches the device's location, which the map then follows. */
    fun fetchCurrentLocationFromMap() {
        followCurrentLocation = true
        setLocationLoading(true)
        interactionRef?.get()?.getLocationModel()?.onCurrentLocationClick()
    }

    companion object {
        const val IDLE = 0
        const val TEXT_ENTERED = 1
        const val CAMERA_MOVE_REASON_CURRENT_LOCATION = 1
        const val DEFAULT_ZOOM = 17f

        /** The pin's drop animation ended (or was cut): the pin's place is taken up again. */
        @JvmStatic
        fun onPinAnimationFinished(fragment: LocationMapFragment) {
            fragment.pendingUpdate = true
            fragment.currentLatLng?.let { fragment.onCameraSettled(it) }
        }
    }

    /** The map step's host as the camera-move listener reaches it. */
    interface Listener {
        /** The search pane over the map, if the host has one. */
        fun getSearchInteractionListener(): SearchInteractionListener? = null
    }

    /** The search pane over the map: it is told while the map moves under the user's hand. */
    interface SearchInteractionListener {
        fun setMapMoving(moving: Boolean)
    }

    val listenerRef: WeakReference<LocationMapCommunicator>?
        get() = interactionRef

    val viewModel: LocationMapViewModel
        get() = viewmodel

    /** Where the delayed location and POI updates wait (the fragment's one main-thread handler). */
    val locationUpdateHandler: Handler
        get() = handler
    val poiUpdateHandler: Handler
        get() = handler

    /** Where the pin stands now: the place the map step hands back. */
    val selectedLocation: ZLatLng?
        get() = currentLatLng
}
