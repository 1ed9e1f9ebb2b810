/*
 * Shows one shared address in a single-row list and lets the user save it or close the sheet.
 * onCreate inflates the layout, sets up the list, and gets the view model keyed by the id that
 * newIntent put in the intent. It then hooks each of the view model's streams, and both buttons,
 * to dispatcher objects given this activity and a number. Loading starts only on a first creation,
 * so a recreated sheet reuses what the view model already holds.
 */
package com.zomato.library.locations.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.menucart.views.ObserverDispatcher
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.views.genericbottomsheet.DispatchingObserver
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.zStories.ViewClickHandler
import com.zomato.chatsdk.activities.ViewClickDispatcher
import com.zomato.library.locations.address.v2.rv.renderers.LocationActionVR
import com.zomato.library.locations.databinding.BottomSheetBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.library.zomato.ordering.searchv14.view.ObserverDispatcher as EventDispatcher

/**
 * A sheet over the screen that opened it: the address someone shared with the user and a button
 * that saves it among the user's own addresses. Its streams and taps go through the app's shared
 * observers and click handlers, by the kinds they keep for this screen.
 */
class SaveSharedAddressActivity : ZToolBarActivity() {

    /**
     * Null until onCreate sets it; adapter is the same.
     */
    var binding: BottomSheetBinding? = null
    var adapter: UniversalAdapter? = null
    /**
     * Set in onCreate; calling getViewModel or getSaveHandler before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SaveSharedAddressViewModel

    fun getViewModel(): SaveSharedAddressViewModel = viewModel

    /** The save button's handler is the view model. */
    fun getSaveHandler(): SaveSharedAddressViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in a non-null local so the rest of onCreate needs no null checks on the field.
        val binding: BottomSheetBinding = DataBindingUtil.setContentView(this, R.layout.activity_save_share_address)
        this.binding = binding
        adapter = UniversalAdapter(listOf(LocationActionVR(null)))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A missing extra gives id 0. The factory runs only when this activity has no view model
        // yet, so the view model survives a rotation.
        viewModel = ViewModelProvider(this, SaveSharedAddressViewModel.Factory(intent.getIntExtra(EXTRA_ADDRESS_ID, 0)))
            .get(SaveSharedAddressViewModel::class.java)

        // Each observer follows this activity's lifecycle. What a dispatcher does with the
        // activity and its number is up to that dispatcher.
        viewModel.loading.observe(this, DispatchingObserver(this, 21))
        viewModel.title.observe(this, ObserverDispatcher(this, 23))
        viewModel.buttonText.observe(this, ObserverDispatcher2(this, 26))
        viewModel.items.observe(this, LiveDataDispatcher(this, 29))
        viewModel.events.observe(this, EventDispatcher(this, 16))
        binding.closeButton.setOnClickListener(ViewClickDispatcher(this, 16))
        binding.saveAddressButton.setOnClickListener(ViewClickHandler(this, 17))

        // savedInstanceState is null only on a first creation, so a rotation does not fetch again.
        if (savedInstanceState == null) viewModel.load()
    }

    companion object {
        const val EXTRA_ADDRESS_ID = "address_id"

        /**
         * Puts addressId under EXTRA_ADDRESS_ID, the key that onCreate reads.
         */
        fun newIntent(context: Context, addressId: Int): Intent =
            Intent(context, SaveSharedAddressActivity::class.java).putExtra(EXTRA_ADDRESS_ID, addressId)
    }
}
