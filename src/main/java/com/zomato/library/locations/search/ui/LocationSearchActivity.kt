/*
 * Runs a multi-step location picker inside a bottom sheet. Its steps are a map, a confirm step, a
 * select or change location list and a save-address form, and each step sits in its own
 * FrameLayout whose tag matches the tag of the fragment placed in it. Shared state lives in one
 * LocationSearchPresenter, which onCreate builds from the intent extras and which every
 * communicator getter hands back to the fragments. Moving between steps goes through
 * updateLayouts, which first waits for the keyboard through runAfterKeyboardHidden; while a swap
 * runs, touchEnabled is false and dispatchTouchEvent swallows input until resetFragments turns it
 * back on. A back press is handled in a fixed order: close the keyboard, then offer it to the
 * visible fragments, then step back one container, and only then report false so the sheet can
 * close.
 */
package com.zomato.library.locations.search.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.home.HomeActionRunnable
import com.library.zomato.ordering.menucart.gold.views.UiActionRunnable
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.ResultObserver
import com.library.zomato.ordering.searchv14.view.ObserverDispatcher
import com.library.zomato.ordering.views.genericbottomsheet.DispatchingObserver
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.zStories.ViewClickHandler
import com.zomato.android.zmediakit.photos.photos.view.MediaClickListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.databinding.MapSheetBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.search.model.LocationSearchStore
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.library.locations.useraddress.UserAddressFetcher
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2

open class LocationSearchActivity :
    ZToolBarActivity(),
    LocationSearchFragment.LocationSearchCallback,
    ConfirmLocationFragment.ConfirmLocationCommunicator,
    LocationMapFragment.LocationMapCommunicator,
    SaveAddressFragment.SaveAddressCommunicator,
    BackPressHandler {

    /**
     * Mirrors model.isKeyboardVisible. The listener checks it so that repeated shown or hidden
     * callbacks change the layout only once per real change.
     */
    var keyboardVisible = false
    lateinit var binding: MapSheetBinding
    lateinit var model: LocationSearchPresenter
    /**
     * Null until setMapExpanded first runs, so the first call applies whichever value it gets.
     * After that, a call with the current value returns early.
     */
    var bottomSheetExpanded: Boolean? = null
    /**
     * Set by markFlowCompleted and read by fragments through isFlowCompleted. Nothing in this
     * class sets it back to false.
     */
    var flowCompleted: Boolean = false
    /**
     * Lets one back press through dispatchBackToRegisteredFragments while touch is disabled. It is
     * cleared on every back press that gets past that check.
     */
    var pendingDismiss = false

    /**
     * Fired with a null value by animateMapSlide(true), and handed to fragments through
     * getDismissEvent.
     */
    @JvmField
    val dismissEvent = SingleLiveEvent<Void>()

    /**
     * Looks the view up by id on each call, so nothing happens if the layout has no such view.
     * INVISIBLE keeps the button's space in the layout.
     */
    fun setCrossButtonVisible(value: Boolean) {
        window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.visibility =
            if (value) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The search, location and confirm communicators all return this same presenter, so a value
     * one fragment writes is seen by the others.
     */
    override fun getSearchModel(): LocationSearchPresenter = model
    override fun getLocationModel(): LocationSearchPresenter = model

    /**
     * Holds the latest footer passed to onMapFooterChanged, including null.
     */
    @JvmField
    val mapFooter = MutableLiveData<LocationMapFooter>()

    /**
     * Unlike mapFooter, this is only updated with non-null footers, so it keeps the last real
     * footer after a null one arrives.
     */
    @JvmField
    val selectedFooter = MutableLiveData<LocationMapFooter>()

    override fun getSelectedFooter(): MutableLiveData<LocationMapFooter> = selectedFooter

    /**
     * Set only by onMapFooterChanged, to the footer's title text or an empty string.
     */
    @JvmField
    val titleText = MutableLiveData<String>()

    override fun getTitleText(): MutableLiveData<String> = titleText

    override fun getMapFooter(): MutableLiveData<LocationMapFooter> = mapFooter

    override fun setTitleData(data: TextData) {
        model.titleData.value = data
    }

    override fun isFlowCompleted() = flowCompleted

    override fun markFlowCompleted() {
        flowCompleted = true
    }

    override fun getSearchViewModel(): LocationSearchPresenter = model

    override fun getLocationViewModel(): LocationSearchPresenter = model

    /**
     * Returns true when the press was consumed. While the keyboard is open, a back press only
     * hides the keyboard and leaves the current step unchanged.
     */
    override fun handleBackPress(): Boolean {
        if (model.isKeyboardVisible.value == true) {
            KeyboardHelper.hideKeyboard(this)
            return true
        }
        return dispatchBackToRegisteredFragments()
    }

    @JvmField
    val keyboardListener = object : KeyboardVisibilityListener {
        override fun onKeyboardShown() {
            if (keyboardVisible) return
            keyboardVisible = true
            model.isKeyboardVisible.value = true

            // With the confirm step on screen, opening the keyboard fades the footer in. It also
            // expands the map unless the change location list is showing too. With the save form
            // on screen, it only dims the status bar.
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                animateFooterVisibility(true)
                if (binding.changeLocationContainer.visibility != View.VISIBLE) setMapExpanded(true)
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarDim(true)
            }
        }

        override fun onKeyboardHidden() {
            if (!keyboardVisible) return
            keyboardVisible = false
            model.isKeyboardVisible.value = false

            // Only the confirm location step is on screen: collapse back to the map view
            if (binding.addAddressContainer.visibility == View.VISIBLE &&
                binding.changeLocationContainer.visibility != View.VISIBLE &&
                binding.saveAddressContainer.visibility != View.VISIBLE
            ) {
                animateFooterVisibility(false)
                setMapExpanded(false)
                return
            }
            if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarDim(false)
            }
        }
    }

    /**
     * Decides whether the save-address form is laid over everything in fullScreenContainer, or
     * swapped in for the confirm step inside saveAddressContainer.
     */
    val isFullScreenMode: Boolean get() = model.isFullScreen

    /**
     * Sets the layout to GONE only when a hide animation ends, so the slide-out stays visible
     * while it plays. For a show, it does nothing, because animateMapSlide makes the view visible
     * before the animation starts.
     */
    class MapAnimatorListener(val layout: FrameLayout, val isShowing: Boolean) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!isShowing) {
                layout.visibility = View.GONE
            }
        }
    }

    /**
     * In full-screen mode, the container is raised by size_40 in translationZ so it draws above
     * its sibling containers. Otherwise the save container is swapped in for the confirm
     * container. Either way the fragment is added to the chosen container; the footer shows only
     * outside full-screen mode, and the status bar dims only inside it.
     */
    override fun showSaveAddressFragment(config: LocationSearchActivityStarterConfig) {
        if (isFullScreenMode) {
            val elevation = ResourceUtils.getDimension(R.dimen.size_40)
            binding.fullScreenContainer.translationZ = elevation
            binding.fullScreenContainer.visibility = View.VISIBLE
        } else {
            binding.fullScreenContainer.visibility = View.GONE
            updateLayouts(binding.saveAddressContainer, binding.addAddressContainer, model.config)
        }

        var newconfig = config
        // apply changes the passed config in place and returns that same object, so the caller's
        // config also ends up carrying the presenter's locationFlowType.
        newconfig = config.apply {
            locationFlowType = model.locationFlowType
        }

        val fragment =
            SaveAddressFragment().apply {
                arguments = LocationSearchConfigUtils.toBundle(newconfig)
            }

        val container = if (isFullScreenMode) {
            binding.fullScreenContainer
        } else {
            binding.saveAddressContainer
        }

        // The tag must match the lookup in getVisibleFragments, or back presses and results will
        // never reach this fragment.
        ActivityUtils.addFragment(fragment, container.id, supportFragmentManager, "SaveAddressFragment")

        animateFooterVisibility(!isFullScreenMode)

        setStatusBarDim(isFullScreenMode)
    }

    /**
     * Does nothing outside full-screen mode. Hiding only hides the container and the cross button;
     * the added fragment is not removed here.
     */
    override fun toggleSaveAddress(show: Boolean) {
        if (isFullScreenMode) {
            if (show) {
                showSaveAddressFragment(model.config)
            } else {
                binding.fullScreenContainer.visibility = View.GONE
                setCrossButtonVisible(false)
            }
        }
    }

    /**
     * Reset in onCreate and set in onEnterAnimationComplete, so the initial fragments are added
     * once per activity instance.
     */
    var entryAnimationDone = false

    /**
     * Null in this class, and every tracking call uses ?., so this class sends those tracking
     * events only when a subclass supplies a tracker.
     */
    open val trackingHandler: LocationTracker? get() = null

    var touchEnabled = true

    /**
     * While touch is off, every event is reported as consumed and none reaches the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = if (!touchEnabled) true else super.dispatchTouchEvent(ev)

    @JvmField
    val transitionListener =
        object : Transition.TransitionListener {
            override fun onTransitionPause(transition: Transition) = Unit

            override fun onTransitionResume(transition: Transition) = Unit

            override fun onTransitionStart(transition: Transition) = Unit

            // When the change list or the save form ended up visible, the confirm container is
            // removed from layout. If the confirm step is still visible, the status bar is dimmed.
            // resetFragments then turns touch back on.
            override fun onTransitionEnd(transition: Transition) {
                if (binding.changeLocationContainer.visibility == View.VISIBLE ||
                    binding.saveAddressContainer.visibility == View.VISIBLE
                ) {
                    binding.addAddressContainer.visibility = View.GONE
                }
                if (binding.addAddressContainer.visibility == View.VISIBLE) setStatusBarDim(true)
                resetFragments()
            }

            // A cancelled transition also turns touch back on, so an interrupted swap cannot leave
            // the screen unresponsive.
            override fun onTransitionCancel(transition: Transition) {
                resetFragments()
            }
        }

    override fun setCurrentStep(step: Int) {
        model.selectedStepId.value = step
    }

    /**
     * Does nothing unless both config.mapConfig and its zomatoLocation are non-null. That location
     * object is flagged in place and then posted to the presenter's navigateToMap.
     */
    override fun navigateToMap(config: LocationSearchActivityStarterConfig) {
        KeyboardHelper.hideKeyboard(this)
        config.mapConfig?.let {
            it.zomatoLocation?.let { location ->
                location.actionType = "navigate_to_map"
                location.isMapFlow = true
                location.shouldRefresh = true
                model.navigateToMap.value = location
            }
        }
    }

    /**
     * Sizes the containers first, then runs the swap once the keyboard is down. The select and
     * change lists follow isLocationFullScreen; any other container makes the bottom sheet wrap
     * its content. layoutToHide is only passed on to the swap.
     */
    fun updateLayouts(
        layoutToShow: FrameLayout,
        layoutToHide: FrameLayout,
        config: LocationSearchActivityStarterConfig,
    ) {
        when (layoutToShow) {
            binding.selectLocationContainer -> setLayoutFullScreen(layoutToShow, config.isLocationFullScreen)
            binding.changeLocationContainer -> setLayoutFullScreen(layoutToShow, config.isLocationFullScreen)
            else -> binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The runnable receives this activity and both containers. Because it goes through
        // runAfterKeyboardHidden, it may run 200 ms later rather than at once.
        runAfterKeyboardHidden(androidx.camera.camera2.internal.t(this, 13, layoutToShow, layoutToHide))
    }

    /**
     * Reads the presenter's keyboard flag, which the keyboard listener sets together with
     * keyboardVisible. If the keyboard is closed, r runs synchronously on the caller's thread; if
     * it is open, the keyboard is hidden and the work is posted to the root view with a 200 ms
     * delay.
     */
    fun runAfterKeyboardHidden(r: Runnable) {
        if (model.isKeyboardVisible.value == true) {
            KeyboardHelper.hideKeyboard(this)
            ViewUtils.getRoot(binding).postDelayed(androidx.asynclayoutinflater.view.b_2(25, this, r), 200L)
        } else {
            r.run()
        }
    }

    /**
     * Assigns the height fields of the existing layout params directly. For example, booleanValue
     * true makes both the sheet and the container MATCH_PARENT.
     */
    fun setLayoutFullScreen(
        layoutToShow: FrameLayout,
        booleanValue: Boolean,
    ) {
        if (booleanValue) {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutToShow.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutToShow.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * The false branch restores the transparent status bar colour that onCreate sets at start.
     */
    fun setStatusBarDim(dim: Boolean) {
        if (dim) {
            StatusBarUtils.enableDim(this)
            StatusBarUtils.setStatusBarColor(this, R.color.sushi_grey_100)
        } else {
            StatusBarUtils.disableDim(this)
            StatusBarUtils.setStatusBarColor(this, R.color.color_transparent)
        }
    }

    /**
     * Called at the end or cancel of a transition and after the initial fragments are added. The
     * visible fragments run their transition-end hook, and touch is turned back on.
     */
    fun resetFragments() {
        getVisibleFragments().forEach { it?.onContainerTransitionEnd() }
        touchEnabled = true
    }

    /**
     * Checks the containers in a fixed order and uses only the first visible one. For example, if
     * the change list and the save form are both visible, only the change fragment is returned.
     * The confirm container returns two entries, map then confirm. An entry is null when no
     * fragment with that tag exists or it is not a BaseLocationFragment, and the list is empty
     * when no listed container is visible.
     */
    fun getVisibleFragments(): kotlin.collections.ArrayList<BaseLocationFragment?> {
        val fragments: kotlin.collections.ArrayList<BaseLocationFragment?> = kotlin.collections.ArrayList()

        when {
            binding.changeLocationContainer.visibility == View.VISIBLE ->
                fragments.add(supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as? BaseLocationFragment)

            binding.addAddressContainer.visibility == View.VISIBLE -> {
                fragments.add(supportFragmentManager.findFragmentByTag("LocationMapFragment") as? BaseLocationFragment)
                fragments.add(supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as? BaseLocationFragment)
            }

            binding.selectLocationContainer.visibility == View.VISIBLE ->
                fragments.add(supportFragmentManager.findFragmentByTag("SelectLocationFragment") as? BaseLocationFragment)

            binding.saveAddressContainer.visibility == View.VISIBLE ->
                fragments.add(supportFragmentManager.findFragmentByTag("SaveAddressFragment") as? BaseLocationFragment)
        }
        return fragments
    }

    /**
     * Lets the visible fragments consume the back press first, then steps back between the
     * containers. Returns false when the sheet should be dismissed.
     */
    private fun dispatchBackToRegisteredFragments(): Boolean {
        // any stops at the first fragment that handles the press, so later fragments do not see
        // it.
        if (getVisibleFragments().any { it != null && it.handleBackPressed() }) return true
        // While a swap runs, back presses are swallowed, unless pendingDismiss lets this one
        // through.
        if (!touchEnabled && !pendingDismiss) return true
        pendingDismiss = false

        val layoutToShow: FrameLayout?
        val layoutToHide: FrameLayout?

        when {
            // From the save form, back returns to the confirm step and hides the footer and the
            // cross button.
            binding.saveAddressContainer.visibility == View.VISIBLE -> {
                animateFooterVisibility(false)
                setCrossButtonVisible(false)
                layoutToShow = binding.addAddressContainer
                layoutToHide = binding.saveAddressContainer
            }

            // An INVISIBLE save container, rather than a GONE one, sends back to the save form
            // with the footer faded in. Otherwise back returns to the confirm step.
            binding.changeLocationContainer.visibility == View.VISIBLE -> {
                if (binding.saveAddressContainer.visibility == View.INVISIBLE) {
                    animateFooterVisibility(true)
                    layoutToShow = binding.saveAddressContainer
                } else {
                    animateFooterVisibility(false)
                    setCrossButtonVisible(false)
                    layoutToShow = binding.addAddressContainer
                }
                layoutToHide = binding.changeLocationContainer
            }

            // In the detect flow, the map slides out and the select list returns. Otherwise no
            // swap is chosen, so the code falls through to the dismiss path below. In both cases
            // the map close is tracked when the loaded map data carries tracking data.
            binding.addAddressContainer.visibility == View.VISIBLE -> {
                if (model.isInsideDetect) {
                    animateMapSlide(false)
                    setStatusBarDim(false)
                    layoutToShow = binding.selectLocationContainer
                    layoutToHide = binding.addAddressContainer
                } else {
                    layoutToShow = null
                    layoutToHide = null
                }
                model.mapDataResult
                    .value
                    ?.response
                    ?.trackingConfig
                    ?.mapTrackingData
                    ?.let {
                        trackingHandler?.trackMapClosed(
                            BaseTrackingData.Companion.getBaseTrackingDataObject(it),
                            model.config.extraTrackingData,
                        )
                    }
            }

            else -> {
                layoutToShow = null
                layoutToHide = null
            }
        }
        // Both containers are set only by the swap branches above. Touch stays off until the
        // transition listener's end or cancel turns it back on.
        if (layoutToHide != null && layoutToShow != null) {
            touchEnabled = false
            updateLayouts(layoutToShow, layoutToHide, model.config)
            // Special case for change location to confirm location
            if (layoutToShow == binding.addAddressContainer && layoutToHide == binding.changeLocationContainer) {
                // Posts a null value, so observers of changeLocationEvent learn that the confirm
                // step is back.
                model.changeLocationEvent.value = null
            }
            return true
        }

        // Dismiss path: a missing source becomes an empty string, and the event carries the
        // current session id. Returning false tells the caller the sheet should close.
        val source = CollectionUtils.orEmpty(model.config.source?.source)
        val event = ZConsumerTracker.getEventBuilder()
        event.eventName = "LocationSheetDismissed"
        event.sessionId = LocationSessionHandler.Companion.getSessionId()
        android.support.v4.media.session.c_2.B(event, 14, source)
        return false
    }

    /**
     * Example: a footer whose title text is "Home" sets titleText to "Home" and updates both
     * footers. A null footer sets mapFooter to null and titleText to "", while selectedFooter
     * keeps its previous value.
     */
    override fun onMapFooterChanged(footer: LocationMapFooter?) {
        mapFooter.value = footer
        titleText.value =
            if (footer == null ||
                footer.title == null ||
                footer.title?.text == null
            ) {
                ""
            } else {
                footer.title?.text
            }
        if (footer != null) selectedFooter.value = footer
    }

    /**
     * Stores the result so the back-press path can later read its map tracking data. A map shown
     * event is sent only if the map container is visible when the data arrives, and the tracking
     * data may be null.
     */
    override fun onMapDataLoaded(result: AddressLoadResult?) {
        model.mapDataResult.value = result
        val trackingData = result?.response?.trackingConfig?.mapTrackingData
        val extraTrackingData = model.config.extraTrackingData

        if (binding.mapContainer.visibility == View.VISIBLE) {
            trackingHandler?.trackMapShown(
                BaseTrackingData.Companion.getBaseTrackingDataObject(trackingData),
                extraTrackingData,
            )
        }
    }

    /**
     * Inside this method, the parameter named model hides the presenter field of the same name.
     */
    override fun showConfirmLocation(model: ConfirmLocationFragment.InitModel) {
        runAfterKeyboardHidden(androidx.camera.camera2.internal.PostedTaskRunnable(25, this, model))
    }

    override fun setSearchBarConfig(searchBarConfig: SearchBarConfig) {
        model.searchBarConfig.value = searchBarConfig
    }

    /**
     * Scoped to the fragment, so each calling fragment gets its own view model. ViewModelProvider
     * uses the factory only when that fragment has no instance yet; otherwise the existing one
     * comes back and the bundle is ignored.
     */
    override fun createSearchViewModel(bundle: Bundle?, fragment: Fragment): LocationSearchViewModelContract =
        ViewModelProvider(
            fragment,
            LocationSearchViewModel.Factory(
                LocationSearchStore(
                    UserAddressFetcher(true),
                    LocationSearchResultsFetcherImpl(),
                    LocationSearchConfigUtils.fromBundle(bundle),
                ),
            ),
        ).get(LocationSearchViewModel::class.java)

    /**
     * The order matters: the binding and the presenter must exist before any listener or observer
     * touches them. Initial step values are set last, after the observers are registered, and
     * observers receive them once the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before setContentView, so the inflated layout uses this
        // theme.
        setTheme(R.style.AppTheme_BackgroundDim)
        entryAnimationDone = false
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_search)
        // Scoped to the activity, so it survives configuration changes. On recreation, the
        // existing instance is returned and the intent config is not read again.
        model =
            ViewModelProvider(
                this,
                LocationSearchPresenter.Factory(
                    LocationSearchConfigUtils.fromBundle(intent?.extras),
                ),
            ).get(LocationSearchPresenter::class.java)
        binding.footerView.setOnClickListener(ViewClickHandler(this, 16))
        binding.toolbarActionView.setOnClickListener(MediaClickListener(this, 15))
        ViewUtils2.applyTopCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), 0, binding.bottomsheetContainer)
        // These tags equal the fragment tags used with addFragment and findFragmentByTag.
        binding.changeLocationContainer.tag = "ChangeLocationFragment"
        binding.selectLocationContainer.tag = "SelectLocationFragment"
        binding.addAddressContainer.tag = "ConfirmLocationFragmentV2"
        binding.mapContainer.tag = "LocationMapFragment"
        binding.saveAddressContainer.tag = "SaveAddressFragment"
        // The detect flow starts with the map collapsed and posts a runnable to the map container.
        // Which runnable is posted depends on whether the API level is at least 33.
        if (model.isInsideDetect) {
            setMapExpanded(false)
            val mapContainer: View = binding.mapContainer
            if (Build.VERSION.SDK_INT >= 33) {
                mapContainer.post(HomeActionRunnable(mapContainer, 19))
            } else {
                mapContainer.post(UiActionRunnable(mapContainer, 25))
            }
        }

        // A failure here is logged and ignored, so the sheet still opens without the full-screen
        // layout.
        try {
            ViewUtils.setFullScreenLayout(window)
            ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }

        model.locationDetectionState.observe(this, LocationResultObserver(this, 0))
        model.addressLoadState.observe(this, AddressResultObserver(this, 0))
        model.errorEvent.observe(this, ResultObserver(this, 20))
        model.addressResult.observe(this, LiveDataDispatcher(this, 28))
        model.mapTitle.observe(this, ObserverDispatcher(this, 15))
        model.addressDetails.observe(this, DispatchingObserver(this, 20))
        model.updateAddressState.observe(this, ObserverDispatcher2(this, 25))

        model.confirmLocationInitModel.observe(this, LocationResultObserver(this@LocationSearchActivity, 1))
        model.selectLocationConfig.observe(this, LocationSearchDispatcher(this@LocationSearchActivity, 1))

        model.addressSelectedEvent.observe(this, AddressResultObserver(this@LocationSearchActivity, 1))

        model.newAddAddressEvent.observe(this, LocationSearchDispatcher(this@LocationSearchActivity, 0))

        // The flow start is tracked except in the new-user flow. A null resId is sent as an empty
        // string.
        if (!model.config.isNewUserFlow) {
            trackingHandler?.trackLocationFlowStarted(
                model.config.sessionId,
                CollectionUtils.orEmpty(
                    model.config.resId?.toString(),
                ),
                model.config.source,
            )
        }

        // Exactly one first step is posted. Detect flow posts the select list; the add-address
        // flow with the new flag posts newAddAddressEvent; any other case posts a confirm model
        // carrying the add-address flag.
        if (model.isInsideDetect) {
            model.selectLocationConfig.value = model.config
        } else if (model.isAddAddressFlow() && model.config.isNewAddAddressFlowEnabled) {
            model.newAddAddressEvent.value = null
        } else {
            model.confirmLocationInitModel.value =
                ConfirmLocationFragment.InitModel(
                    model.config,
                    model.isAddAddressFlow(),
                    confirmUserDismissOnAddAddress = model.config.confirmUserDismissOnAddAddress,
                )
        }
    }

    /**
     * Fragments are added only after the enter animation, and only once. resetFragments then lets
     * the visible ones run their transition-end hook and turns touch on.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (!entryAnimationDone) {
            addInitialFragments()
            resetFragments()
            entryAnimationDone = true
        }
    }

    /**
     * While finishing, the slide-to-bottom animations replace the default exit transition.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(R.anim.location_slide_in_bottom, R.anim.location_slide_out_bottom)
        }
    }

    override fun onStart() {
        super.onStart()
        // The keyboard listener is registered again on every start.
        registerKeyboardListener(keyboardListener, null)
    }

    /**
     * Visible fragments receive the result first. For this activity's code, the stored callback
     * runs only if the first result, fine location, was granted. The callback is cleared whatever
     * the outcome, so an empty or denied result drops it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getVisibleFragments().forEach { it?.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted?.run()
        }
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) onLocationPermissionGranted = null
    }

    /**
     * Holds at most one pending callback; a second request made before the result arrives replaces
     * the first.
     */
    private var onLocationPermissionGranted: Runnable? = null

    /** Runs [onGranted] once the device location may be read, asking for it first if needed. */
    fun requestLocationPermission(onGranted: Runnable) {
        // Only fine location is checked, so a grant of coarse location alone still leads to a new
        // request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run()
            return
        }
        onLocationPermissionGranted = onGranted
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE,
        )
    }

    /** The picker's steps that the shared dispatchers hand it run as its own steps do: once the keyboard is down. */
    fun runTask(task: Runnable) = runAfterKeyboardHidden(task)
    /**
     * Same as runTask: the action runs now, or 200 ms after the keyboard is hidden.
     */
    fun runLocationAction(action: Runnable) = runAfterKeyboardHidden(action)

    override fun getTracker(): LocationTracker? = trackingHandler

    /**
     * The result of handleBackPress is dropped, so a false result does not close anything here.
     */
    override fun handleBack() {
        handleBackPress()
    }

    override fun getDismissEvent(): SingleLiveEvent<Void> = dismissEvent

    // The confirm step's names for what the picker does.
    override val searchPresenter: LocationSearchPresenter get() = model
    /**
     * Each line below forwards to a method of this class, so both sets of names share one
     * behaviour.
     */
    override fun setTitleText(text: TextData) = setTitleData(text)
    override fun onAddressResult(result: AddressLoadResult?) = onMapDataLoaded(result)
    override fun setLoadingState(loading: Boolean) = setProgressVisible(loading)
    override val presenter: LocationSearchPresenter get() = model
    override fun startLocationSearch(config: LocationSearchActivityStarterConfig) = openLocationSearch(config)
    override fun openLocationSearch(config: LocationSearchActivityStarterConfig) = handleLocationStart(config)
    override fun openLocationSearchWithConfig(config: LocationSearchActivityStarterConfig) = navigateToMap(config)
    override fun showUpdatePrompt(prompt: UpdateLocationPromptFragment.LocationPromptInitModel) = showUpdateLocationPrompt(prompt)
    override fun setMapFooter(locationMapFooter: LocationMapFooter?) = onMapFooterChanged(locationMapFooter)
    /**
     * Replaces all of the sheet's padding: top becomes the inset and the other sides become zero.
     */
    override fun setTopInset(top: Int) = binding.bottomsheetContainer.setPadding(0, top, 0, 0)
    /**
     * The cast works because generic types are erased at runtime. Nulls written through
     * headerLiveData reach the same titleText.
     */
    @Suppress("UNCHECKED_CAST")
    override val headerLiveData: MutableLiveData<String?> get() = titleText as MutableLiveData<String?>
    override val locationTracker: LocationTracker? get() = trackingHandler

    /**
     * The view is looked up on each call, so nothing happens if the layout lacks it.
     */
    override fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.location_progress)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Touch stays off until the confirm step's container swap ends. */
    fun prepareConfirmLocation() {
        touchEnabled = false
    }

    /**
     * Each fragment is added only if its tag is missing. This way, fragments the fragment manager
     * restored after recreation are not added twice. The confirm model marks this as not the
     * add-address flow and takes showMapOnConfirm from the presenter's companion value.
     */
    fun addInitialFragments() {
        if (supportFragmentManager.findFragmentByTag("LocationMapFragment") == null) {
            val fragment =
                LocationMapFragment().apply {
                    arguments = LocationSearchConfigUtils.toBundle(model.config)
                }
            ActivityUtils.addFragment(fragment, binding.mapContainer.id, supportFragmentManager, "LocationMapFragment")
        }
        if (supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") == null) {
            val initModel =
                ConfirmLocationFragment.InitModel(
                    model.config,
                    false,
                    null,
                    null,
                    LocationSearchPresenter.showMapOnConfirm,
                    true,
                    model.confirmUserDismissOnAddAddress,
                )
            val fragment =
                ConfirmLocationFragment().apply {
                    arguments = Bundle().apply { putSerializable("init_model", initModel) }
                }
            ActivityUtils.addFragment(fragment, binding.addAddressContainer.id, supportFragmentManager, "ConfirmLocationFragmentV2")
        }
    }

    /**
     * beginDelayedTransition records the current state, so the visibility change on the next line
     * fades in or out instead of jumping.
     */
    fun animateFooterVisibility(isShowing: Boolean) {
        val fade = Fade(if (isShowing) Fade.IN else Fade.OUT)
        TransitionManager.beginDelayedTransition(binding.contentContainer, fade)
        binding.footerView.visibility = if (isShowing) View.VISIBLE else View.GONE
    }

    /**
     * Show: the map starts one screen width to the right and fully transparent, then slides to 0
     * while fading to opaque. Hide: it slides right by its own width and becomes GONE when the
     * animation ends. Each call replaces the animator's listener.
     */
    fun animateMapSlide(show: Boolean) {
        binding.mapContainer.apply {
            if (show) {
                dismissEvent.value = null
                translationX = ViewUtils.getScreenWidth().toFloat()
                visibility = View.VISIBLE
                alpha = 0f
                setCrossButtonVisible(false)
            } else {
                alpha = 1f
                setCrossButtonVisible(true)
            }
        }

        binding.mapContainer
            .animate()
            .translationX(
                if (!show) binding.mapContainer.width.toFloat() else 0f,
            ).alpha(1f)
            .setDuration(300)
            .setListener(MapAnimatorListener(binding.mapContainer, show))
    }

    /**
     * Expanding frees the map's bottom edge but keeps its current height. Collapsing ties the
     * map's bottom to the top of the sheet with a margin, sets the height to dimen_0 and hides the
     * footer.
     */
    fun setMapExpanded(expand: Boolean) {
        if (bottomSheetExpanded == expand) return
        bottomSheetExpanded = expand
        with(ConstraintSet()) {
            clone(binding.rootLayout)
            if (expand) {
                // The height is read before applyTo, while the old constraints still decide it.
                val expandedHeight = binding.mapContainer.height
                clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
                applyTo(binding.rootLayout)
                ViewUtils.setViewHeight(binding.mapContainer, expandedHeight)
            } else {
                clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
                connect(
                    binding.mapContainer.id,
                    ConstraintSet.BOTTOM,
                    R.id.bottomsheet_container,
                    ConstraintSet.TOP,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.title_subtext_icon_margin),
                )
                applyTo(binding.rootLayout)
                val height = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                ViewUtils.setViewHeight(binding.mapContainer, height)

                animateFooterVisibility(false)
            }
        }
    }

    /**
     * Visible fragments take the result. Only when none are visible does the activity handle
     * request code 12312: an AddressResultModel extra goes to the presenter, and any other data,
     * including null, posts null to addressResult.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = getVisibleFragments()
        if (fragments.isNotEmpty()) {
            fragments.forEach { it?.onActivityResult(requestCode, resultCode, data) }
        } else {
            if (requestCode == 12312) {
                (data?.getSerializableExtra("extra_user_address") as? AddressResultModel)?.let {
                    model.onAddressResult(it)
                } ?: run { model.addressResult.value = null }
            }
        }
    }

    /**
     * The step starts only after the keyboard is down, with this activity and the config passed
     * in.
     */
    override fun handleLocationStart(config: LocationSearchActivityStarterConfig) {
        runAfterKeyboardHidden(com.google.firebase.messaging.l_2(10, this, config))
    }

    /**
     * The prompt is a separate fragment tagged UpdateLocationPromptFragment. Its primary and
     * secondary clicks are offered to the visible fragments in order until one handles them, and
     * dismissal is ignored.
     */
    override fun showUpdateLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        val fragment = UpdateLocationPromptFragment()
        fragment.arguments = Bundle().apply { putSerializable("init_model", initModel) }
        fragment.show(supportFragmentManager, "UpdateLocationPromptFragment")
        fragment.actionListener = object : UpdateLocationPromptFragment.PromptActionListener {
            fun dispatchPromptAction(buttonData: ActionItemData?, primaryClick: Boolean) {
                for (visibleFragment in getVisibleFragments()) {
                    if (visibleFragment != null && visibleFragment.handlePromptAction(buttonData, primaryClick)) break
                }
            }
            override fun onPrimaryButtonClick(buttonData: ActionItemData?) = dispatchPromptAction(buttonData, true)
            override fun onPromptDismissed(buttonData: ActionItemData?) = Unit
            override fun onSecondaryButtonClick(buttonData: ActionItemData?) = dispatchPromptAction(buttonData, false)
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the location request started by
         * requestLocationPermission.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 1201

        /** Shows [show] and hides [hide] with the page's transition, as the other layout steps do. */
        @JvmStatic
        fun transitionToModelLayouts(activity: LocationSearchActivity, show: FrameLayout, hide: FrameLayout) {
            // Unlike updateLayouts, this runs at once: it does not resize containers or wait for
            // the keyboard.
            androidx.camera.camera2.internal.t(activity, 13, show, hide).run()
        }

        /**
         * Does nothing when the value read on the next line is null. Otherwise it passes on the
         * location's fields, with a null entityTitle sent as an empty string.
         */
        @JvmStatic
        fun sendLocationToCommunicator(location: ZomatoLocation) {
            val communicator = androidx.compose.foundation.text.selection.c_2.i
            if (communicator != null) {
                (communicator as ConsumerKitLocationCommunicatorImpl).onLocationUpdated(
                    location.addressId,
                    location.latLng,
                    location.entityTitle ?: "",
                    location.displayTitle,
                    location.displaySubtitle,
                    location.entityName,
                )
            }
        }
    }
}
