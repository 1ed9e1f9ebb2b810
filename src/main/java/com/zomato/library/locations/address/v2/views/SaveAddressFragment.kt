/*
 * Hosts the save-address list. onViewCreated builds a SaveAddressViewModel from a repo made from
 * the starter config in the arguments, adds an AudioPlayerViewModel2, and feeds a UniversalAdapter
 * with the search, tag and audio renderers. The view model's live data and events are observed
 * with the view lifecycle owner, so these observers stop when the view is destroyed. onAttach
 * finds the host as the parent fragment, or otherwise the context, and holds it both directly and
 * through a weak reference. As the audio row's listener, it lets the row record only once
 * RECORD_AUDIO is granted.
 */
package com.zomato.library.locations.address.v2.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.library.locations.address.v2.rv.renderers.AddressTagVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationAudioVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationSearchVR
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModel
import com.zomato.library.locations.databinding.SaveAddressBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchPresenter
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerListener
import com.zomato.android.zcommons.zStories.ZStoryClickHandler
import java.lang.ref.WeakReference

/**
 * The save-address step of the location picker: the address's fields and tags (and a voice note)
 * for the place picked on the map; a saved address goes back to the picker as its result. It
 * hears the voice-note row: its record button records once the microphone is granted.
 */
class SaveAddressFragment : BaseLocationFragment(), AudioPlayerListener {

    /** Told when an address was saved. */
    fun interface SaveResultHandler {
        fun onAddressSaved(result: AddressResultModel)
    }

    /** The save-address step's host (the location picker). */
    interface SaveAddressCommunicator {
        fun showSaveAddressFragment(config: LocationSearchActivityStarterConfig)
        fun toggleSaveAddress(show: Boolean)
        fun handleLocationStart(config: LocationSearchActivityStarterConfig)
        fun handleBack()
        fun getSearchModel(): LocationSearchPresenter

        /** Changing the place goes back to the picker's location steps. */
        fun openLocationSearch(config: LocationSearchActivityStarterConfig) = handleLocationStart(config)

        /**
         * By default this delegates to openLocationSearch, which delegates to handleLocationStart,
         * so a host overriding openLocationSearch also changes where this call lands.
         */
        fun startLocationSearch(config: LocationSearchActivityStarterConfig) = openLocationSearch(config)

        /**
         * The toolbar close button reaches the host through this, which by default is the host's
         * handleBack.
         */
        fun onDismissRequested() = handleBack()

        /**
         * Hides this step through the host's toggle.
         */
        fun closeSaveAddress() = toggleSaveAddress(false)

        /** A saved address ends the picker with it. */
        val resultHandler: SaveResultHandler get() = SaveResultHandler { getSearchModel().onAddressResult(it) }
    }

    lateinit var binding: SaveAddressBinding
    lateinit var viewmodel: SaveAddressViewModel
    lateinit var audioPlayerViewModel: AudioPlayerViewModel2
    /**
     * This is only assigned in onAttach when a host implements the interface; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var communicator: SaveAddressCommunicator
    /**
     * The close button goes through this nullable weak reference, so a tap does nothing when no
     * host was found or the host is gone.
     */
    var communicatorRef: WeakReference<SaveAddressCommunicator>? = null
    /**
     * Null until onViewCreated builds the list.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Runs on the main thread; onFragmentHidden drops everything queued on it.
     */
    val handler = Handler(Looper.getMainLooper())

    /** The keyboard state last laid out for. */
    var lastState = false

    /**
     * This is true only while the fragment is attached and has a view; refreshState checks it so
     * that it never touches a view that is not there.
     */
    val isViewActive: Boolean get() = isAdded && view != null

    /**
     * Like the next accessor, this reads the binding, so it needs onCreateView to have run.
     */
    val title: ZTextView get() = binding.maplessToolbarText

    val locationHeaderSeperator: View get() = binding.headerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? SaveAddressCommunicator ?: context as? SaveAddressCommunicator)?.let {
            communicator = it
            communicatorRef = WeakReference(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated with attachToRoot false because the fragment manager adds it to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_save_address, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = LocationSearchConfigUtils.fromBundle(arguments)
        // The provider is scoped to this fragment, so an existing SaveAddressViewModel is returned
        // as it is and the factory's repo and config are used only when the first instance is
        // created.
        viewmodel = ViewModelProvider(this, SaveAddressViewModel.Factory(SaveAddressRepo(config))).get(SaveAddressViewModel::class.java)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel2::class.java)
        val owner = viewLifecycleOwner
        // Each renderer gets the view lifecycle owner so that its row observes data only while
        // this view exists.
        adapter = UniversalAdapter(
            listOf(LocationSearchVR(viewmodel), AddressTagVR(viewmodel, owner), LocationAudioVR(viewmodel, audioPlayerViewModel, owner, this))
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.maplessToolbarClose.setOnClickListener { communicatorRef?.get()?.onDismissRequested() }
        binding.saveAddressButton.setOnClickListener(ZStoryClickHandler(this, 16))
        // A true value from mediatorData shows the progress view; false hides it.
        viewmodel.mediatorData.observe(owner) { binding.progressView.visibility = if (it) View.VISIBLE else View.GONE }
        viewmodel.itemsLiveData.observe(owner, SaveAddressStateObserver(this, 0))
        viewmodel.text.observe(owner, SaveAddressObserver(this, 0))
        viewmodel.starterConfigEvent.observe(owner, SaveAddressEventObserver(this, 0))
        viewmodel.completionEvent.observe(owner, SaveAddressEventObserver(this, 1))
        viewmodel.addressResultEventValue.observe(owner, SaveAddressResultObserver(this, 1))
        // When errorEvent is null, no error observer is registered.
        viewmodel.errorEvent?.observe(owner, SaveAddressMessageObserver(this, 1))
    }

    override fun onFragmentHidden() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFragmentVisible() = refreshState()

    /** Lays the list out again for the keyboard state. */
    fun refreshState() {
        // Re-requesting layout makes the list measure again for the current keyboard state.
        if (isViewActive) binding.recyclerView.requestLayout()
    }

    fun showMessageRes(resId: Int) {
        // The isAdded check keeps context non-null when the toast is made.
        if (isAdded) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * requireContext throws if this is called while the fragment is detached.
     */
    override fun isAudioPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /**
     * Recording mode follows the permission exactly.
     */
    override fun isRecordingMode(): Boolean = isAudioPermissionGranted()

    /** A press before the microphone is granted asks for it; the player's delete drops the note. */
    override fun onAudioViewClicked(actionName: String) {
        // A "permission" press asks for RECORD_AUDIO with request code 0, a "delete" press resets
        // the recorder, and any other action name is ignored.
        when (actionName) {
            "permission" -> requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            "delete" -> viewmodel.resetRecorder()
        }
    }

    /** Runs an action the save step hands on through the host's click-action handling. */
    fun handleActionItem(actionItemData: ActionItemData) {
        // When u_2 is null, the action is dropped.
        d_2.u_2?.handleClickAction(context, actionItemData)
    }
}
