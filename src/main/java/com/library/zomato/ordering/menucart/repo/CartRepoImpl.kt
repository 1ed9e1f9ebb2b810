package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BuildCartResponse
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.PayLaterHelper
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The cart of one menu and cart screen: builds and prices the cart that [menuCartStore] holds
 * through the cart API, and posts the priced cart, its loading state and errors.
 */
class CartRepoImpl(
    val menuCartStore: MenuCartRepo,
    private val cartService: CartService = RetrofitHelper.createService(CartService::class.java, "Zomato"),
) {
    // Results are handled on the main thread, where the blocks set live data values; the cart
    // API's suspend calls run off it.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val initModel: MenuCartInitModel get() = menuCartStore.initModel

    val resId: Int get() = menuCartStore.resId

    /** The last priced cart, or the error of the last pricing. */
    val calculateCartLiveData = MutableLiveData<Resource<CalculateCart>>()

    /** Whether a pricing is running, and what started it. */
    val calculateCartLoadingLiveData = MutableLiveData<Pair<Boolean, String?>>()

    /** The result of the last build request, cleared while the next one is handled. */
    val buildCartLiveData = MutableLiveData<NetworkResource<BuildCartResponse>?>()

    /** Posted when the cart is priced with no dishes in the order. */
    val emptyOrderLiveData = MutableLiveData<Any?>()

    @get:JvmName("cartModeValue")
    var cartMode: CartMode = CartMode.BACKGROUND

    fun getCartMode(): CartMode = cartMode

    val isGoldApplied: Boolean get() = menuCartStore.isGoldApplied

    /** The gold plan picked for this cart; its source is sent when [isGoldPlanSourceEnabled]. */
    var goldPlanResult: GoldPlanResult? = null

    var isGoldPlanSourceEnabled = false

    /** Postback params of the last priced cart; when empty, the menu's are sent. */
    var cartPostBackParams: String? = null

    var menuPostBackParams: String? = initModel.postbackParams

    var calculateCartBaseUrl: String? = null

    var cartPostParams: String? = initModel.postBodyParams

    /** The dishes of the cart, refreshed from the store's selection. */
    var cartItems: ArrayList<OrderItem> = ArrayList()
        private set

    var isCartBuilt = false
        private set

    @JvmField
    var lottieCached = false

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Takes the cart's dishes from the store's current selection. */
    fun refreshCartItems() {
        cartItems = MenuCartHelper.flattenSelectedItems(menuCartStore.selectedItems)
    }

    fun onCartBuilt() {
        isCartBuilt = true
    }

    /**
     * Builds the cart on the server from the store's selection and hands the answer to
     * [buildCartBlock]; the last priced cart stays shown while loading.
     */
    fun buildCart(shouldBuildMenu: Boolean, source: String? = null): Job {
        refreshCartItems()
        calculateCartLiveData.postValue(Resource.loading(calculateCartLiveData.value?.data))
        calculateCartLoadingLiveData.postValue(Pair(true, source))
        val params = hashMapOf(
            "res_id" to resId.toString(),
            "delivery_mode" to if (menuCartStore.isPickupFlow) "takeaway" else "delivery",
            "order" to MenuCartHelper.getOrderJson(Order().apply { dishes = ArrayList(cartItems) }),
        )
        menuCartStore.specialInstruction?.let { params["special_instructions"] = it }
        return launchInScope {
            val buildCart = try {
                val response = cartService.buildCart(params)
                val body = response.body()
                if (response.isSuccessful && body != null) NetworkResource.success(body)
                else NetworkResource.error(response.message())
            } catch (e: Exception) {
                CommonsLogger.logException(e)
                NetworkResource.error<BuildCartResponse>(e.message)
            }
            buildCartBlock(shouldBuildMenu, buildCart, null, null)
        }
    }

    /** Posts a priced cart, or the error while keeping the last priced cart, and ends the loading. */
    fun handleCalculateCartResult(
        calculateCart: NetworkResource<CalculateCart>,
        paymentsData: PaymentsData?,
        payLaterHelper: PayLaterHelper?,
    ) {
        val data = calculateCart.data
        if (calculateCart.status == NetworkResource.Status.SUCCESS && data != null) {
            calculateCartLiveData.postValue(Resource.success(data))
        } else {
            trackError(null, calculateCart.message ?: "calculate cart failed")
            calculateCartLiveData.postValue(Resource.error(calculateCart.message, calculateCartLiveData.value?.data))
        }
        calculateCartLoadingLiveData.postValue(Pair(false, null))
    }

    fun trackError(code: String?, message: String) {
        CommonsLogger.log("Cart error ${code.orEmpty()}: $message")
    }

    fun logMessage(code: String?, message: String) {
        CommonsLogger.log("Cart ${code.orEmpty()}: $message")
    }
}
