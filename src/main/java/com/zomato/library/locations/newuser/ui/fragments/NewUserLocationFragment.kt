/*
 * Shows a new-user location screen: a map card above a list of location actions and address tags,
 * plus a bottom button. onViewCreated reads the init config from the arguments and builds the view
 * model with its repositories and tracker. It then wires the adapter, the map and the observers,
 * and finally starts the view model's initial state. Data flows one way: the view model's view
 * state LiveData drives every view update, and user input reaches the view model through renderer
 * interactions and click listeners. Search runs as a separate activity, and its result is sent
 * back to the view model's search callback through the host activity.
 */
package com.zomato.library.locations.newuser.ui.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.ui.MapReadyListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.address.v2.rv.SpacingItemDecoration
import com.zomato.library.locations.address.v2.rv.renderers.AddressTagVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationActionVR
import com.zomato.library.locations.address.v2.views.SaveAddressDiffUtilCallback
import com.zomato.library.locations.databinding.LocationListBinding
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.repo.address.UploadManagerAddressRepo
import com.zomato.library.locations.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.impl.NewUserLocationViewModelFactory
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.ViewEvent
import com.zomato.library.locations.newuser.utils.tracking.NewUserLocationTrackerImpl
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextWithIcons

class NewUserLocationFragment : BaseFragment() {
    lateinit var binding: LocationListBinding
    lateinit var initConfig: NewUserLocationInitConfig
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: UniversalAdapter

    lateinit var viewModel: NewUserLocationViewModel
    lateinit var map: GoogleMap
    lateinit var tracker: NewUserLocationTrackerImpl

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. The result is handled only when the host activity
     * implements LocationActivityCallback and supplies a contract; otherwise it is ignored.
     */
    val locationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            (activity as? LocationActivityCallback)?.getLocationSearchActivityResultContract()
                ?.onActivityResult(activityResult, requireActivity(), viewModel.getLocationSearchCallback())
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LocationListBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle, not the fragment's, stops data-binding updates once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config is expected under "arg_init_config". When it is absent or of another type,
        // initConfig, tracker and viewModel stay unassigned.
        arguments?.get("arg_init_config")?.let {
            (it as? NewUserLocationInitConfig)?.let { config ->
                initConfig = config
                tracker = NewUserLocationTrackerImpl()
                // The provider is scoped to this fragment, so the factory only runs when no
                // instance exists yet. If one is already stored, that instance is returned and the
                // repositories built here are not used.
                viewModel =
                    ViewModelProvider(
                        this,
                        NewUserLocationViewModelFactory(
                            this,
                            NewUserLocationRepoImpl(LocationFetcherImpl()),
                            UploadManagerAddressRepo(),
                            initConfig,
                            tracker
                        )
                    )[NewUserLocationViewModel::class.java]
            }
        }

        // The adapter must be built after the view model, because both renderers take their
        // interaction handlers from it.
        layoutManager = LinearLayoutManager(context)
        adapter =
            UniversalAdapter(
                arrayListOf(
                    LocationActionVR(viewModel.getLocationActionInteraction()),
                    AddressTagVR(
                        viewModel.getAddressTagInteraction(),
                        viewLifecycleOwner
                    )
                )
            ).apply {
                // The diff callback lets setItems apply list changes from the listItems observer
                // as item differences.
                diffCallback = SaveAddressDiffUtilCallback()
            }
        binding.recyclerView.apply {
            val spaceLoose =
                ResourceUtils.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_loose)
            val spaceExtra =
                ResourceUtils.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_extra)
            layoutManager = this@NewUserLocationFragment.layoutManager
            addItemDecoration(SpacingItemDecoration(spaceLoose, spaceExtra))
            adapter = this@NewUserLocationFragment.adapter
        }
        // ScrollListener is attached as an item touch listener, so it sees touch events on the
        // list before the item views do.
        binding.recyclerView.addOnItemTouchListener(ScrollListener())

        // The map is looked up in the child fragment manager. If it is not a CustomMapFragment,
        // the async map setup and the overlay listeners are skipped.
        val mapFragment =
            childFragmentManager.findFragmentById(com.application.zomato.R.id.map) as? CustomMapFragment
        if (mapFragment != null) {
            mapFragment.mapView.getMapAsync(MapReadyListener(mapFragment, MapCallback(this)))
            // Returning false leaves touches on the overlay unconsumed, so they are not handled
            // here.
            binding.mapLayout.mapOverlay.setOnTouchListener { _, _ -> false }
            binding.mapLayout.mapOverlay.setOnDragListener(DragListener())
        }

        // Each mapData emission rebuilds the whole map card. The end button gets a new listener
        // bound to the latest data, so clicks never act on an older emission.
        viewModel.getViewState().mapData.observe(viewLifecycleOwner) {
            binding.mapHeader.setTextData(ZTextData.create(45, it.header))
            binding.mapLayout.image.setImageData(it.image)

            binding.mapLayout.title.setTextData(ZTextData.create(45, it.title))
            binding.mapLayout.subtitle
                .setTextData(ZTextData.create(23, it.subtitle))
            ZButton.applyButtonData(binding.mapLayout.endButton, it.button)
            binding.mapLayout.endButton.setOnClickListener(
                EndButtonClickListener(it, this, viewModel)
            )
            // Uses a top-to-bottom gradient when one is supplied and plain white otherwise.
            // Nothing changes while the fragment has no context.
            context?.let { context ->
                binding.mapLayout.gradientBackground.background =
                    it.gradient?.getLinearGradientColorDrawable(
                        context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                    ?: ResourceUtils.getColorDrawable(com.application.zomato.R.color.sushi_white)
            }
            // Footer
            if (it.footer?.title != null) {
                // The footer is shown only when it has a title; otherwise it is hidden with GONE
                // so it takes no space.
                binding.mapLayout.footerContainer.visibility = View.VISIBLE
                binding.mapLayout.footerTitle
                    .setTextData(
                        ZTextData.create(
                            22,
                            it.footer.title
                        )
                    )
                // bgColor is resolved through ZColorData against the current context, and only
                // while a context is available.
                context?.let { context ->
                    binding.mapLayout.footerContainer.setBackgroundColor(ZColorData.create(it.footer.bgColor).getColor(context))
                }
            } else {
                binding.mapLayout.footerContainer.visibility = View.GONE
            }
        }

        // The list is driven only by listItems. Renderers never add or remove rows themselves.
        viewModel.getViewState().listItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        viewModel.getViewState().overlayData.observe(viewLifecycleOwner) {
            binding.overlay.setItem(it)
        }

        viewModel.getViewState().bottomButtonState.observe(viewLifecycleOwner) {
            // The button stays enabled unless isActionDisabled is exactly 1. A null buttonData or
            // any other value, such as 0, leaves it enabled.
            binding.bottomButton.isEnabled =
                it.buttonData?.isActionDisabled != 1
            ZButton.setButtonData(binding.bottomButton, it.buttonData)
            // While loading, the text is blanked and clicks are turned off so the spinner can show
            // in its place. The existing click listener is kept, not replaced.
            if (it.loading == true) {
                binding.bottomButton.text = ""
                binding.bottomButton.isClickable = false
                binding.bottomButtonProgressView.visibility = View.VISIBLE
            } else {
                // Icon padding and text styling are only applied in the non-loading state, after
                // the loading visuals are undone.
                context?.let { context ->
                    binding.bottomButton.compoundDrawablePadding =
                        getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_micro, context)
                }
                // setTextWithIcons uses the button's own colour when getColorFromData resolves
                // one, and falls back to white otherwise.
                context?.let { context ->
                    binding.bottomButton.setTextWithIcons(
                        it.buttonData?.text,
                        getColorFromData(
                            context,
                            it.buttonData?.color
                        )
                            ?: ContextCompat.getColor(
                                context,
                                com.application.zomato.R.color.sushi_white
                            ),
                        it.buttonData?.suffixIcon?.code,
                        it.buttonData?.prefixIcon?.code,
                        ResourceUtils.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_textsize_300).toFloat(),
                        true
                    )
                }
                binding.bottomButton.isClickable = true
                binding.bottomButtonProgressView.visibility = View.GONE

                // A new listener is set on each non-loading emission, so the click carries the
                // latest button state.
                binding.bottomButton.setOnClickListener(
                    BottomButtonClickListener(it, this, viewModel)
                )
            }
        }

        viewModel.getViewState().addressHeaderData.observe(viewLifecycleOwner) {
            binding.addressHeader
                .setTextData(ZTextData.create(45, it.title))
        }

        // Each field is applied directly as an Android View visibility constant, so the view model
        // decides which sections are shown.
        viewModel.getViewState().visibilityState.observe(viewLifecycleOwner) {
            binding.addressHeader.visibility = it.addressHeaderVisibility
            binding.mapHeader.visibility = it.mapHeaderVisibility
            binding.mapLayout.root.visibility = it.mapVisibility
            binding.bottomButton.visibility = it.bottomButtonVisibility
        }

        viewModel.getViewState().clearMapEvent.observe(viewLifecycleOwner) {
            // Clearing removes everything previously drawn on the map; the event carries no
            // payload.
            map.clear()
        }

        viewModel.getViewState().moveMapEvent.observe(viewLifecycleOwner) {
            // moveCamera jumps to the emitted LatLng without animation.
            map.moveCamera(CameraUpdateFactory.newLatLng(it))
        }

        viewModel.getViewState().viewEvent.observe(viewLifecycleOwner) {
            when (it) {
                is ViewEvent.OpenSearch -> {
                    // The intent is null when the fragment has no activity; otherwise it carries
                    // the search config from the event.
                    val intent =
                        activity?.let { activity ->
                            ConsumerLocationSearchActivity.newIntent(
                                activity,
                                it.config
                            )
                        }
                    locationLauncher.launch(intent)
                }
            }
        }

        // OpenPage hands the partial address to the host activity, wrapped as a pickup result,
        // when the host implements LocationActivityCallback.
        viewModel.getViewState().navigationEvent.observe(viewLifecycleOwner) {
            when (it) {
                is NavigationEvent.OpenPage -> {
                    (activity as? LocationActivityCallback)?.onSinglePickupInitiation(
                        NewUserLocationPickupResult(it.partialAddress)
                    )
                }
            }
        }

        // Called only after every observer is attached, so anything the view model posts in
        // response already has a listener.
        viewModel.setInitState(
            NewUserLocationViewModel.InitState(initStateFetched = false)
        )
        // The current location is read right after the init state is set and formatted into the
        // impression event's extras together with the session id from initConfig.
        val currentLocation = viewModel.getViewState().currentLocation
        Jumbo.logEvent(
            ZConsumerTracker.getEventBuilder().apply {
                eventName = "LocationMapTemplateScreenImpression"
                sessionId = initConfig.sessionId
                extras = NewUserLocationTrackerImpl.formatLatLng(currentLocation)
            }.build()
        )
    }

    /**
     * An empty companion object, so the class has a companion that code elsewhere can extend.
     */
    companion object
}
