/*
 * The search step of the location picker. onAttach finds a host implementing
 * LocationSearchCallback, checking the parent fragment before the activity, and keeps it weakly.
 * onViewCreated reads the config from the arguments and gets the view model from the host, or
 * builds one over a fresh store. It then connects the search bar and adapter to the model,
 * observes each model stream with observer classes chosen by a kind number, and starts the first
 * fetch. onFragmentVisible fetches again. Among the list callbacks, only onViewClicked acts.
 */
package com.zomato.library.locations.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.databinding.SearchHeaderBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.search.model.LocationSearchStore
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.library.locations.useraddress.UserAddressFetcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.lang.ref.WeakReference

/**
 * The search list step of the location picker: a search bar over the list of the current
 * location, the saved addresses and the places found for the query. Its view model comes from
 * the host (one per fragment); what is picked goes to the host's presenter.
 */
class LocationSearchFragment : BaseLocationFragment(), LocationSearchAdapter.LocationActionListener {

    /** The host of the search list (the location picker). */
    interface LocationSearchCallback {
        /**
         * getSearchModel and getSearchViewModel return the same type. presenter and
         * getSearchResultHandler both go through getSearchModel.
         */
        fun getSearchModel(): LocationSearchPresenter
        fun getSearchViewModel(): LocationSearchPresenter
        /**
         * Called from onViewCreated with the fragment's own arguments. It returns a non-null
         * model, so the local fallback runs only when there is no live host.
         */
        fun createSearchViewModel(bundle: Bundle?, fragment: Fragment): LocationSearchViewModelContract
        fun getTitleText(): MutableLiveData<String>
        fun setTitleData(data: TextData)
        fun getMapFooter(): MutableLiveData<LocationMapFooter>
        fun getSelectedFooter(): MutableLiveData<LocationMapFooter>
        fun isFlowCompleted(): Boolean
        fun markFlowCompleted()
        fun setCurrentStep(step: Int)
        fun navigateToMap(config: LocationSearchActivityStarterConfig)
        fun showConfirmLocation(model: ConfirmLocationFragment.InitModel)
        fun handleLocationStart(config: LocationSearchActivityStarterConfig)
        fun getTracker(): LocationTracker?
        fun handleBack()
        fun getDismissEvent(): SingleLiveEvent<Void>

        /**
         * Defaulted here, so hosts need not implement it. It always returns getSearchModel.
         */
        val presenter: LocationSearchPresenter get() = getSearchModel()

        /** Shows [text] (the search bar's query) on the picker. */
        fun showMessage(text: String?) = getSearchViewModel().showText(TextData(text))

        /**
         * Only delegates to showConfirmLocation.
         */
        fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) = showConfirmLocation(initModel)

        /**
         * A null footer keeps the current one. Assigning value goes through LiveData.setValue,
         * which must run on the main thread.
         */
        fun updateMapFooter(footer: LocationMapFooter?) {
            footer?.let { getMapFooter().value = it }
        }

        /** Who hears the device's location once the current-location row was picked: the picker's presenter. */
        fun getSearchResultHandler(): LocationSearchPresenter? = getSearchModel()
    }

    /**
     * Set in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: SearchHeaderBinding

    /**
     * Held weakly so the fragment does not keep its host alive. get() can return null, and each
     * use here checks for that.
     */
    var callbackRef: WeakReference<LocationSearchCallback>? = null
    /**
     * listenerReference and hostReference below are aliases of callbackRef.
     */
    val listenerReference: WeakReference<LocationSearchCallback>? get() = callbackRef
    val hostReference: WeakReference<LocationSearchCallback>? get() = callbackRef

    /**
     * Held weakly. Until onViewCreated sets it, or once the model is collected, calls through it
     * do nothing.
     */
    var contractRef: WeakReference<LocationSearchContract>? = null
    val fragModelReference: WeakReference<LocationSearchContract>? get() = contractRef

    /**
     * Built in onViewCreated and null before that.
     */
    var adapter: LocationSearchAdapter? = null
    val searchAdapter: LocationSearchAdapter? get() = adapter

    /**
     * The config read from the arguments in onViewCreated.
     */
    var starterConfig: LocationSearchActivityStarterConfig? = null

    /**
     * If both implement the callback, the parent fragment wins over the activity. If neither does,
     * callbackRef keeps its previous value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? LocationSearchCallback ?: context as? LocationSearchCallback)?.let { callbackRef = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates fragment_location_search into a SearchHeaderBinding, so that layout must define
        // recyclerView and searchBar.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle, which may be null, goes to fromBundle as it is.
        val config = LocationSearchConfigUtils.fromBundle(arguments)
        starterConfig = config
        // Without a host that makes it, the view model is made here from the same config.
        val model: LocationSearchViewModelContract =
            callbackRef?.get()?.createSearchViewModel(arguments, this)
                ?: ViewModelProvider(
                    this,
                    LocationSearchViewModel.Factory(LocationSearchStore(UserAddressFetcher(true), LocationSearchResultsFetcherImpl(), config)),
                ).get(LocationSearchViewModel::class.java)
        // The model is reached afterwards through this weak reference and through the adapter.
        contractRef = WeakReference(model)
        // The adapter gets the model for its items and this fragment as the listener for its
        // actions.
        adapter = LocationSearchAdapter(model, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.searchBar.setHint(getString(R.string.location_search_hint))
        // Every text change goes straight to the model. No delay or filtering is added here.
        binding.searchBar.setOnTextChangeListener { model.setSearchQuery(it) }

        // Observers bound to the view lifecycle are removed when the view is destroyed, so a
        // recreated view registers fresh ones without duplicates.
        val owner = viewLifecycleOwner
        // The number given to each observer class selects its branch, so passing a wrong number
        // sends a stream to the wrong handler. The same class handles several streams, told apart
        // only by this number.
        model.getItemsLiveData().observe(owner, LocationSearchListObserver(this, 3))
        model.getMapFooter().observe(owner, LocationSearchListObserver(this, 0))
        model.getLocationResultEvent().observe(owner, LocationSearchListObserver(this, 2))
        model.getAddressResultEvent().observe(owner, LocationSearchLocationObserver(this, 0))
        model.getLocationEvent().observe(owner, LocationSearchLocationObserver(this, 1))
        model.getSnackbarData().observe(owner, LocationSearchLocationObserver(this, 2))
        model.getVisibilityEvent().observe(owner, LocationSearchVisibilityObserver(this, 0))
        model.getAddressModelEvent().observe(owner, LocationSearchVisibilityObserver(this, 2))
        model.getLoadingEvent().observe(owner, LocationSearchButtonObserver(this, 0))
        model.getButtonData().observe(owner, LocationSearchButtonObserver(this, 1))
        model.getPageLoadState().observe(owner, LocationSearchStateObserver(this, 1))
        model.getHeaderData().observe(owner, LocationSearchStateObserver(this, 3))
        model.getRefreshEvent().observe(owner, LocationSearchEventObserver(this, 0))
        model.getConfirmLocationPairEvent().observe(owner, LocationSearchEventObserver(this, 1))
        model.getMessageData().observe(owner, LocationSearchEventObserver(this, 2))
        model.getSearchEvent().observe(owner, LocationSearchEventObserver(this, 3))
        // This is observed only when a host is attached. The fallback model has no presenter, so
        // nothing is observed then.
        callbackRef?.get()?.presenter?.mapDataResult?.observe(owner, LocationSearchStateObserver(this, 2))
        // Runs after every observer is attached, so the first load's states and events have
        // receivers.
        model.fetchData()
    }

    /**
     * Nothing is paused while the fragment is hidden.
     */
    override fun onFragmentHidden() = Unit

    override fun onFragmentVisible() {
        // Data is fetched again on each return to visibility. This does nothing if the model is
        // gone.
        contractRef?.get()?.fetchData()
    }

    // The list's own actions.

    /** "See more" and "show more addresses" rows show every saved address. */
    override fun onViewClicked(view: View) {
        // Passes the source tag "location_page" to the model. Any view click from the list takes
        // this path.
        contractRef?.get()?.onAddressSelected("location_page")
    }

    /**
     * The list's icon, dismiss and bottom-sheet callbacks do nothing in this fragment.
     */
    override fun onIconClicked(iconData: ZIconFontTextView) = Unit

    override fun onDismiss() = Unit

    override fun showBottomSheet(data: GenericBottomSheetData) = Unit
}
