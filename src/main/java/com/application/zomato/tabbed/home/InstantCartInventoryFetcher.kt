package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks the server how many of the instant cart's items may still be ordered; each answer's items
 * are published on [inventoryLiveData] (the home's HomeCartObserver turns them into max-quantity
 * events).
 */
class InstantCartInventoryFetcher(private val service: () -> InventoryService = { RetrofitHelper.createService(InventoryService::class.java, "Zomato") }) {

    interface InventoryService {
        @POST("order/menu/inventory")
        suspend fun fetchInventory(@Body request: MenuInventoryRequest): InventoryResponse
    }

    class InventoryResponse(@SerializedName("items") @Expose val items: List<InventoryItemDTO>? = null)

    val inventoryLiveData = MutableLiveData<List<InventoryItemDTO>>()

    /** Checks [request]'s stock in [scope]; a failed check changes nothing. */
    fun fetchInventory(scope: CoroutineScope, itemId: String?, request: MenuInventoryRequest) {
        scope.launch(Dispatchers.IO) {
            try {
                inventoryLiveData.postValue(service().fetchInventory(request).items.orEmpty())
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }
    }
}
