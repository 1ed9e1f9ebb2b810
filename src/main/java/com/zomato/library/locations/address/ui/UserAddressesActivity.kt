package com.zomato.library.locations.address.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.library.locations.useraddress.UserAddressFetcher
import com.zomato.library.locations.useraddress.UserAddressesResponse
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction

/**
 * The address book: the user's saved addresses from the server, each with a menu to edit or
 * delete it, and an add-address row at the end. Editing or adding goes to the location picker (or
 * the address form) and the list is fetched again when it comes back.
 */
class UserAddressesActivity : AppCompatActivity(), UserAddressesAdapter.UserAddressActions, UploadManager.AddressDeleteListener {

    @JvmField
    val editAddressRequestCode: Int? = 1001

    @JvmField
    val locationSearchRequestCode: Int? = 1002

    /** The addresses shown, in the server's order. */
    var addresses: List<UserAddress?> = emptyList()
        private set

    lateinit var adapter: UserAddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)
        adapter = UserAddressAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@UserAddressesActivity)
            adapter = this@UserAddressesActivity.adapter
        }
        UploadManager.getInstance().addListener(this)
        fetchAddresses()
    }

    override fun onDestroy() {
        UploadManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    /** A deletion asked from the address book finished, done or not: the list is fetched again. */
    override fun onAddressDeleted(addressId: Int, success: Boolean) {
        runOnUiThread { if (!isFinishing && !isDestroyed) refreshAddresses() }
    }

    fun fetchAddresses() {
        findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
        UserAddressFetcher(false).fetchUserAddresses(
            object : NetworkCallback<UserAddressesResponse> {
                override fun onSuccess(response: UserAddressesResponse) {
                    runOnUiThread { showAddresses(response.user?.addresses ?: response.addresses.orEmpty()) }
                }

                override fun onFailure(t: Throwable?) {
                    runOnUiThread {
                        showAddresses(addresses.filterNotNull())
                        findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
                        Toast.makeText(this@UserAddressesActivity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            },
        )
    }

    /** A deletion (or another change to the addresses) finished: the list is fetched again. */
    fun refreshAddresses() = fetchAddresses()

    /** The rows: one per address (the first and last with rounded outer corners), then the add-address row. */
    fun showAddresses(list: List<UserAddress>) {
        if (isFinishing || isDestroyed) return
        addresses = list
        val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        val rows = ArrayList<CustomRecyclerViewData>()
        list.forEachIndexed { index, address ->
            rows.add(
                UserAddressItem(address, null, null, null).apply {
                    topCornerRadius = if (index == 0) radius else 0f
                    bottomCornerRadius = if (index == list.lastIndex) radius else 0f
                },
            )
        }
        rows.add(CustomRecyclerViewData(2))
        adapter.setData(rows)
        findViewById<View>(R.id.progress_container).visibility = View.GONE
        findViewById<View>(R.id.orders_no_data_container).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    fun handleAddAddressClick() = addAddress()

    /** A new address is picked on the location picker, opened from the address book. */
    fun addAddress() {
        val config = LocationSearchActivityStarterConfig(source = LocationSearchSource.ADDRESS_BOOK)
        ConsumerLocationSearchActivity.start(this, config, locationSearchRequestCode)
    }

    fun openDeliveryInstructions(action: DeliveryInstructionAction) = showDeliveryInstructions(action)

    /** An address's delivery instructions are edited on its address form. */
    fun showDeliveryInstructions(action: DeliveryInstructionAction) {
        val addressId = action.addressId?.toIntOrNull() ?: return
        AddressFormActivity.start(this, AddressFormInitModel(null, addressId, AddressFormSource.ADDRESS_BOOK), editAddressRequestCode ?: 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == editAddressRequestCode || requestCode == locationSearchRequestCode)) {
            fetchAddresses()
        }
    }
}
