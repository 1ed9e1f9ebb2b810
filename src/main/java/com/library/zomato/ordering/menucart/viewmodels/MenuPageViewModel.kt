/*
 * Defines the contract for a restaurant menu page's view model: starting and retrying the load,
 * handling activity results and actions, filters, cart and membership state, and the LiveData and
 * event streams the screen observes. Through the two interfaces it extends, the same object also
 * takes upload and location callbacks. The menu and cart repositories, a coroutine scope and a
 * saved-state bundle are exposed alongside these.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadListener
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

interface MenuPageViewModel : UploadListener, LocationCommunicator {
    fun start()
    fun onActivityResult(item: ActivityResultData)
    fun resolveAction(action: ActionItemData)
    /**
     * The list may be null and its element type is unchecked, so implementers must tolerate both.
     */
    fun applyFilters(filtersSelected: ArrayList<*>?)
    fun updateCartId(cartId: String)
    /**
     * The stream itself is nullable, so observers must check for null before subscribing.
     */
    val actionItem: LiveData<CommonsResult<ActionItemData?>>?
    fun applyRefreshData(data: MenuRefreshPageData?)
    fun retryFetch()
    val isProMembershipAdded: Boolean
    val proSaveAmount: Double
    val instructions: LiveData<CommonsResult<List<InstructionData>>>
    val toastEvent: SingleLiveEvent<*>
    val redirectEvent: SingleLiveEvent<*>
    fun applyGoldPlan(goldPlan: GoldPlanResult)
    fun hasCartItems(): Boolean
    fun setResourceStatus(status: Resource.Status)
    val menuRepo: MenuCartRepo
    val cartRepo: CartRepo
    fun reloadCart()
    val resourceStatus: LiveData<CommonsResult<Resource.Status?>>
    /**
     * Unlike the read-only streams, this one is mutable, so anything holding the interface can
     * post cart results into it.
     */
    val cartLiveData: MutableLiveData<CommonsResult<ActivityResultData?>>
    /**
     * The four event streams carry Any, so each observer must check or cast the payload type.
     */
    val updateEvents: LiveData<CommonsResult<Any>>
    val dialogEvents: LiveData<CommonsResult<Any>>
    val messageEvents: LiveData<CommonsResult<Any>>
    val progressEvents: LiveData<CommonsResult<Any>>
    val cartSummary: MediatorLiveData<*>
    val coroutineScope: CoroutineScope
    val savedState: Bundle
    val navigationEvent: SingleLiveEvent<*>
    val scrollEvent: SingleLiveEvent<*>
    fun saveCart()
    val openSheetEvent: SingleLiveEvent<*>
    val locationConfig: LocationSearchActivityStarterConfig
    fun setLoading(isLoading: Boolean)

    /** The id of the restaurant page's open tab ("menu", ...), null before the tabs load. */
    var selectedTabId: String?

    /** Keeps the listed unavailable items in the saved cart. */
    fun keepCartItems(items: List<OrderItem>)

    /** Sends the menu's feedback event. */
    fun analyticsFeedback()
}
