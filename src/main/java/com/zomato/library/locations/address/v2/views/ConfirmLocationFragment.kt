/*
 * Shows a bottom sheet for confirming a picked location, with a list of address rows, a loading
 * shimmer, an error view, an optional header and save and secondary buttons, driven by
 * ConfirmLocationViewModel and the host's search presenter. onAttach keeps the host as a weakly
 * held ConfirmLocationCommunicator. onCreateView reads the InitModel from saved state or arguments
 * and builds the view model over a ConfirmLocationRepo, and onViewCreated then binds views,
 * registers observers and wires clicks, relying on that view model already existing. Most of the
 * private observer classes accept any value, cast it to the one type they handle and turn it into
 * view changes or host callbacks. Map footers and address results flow out to the host through the
 * communicator, while button, retry and action clicks flow in to the view model.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.SpacingItemDecoration
import com.zomato.library.locations.address.v2.rv.renderers.LocationActionVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV2VR
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.address.v2.rv.renderers.AddressTagVR
import com.zomato.library.locations.address.v2.viewmodels.AddressViewModel
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.ui.LocationSearchPresenter
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.resseparator.SeperatorItemVR
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ViewModelBindings
import java.io.Serializable
import java.lang.ref.WeakReference

class ConfirmLocationFragment : BaseLocationFragment(){

    companion object ConfirmLocationCompanion

    /**
     * Launch parameters kept in the arguments bundle under "init_model"; being Serializable lets a
     * Bundle hold them and lets onSaveInstanceState carry them across recreation. locationType and
     * entityType are vars, so holders can change them after construction, and
     * confirmUserDismissOnAddAddress is the only flag that defaults to true.
     */
    class InitModel (
        val starterConfig: LocationSearchActivityStarterConfig,
        val isAddressFlow: Boolean = false,
        var locationType: String? = null,
        var entityType: String? = null,
        val isConfirmedByUser: Boolean = false,
        val isInitialLaunch: Boolean = false,
        val confirmUserDismissOnAddAddress: Boolean = true
    ) : Serializable

    /**
     * One-shot flag read by handleBackPress: when it is set, the next back press clears it and
     * returns false without asking the view model.
     */
    private var suppressBack: Boolean = false
    /** The split-off dialog listener's name for [suppressBack]. */
    internal var isDismissed: Boolean get() = suppressBack; set(value) { suppressBack = value }
    /**
     * Callbacks the host activity implements. onAttach keeps the host as this type, and the
     * fragment reaches it only through safe calls on the weak reference, so with no host, or a
     * collected one, each call is skipped.
     */
    interface ConfirmLocationCommunicator {
        val searchPresenter: LocationSearchPresenter
        fun setSearchBarConfig(config : SearchBarConfig)
        fun setTitleText(text : TextData)
        fun onAddressResult(result: AddressLoadResult?)
        fun setLoadingState(loading : Boolean)
        fun openLocationSearch(config: LocationSearchActivityStarterConfig)
        fun openLocationSearchWithConfig(config: LocationSearchActivityStarterConfig)
        fun showUpdatePrompt(prompt: UpdateLocationPromptFragment.LocationPromptInitModel)
        fun setMapFooter(locationMapFooter: LocationMapFooter?)
        fun setTopInset(top: Int)
        val headerLiveData: MutableLiveData<String?>
        val locationTracker: LocationTracker?

        // The split-off observers' names for the members above.
        val presenter: LocationSearchPresenter get() = searchPresenter
        fun getLocationSearchPresenter(): LocationSearchPresenter = searchPresenter
        fun startLocationSearch(config: LocationSearchActivityStarterConfig) = openLocationSearch(config)
        fun showLocationPrompt(prompt: UpdateLocationPromptFragment.LocationPromptInitModel) = showUpdatePrompt(prompt)
        fun setProgressVisible(visible: Boolean) = setLoadingState(visible)
        fun onFooterChanged(footer: LocationMapFooter?) = setMapFooter(footer)
        fun showTitle(text: TextData) = setTitleText(text)
        fun showTextData(text: TextData) = setTitleText(text)
    }

    /**
     * lateinit, assigned in onCreateView; the observers, click listeners, onDetach and
     * handleBackPress all read it after that.
     */
    private lateinit var viewModel: ConfirmLocationViewModel
    internal val viewmodel get() = viewModel
    /**
     * Held weakly so the fragment does not keep the host alive; set in onAttach only for a
     * ConfirmLocationCommunicator host and cleared in onDetach.
     */
    internal var communicatorRef : WeakReference<ConfirmLocationCommunicator?> ?= null
    /**
     * Exposes the WeakReference itself, so callers still need get() and a null check.
     */
    internal val communicator get() = communicatorRef
    /**
     * Created in onViewCreated; while it is null, refreshAdapterItems and the list observer change
     * nothing.
     */
    private var adapter : UniversalAdapter? = null

    /**
     * View references filled in onViewCreated; all are nullable and touched only through safe
     * calls, so a view absent from the layout turns its updates into no-ops.
     */
    private var closeButton : ZIconFontTextView? = null
    private var titleView : ZTextView? = null
    internal var noContentView : NoContentView? = null


    private var shimmerView : ShimmerView? = null

    private var progressView : ZProgressView? = null
    internal val loadingView get() = progressView
    private var saveButton : ZButton? = null
    private var secondaryButton : ZButton? = null
    private var divider : View? = null
    /** The pin over the map and the overlay its drop animation moves. */
    internal var centerPin : View? = null
    internal var overlayView : View? = null
    /** The split-off observers' names for the sheet's two buttons and header. */
    internal val confirmButton get() = saveButton
    internal val bottomButton get() = secondaryButton
    internal val headerView get() = headerLayout

    private var headerLayout : ConstraintLayout? = null
    private var bottomSheetLayout : ConstraintLayout ?= null
    private var recyclerView: RecyclerView? = null
    private var bottomSheetRoot: FrameLayout? = null

    override fun onFragmentHidden() {}

    override fun onFragmentVisible() {}

    /**
     * Returns true for the two action types handled here and false for any other, including a null
     * actionData; searchInput does not affect the result.
     */
    override fun onActionItemClicked(
        actionData: ActionItemData?,
        searchInput: Boolean
    ): Boolean {
        return when {
            // Returns true even with no host attached, in which case the presenter call is
            // skipped.
            actionData?.actionType == "goto_current_location" -> {
                communicatorRef?.get()?.searchPresenter?.onCurrentLocation()
                true
            }

            // Same view-model refresh that the error view's retry button triggers.
            actionData?.actionType == "confirm_location" -> {
                viewModel.refreshItems()
                true
            }

            else -> false
        }
    }

    /** Asks the picker for the device's location again. */
    internal fun refreshLocation() {
        communicatorRef?.get()?.searchPresenter?.onCurrentLocation()
    }

    /**
     * Pushes the view model's current items into the adapter, then reports a fixed top inset to
     * the host once the sheet has been laid out.
     */
    fun refreshAdapterItems() {

        val items = viewModel.items
            if(items.isEmpty())
                adapter?.clearItems()
            else
                adapter?.setItems(items)

        bottomSheetRoot?.apply {
            // A laid-out view with no pending layout request already has its final bounds, so the
            // inset can go out now; otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Already laid out, report the top inset right away
                communicatorRef?.get()?.setTopInset(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20))
            } else {
                // Not laid out yet, report the top inset after the next layout pass
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // The inset is always the dimen_20 size, not taken from the listener's bounds,
                    // so waiting changes only when the host hears it, not the value. Each call
                    // made before layout adds its own listener, so two early calls report it
                    // twice.
                    override fun onLayoutChange( view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this) // Remove the listener to avoid repeated calls
                        communicatorRef?.get()?.setTopInset(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20))
                    }
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing ConfirmLocationCommunicator is kept; with any other host
        // communicatorRef stays null and the presenter observers in onViewCreated are never
        // registered.
        if (context is ConfirmLocationCommunicator) {
            this.communicatorRef = WeakReference(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clones the inflater over an AppTheme wrapper, so the layout's themed attributes resolve
        // against AppTheme whatever theme the host uses.
        val inflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

        // On recreation the saved state holds a copy of the arguments (see onSaveInstanceState),
        // so init_model is found in either bundle.
        val bundle = savedInstanceState ?: arguments
        // A missing bundle or missing "init_model" entry makes this cast throw, so the arguments
        // must be set before the fragment is created.
        val initModel = bundle?.getSerializable("init_model") as InitModel

        // The tracker is read from the host at this moment; with no host attached the repository
        // gets null.
        val repository = ConfirmLocationRepo(
            initModel,
            LocationFetcherImpl(),
            communicatorRef?.get()?.locationTracker
        )
        val viewModelFactory = ConfirmLocationViewModel.ConfirmLocationViewModelFactory(repository)
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // existing view model, and the factory and repository built above go unused.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ConfirmLocationViewModel::class.java)

        return inflater.inflate(R.layout.layout_confirm_location, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // From here on every communicator call in this fragment is skipped.
        communicatorRef = null
        // Drops every listener on the view model's pin animator, which belongs to the view model
        // and can outlive this fragment instance across configuration changes.
        viewModel.getPinAnimator()?.removeAllListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments, including init_model, into the saved state so onCreateView can
        // read them from savedInstanceState.
        outState.putAll(arguments)
    }

    /**
     * Finds views first, then registers observers, then builds the adapter. LiveData delivers
     * values only once viewLifecycleOwner is started, which is after this method returns, so views
     * and adapter are in place before any observer runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetRoot = view.findViewById(R.id.bottomsheet_root)
        headerLayout = view.findViewById<View>(R.id.header) as? ConstraintLayout
        bottomSheetLayout = view.findViewById<View>(R.id.bottomsheet_layout) as? ConstraintLayout
        recyclerView = view.findViewById(R.id.recycler_view)
        closeButton = headerLayout?.findViewById(R.id.closeButton)
        headerLayout?.findViewById<NitroZSeparator>(R.id.locationHeaderSeperator)
        titleView = headerLayout?.findViewById(R.id.title)
        noContentView = view.findViewById(R.id.no_content_view)
        shimmerView = view.findViewById(R.id.shimmerView)
        progressView = view.findViewById(R.id.progress)
        saveButton = view.findViewById(R.id.button_save_address)
        secondaryButton = view.findViewById(R.id.button_secondary)
        divider = view.findViewById(R.id.view)
        centerPin = view.findViewById(R.id.center_pin)
        overlayView = view.findViewById(R.id.pin_overlay)

        // Keeps the sheet at least size_140 tall even when it has no rows.
        bottomSheetLayout?.minHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_140)
        titleView?.setTextViewType(36)
        noContentView?.setRefreshButtonMessageText(ResourceUtils.getString(R.string.data_kit_try_again))
        // Header and close button stay hidden until a String reaches ConfirmLocationObserver2.
        headerLayout?.visibility = View.GONE
        closeButton?.visibility = View.GONE

        // One observer class serves LiveData of several types. Each casts with as? and treats a
        // value of another type as null, so what a registration does depends on the type the
        // LiveData emits: an Int 2 reaching ConfirmLocationObserver shows the shimmer, while a
        // String reaching it changes nothing.
        viewModel.let { vm ->
            vm.snappingEnabled.observe(viewLifecycleOwner, ConfirmLocationUiObserver())
            vm.currentIndex.observe(viewLifecycleOwner, ConfirmLocationObserver())
            vm.subtitle.observe(viewLifecycleOwner, ConfirmLocationObserver2())
            vm.headerText.observe(viewLifecycleOwner, ConfirmLocationDataObserver())

            vm.mediatorData.observe(viewLifecycleOwner, ConfirmLocationUiObserver2())
            vm.combinedState.observe(viewLifecycleOwner, ConfirmLocationResultObserver())
            vm.permissionRequired.observe(viewLifecycleOwner, ConfirmLocationObserver())

            vm.pinEnabled.observe(viewLifecycleOwner, ConfirmLocationUiObserver2())
            vm.primaryButton.observe(viewLifecycleOwner, ConfirmLocationEventObserver())
            vm.titleText.observe(viewLifecycleOwner, ConfirmLocationObserver2())
            vm.starterConfigEvent.observe(viewLifecycleOwner, ConfirmLocationDataObserver())
            vm.addressResultEvent.observe(viewLifecycleOwner, ConfirmLocationResultObserver())
            vm.footerVisible.observe(viewLifecycleOwner, ConfirmLocationObserver())
            vm.dismissEvent.observe(viewLifecycleOwner, ConfirmLocationUiObserver2())
            vm.resultEvent.observe(viewLifecycleOwner, ConfirmLocationEventObserver())
            vm.selectedLatLng.observe(viewLifecycleOwner, ConfirmLocationObserver2())
            vm.poiList.observe(viewLifecycleOwner, ConfirmLocationMultiObserver())
            vm.errorMessage.observe(viewLifecycleOwner, ConfirmLocationUiObserver())
            vm.headerInfo.observe(viewLifecycleOwner, ConfirmLocationDataObserver())
            vm.messageData.observe(viewLifecycleOwner, ConfirmLocationResultObserver())
            vm.actionEvent.observe(viewLifecycleOwner, ConfirmLocationUiObserver2())
            vm.hintText.observe(viewLifecycleOwner, ConfirmLocationEventObserver())
            vm.locationSearchEvent.observe(viewLifecycleOwner, ConfirmLocationObserver2())
            vm.pairEvent.observe(viewLifecycleOwner, ConfirmLocationMultiObserver())
            vm.updateEvent.observe(viewLifecycleOwner, ConfirmLocationUiObserver())
            vm.addressSelectionEvent.observe(viewLifecycleOwner, com.zomato.library.locations.address.v2.views.ConfirmLocationEventObserver(this@ConfirmLocationFragment, 0))
        }

        // These registrations happen once, and only if a host was attached by now; a host that is
        // null here is never observed later.
        communicatorRef?.get()?.searchPresenter?.searchResultsLive?.observe(viewLifecycleOwner,ConfirmLocationDataObserver())
        communicatorRef?.get()?.searchPresenter?.searchErrorLive?.observe(viewLifecycleOwner,ConfirmLocationResultObserver())
        viewModel.secondaryButton.observe(viewLifecycleOwner,ConfirmLocationObserver())
        communicatorRef?.get()?.searchPresenter?.searchLoadingLive?.observe(viewLifecycleOwner,ConfirmLocationUiObserver())
        communicatorRef?.get()?.searchPresenter?.searchEmptyLive?.observe(viewLifecycleOwner,ConfirmLocationEventObserver())
        communicatorRef?.get()?.searchPresenter?.searchTitleLive?.observe(viewLifecycleOwner,ConfirmLocationMultiObserver())
        communicatorRef?.get()?.searchPresenter?.searchClickEvent?.observe(viewLifecycleOwner,ConfirmLocationUiObserver())
        communicatorRef?.get()?.searchPresenter?.searchSubtitleLive?.observe(viewLifecycleOwner,ConfirmLocationDataObserver())
        // A finish event from the presenter clears the view model's address, and the reset event
        // below resets its state.
        communicatorRef?.get()?.searchPresenter?.searchFinishEvent?.observe(viewLifecycleOwner) { viewModel.clearAddress() }
        communicatorRef?.get()?.searchPresenter?.searchDismissEvent?.observe(viewLifecycleOwner,ConfirmLocationObserver())
        communicatorRef?.get()?.searchPresenter?.searchStateLive?.observe(viewLifecycleOwner,ConfirmLocationUiObserver2())
        communicatorRef?.get()?.searchPresenter?.searchPromptLive?.observe(viewLifecycleOwner,ConfirmLocationEventObserver())
        communicatorRef?.get()?.searchPresenter?.searchHintLive?.observe(viewLifecycleOwner,ConfirmLocationObserver2())
        communicatorRef?.get()?.searchPresenter?.searchActionEvent?.observe(viewLifecycleOwner,ConfirmLocationMultiObserver())
        communicatorRef?.get()?.searchPresenter?.searchPinLive?.observe(viewLifecycleOwner,ConfirmLocationUiObserver())
        communicatorRef?.get()?.searchPresenter?.searchSelectEvent?.observe(viewLifecycleOwner,ConfirmLocationResultObserver())
        communicatorRef?.get()?.searchPresenter?.searchResetEvent?.observe(viewLifecycleOwner) { viewModel.resetState() }
        communicatorRef?.get()?.searchPresenter?.centerLatLng?.observe(viewLifecycleOwner, com.zomato.library.locations.address.v2.views.ConfirmLocationObserver(this, 3))
        // The confirm button takes a place the server resolved under the pin, and no other.
        viewModel.repo.getSaveButtonState().observe(viewLifecycleOwner, ConfirmLocationUiObserver2())
        // The server's footer for the place under the pin goes to the picker, whose title the header shows.
        viewModel.mapFooter.observe(viewLifecycleOwner, com.zomato.library.locations.address.v2.views.ConfirmLocationUiObserver2(this, 4))

        viewModel.nonNullDataMessage.observe(viewLifecycleOwner,ConfirmLocationUiObserver2())
        viewModel.addressResponse.observe(viewLifecycleOwner,ConfirmLocationEventObserver())
        communicatorRef?.get()?.headerLiveData?.observe(viewLifecycleOwner,ConfirmLocationObserver2())
        viewModel.mapData.observe(viewLifecycleOwner,ConfirmLocationMultiObserver())
        viewModel.mapBounds.observe(viewLifecycleOwner,ConfirmLocationUiObserver())
        viewModel.snappingConfig.observe(viewLifecycleOwner,ConfirmLocationDataObserver())
        viewModel.loadingVisible.observe(viewLifecycleOwner,ConfirmLocationResultObserver())
        viewModel.centerLatLng.observe(viewLifecycleOwner,ConfirmLocationObserver())
        viewModel.finishEvent.observe(viewLifecycleOwner,ConfirmLocationEventObserver())
        viewModel.bottomButton.observe(viewLifecycleOwner,ConfirmLocationObserver2())

        viewModel.searchBarConfig.observe(viewLifecycleOwner) { communicatorRef?.get()?.setSearchBarConfig(it!!) }
        // Unlike ConfirmLocationResultObserver, this lambda forwards null results to the host too.
        viewModel.addressResponseEvent.observe(viewLifecycleOwner) { communicatorRef?.get()?.onAddressResult(it) }
        // Any non-null code shows the error view and null hides it; ConfirmLocationObserver also
        // toggles this view, so whichever value arrives last decides.
        viewModel.errorCode.observe(viewLifecycleOwner) {
            noContentView?.visibility = if (it != null) View.VISIBLE else View.GONE
        }

        // Hides the shimmer's title and both separators; the three item lines below get rounded
        // corners.
        shimmerView?.findViewById<ZTextView>(R.id.title1)?.visibility = View.GONE
        shimmerView?.findViewById<NitroZSeparator>(R.id.separator_1)?.visibility = View.GONE
        shimmerView?.findViewById<NitroZSeparator>(R.id.separator2)?.visibility = View.GONE

        // The first two shimmer lines use corner_radius_huge and the third uses
        // sushi_spacing_macro.
        val cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius_huge);
        ViewModelBindings.setCornerRadius(shimmerView?.findViewById(R.id.itemLine1), cornerRadius);
        ViewModelBindings.setCornerRadius(shimmerView?.findViewById(R.id.itemLine2), cornerRadius);
        ViewModelBindings.setCornerRadius(shimmerView?.findViewById(R.id.itemLine3), ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.apply {
            val nitroSidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding)
            // The side and vertical paddings go to SpacingItemDecoration, which spaces each row.
            val nitroVerticalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16)
            // Set the custom item decoration with padding
            addItemDecoration(SpacingItemDecoration(nitroSidePadding, nitroVerticalPadding))
        }

        // Row renderers registered with the adapter; LocationHeaderV2VR and AddressTagVR also
        // receive the fragment.
        adapter = UniversalAdapter(
            mutableListOf(
                SeperatorItemVR(),
                LocationHeaderV2VR(viewModel, this@ConfirmLocationFragment),
                LocationHeaderV3VR(viewModel),
                LocationActionVR(viewModel),
                AddressTagVR(viewModel, this@ConfirmLocationFragment)
            )
        )
        // Filling the adapter before attaching it means the RecyclerView's first layout already
        // has the items.
        refreshAdapterItems()
        recyclerView?.adapter = adapter

        ViewUtils2.setMarginsFromDimens(recyclerView, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)

        // Retry triggers the same refreshItems call as the confirm_location action.
        noContentView?.setOnRefreshClickListener {
            viewModel.refreshItems()
        }

        // Both buttons pass null to the view model's click handlers; whether the save button is
        // enabled comes from ConfirmLocationUiObserver2.
        saveButton?.setOnClickListener {
            viewModel.onPrimaryClick(null)
        }
        secondaryButton?.setOnClickListener {
            viewModel.onSecondaryClick(null)
        }
    }

    private inner class ConfirmLocationUiObserver : Observer<Any?>{
        override fun onChanged(value: Any?) {
        }
    }

    /**
     * Forwards only LocationMapFooter values; null or any other type returns before the call, so
     * this path never sends a null footer even though setMapFooter accepts one.
     */
    private inner class ConfirmLocationDataObserver : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val data = value as? LocationMapFooter
            communicatorRef?.get()?.setMapFooter(data?:return)
        }
    }

    /**
     * Forwards only non-null AddressLoadResult values to the host.
     */
    private inner class ConfirmLocationResultObserver : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val data = value as? AddressLoadResult
            communicatorRef?.get()?.onAddressResult(data ?: return)
        }
    }

    /**
     * Maps an Int state to which of list, shimmer and error view shows: 0 and 1 show the list, 2
     * the shimmer, and 4 the error view. 3 hides shimmer and error but leaves the list's
     * visibility as it was. Any other Int, or a value that is not an Int, leaves all three
     * unchanged.
     */
    private inner class ConfirmLocationObserver : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val state = value as? Int
            when(state) {
                0, 1 -> {
                    noContentView?.visibility = View.GONE
                    shimmerView?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                }
                2 -> {
                    noContentView?.visibility = View.GONE
                    recyclerView?.visibility = View.GONE
                    shimmerView?.visibility = View.VISIBLE
                }
                3 -> {
                    shimmerView?.visibility = View.GONE
                    noContentView?.visibility = View.GONE
                }
                4 -> {
                    recyclerView?.visibility = View.GONE
                    shimmerView?.visibility = View.GONE
                    noContentView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A String sets the title and shows header and close button, while null or any value that is
     * not a String hides both.
     */
    private inner class ConfirmLocationObserver2 : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val data = value as? String
                when (data) {
                    null -> {
                        headerLayout?.visibility = View.GONE
                        closeButton?.visibility = View.GONE
                    }
                    else -> {
                        titleView?.text = data
                        headerLayout?.visibility = View.VISIBLE
                        closeButton?.visibility = View.VISIBLE
                    }
                }
        }
    }

    /**
     * as? checks only that the value is a List, because element types are erased at runtime. A
     * null, empty or non-List value clears the adapter, so an observed LiveData emitting some
     * other type empties the list.
     */
    private inner class ConfirmLocationMultiObserver : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val data = value as? List<UniversalRvData>
            if (data.isNullOrEmpty()) adapter?.clearItems()
            else adapter?.setItems(data)
        }
    }

    private inner class ConfirmLocationEventObserver : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val item = value as? List<UniversalRvData>
        }
    }

    /**
     * A Boolean sets whether the save button is enabled; null or any other type leaves it
     * unchanged.
     */
    private inner class ConfirmLocationUiObserver2 : Observer<Any?>{
        override fun onChanged(value: Any?) {
            val data = value as? Boolean
            saveButton?.isEnabled = data ?: return
        }
    }

    /**
     * Returns false once after suppressBack was set, clearing it; otherwise returns whether the
     * view model reports a location as set.
     */
    override fun handleBackPress(): Boolean {
        if(suppressBack) {
            suppressBack = false
            return false
        }
        return viewModel.isLocationSet()
    }
}
