package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BuildCartResponse
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.PayLaterHelper
import com.library.zomato.ordering.menucart.base.CalculateCartFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.GoldCartDataProviderImpl
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.zdatakit.userModals.BaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetry
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import android.content.Intent
import com.library.zomato.ordering.analytics.AnalyticsTrackerHolder
import com.library.zomato.ordering.menucart.views.CartConfigMode

/**
 * The cart of one menu and cart screen: builds and prices the cart that [menuCartStore] holds
 * through the cart API, and posts the priced cart, its loading state and errors.
 */
class CartRepoImpl(
    val menuCartStore: MenuCartRepo,
    private val cartService: CartService = RetrofitHelper.createService(CartService::class.java, "Zomato"),
) : CartRepo {
    // Results are handled on the main thread, where the blocks set live data values; the cart
    // API's suspend calls run off it.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val initModel: MenuCartInitModel get() = menuCartStore.initModel

    @get:JvmName("resIdValue")
    val resId: Int get() = menuCartStore.resId

    override fun getResId(): Int = resId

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

    /** The order the cart sends for pricing: the dishes picked and the bill of the last pricing. */
    val orderManager = LocalOrderMaintainer()

    val calculateCartFetcher = CalculateCartFetcher(cartService)

    /** The cart's state as the calculate-cart request reads it. */
    val cartDataProvider: CartDataProvider = CartDataProviderAdapter(this)

    /** Items the server found unavailable, by item id, with the quantity that was asked for. */
    val cartUnavailableItemsMap = HashMap<String, Int>()

    var user: BaseUser? = null

    /** Where the order goes: a saved address, or else a location. */
    class SelectedLocation(var userAddress: UserAddress? = null, var zomatoLocation: ZomatoLocation? = null)

    @get:JvmName("selectedLocationValue")
    var selectedLocation = SelectedLocation()

    /** The order's location, or null while none is picked. */
    fun getSelectedLocation(): SelectedLocation? =
        selectedLocation.takeIf { it.userAddress != null || it.zomatoLocation != null }

    /** Whether the restaurant serves single-serve orders (each loaded as its own cart). */
    fun isFlowSingleServe(): Boolean = initModel.deliveryFlowType == DeliveryFlowType.SINGLE_SERVE

    val isPreAddress: Boolean get() = initModel.isPreAddress

    val vendorId: Int get() = initModel.vendorId

    var vendorAuthKey: String? = null

    var extraUserInfo: String? = null

    var userName: String? = null

    var isZomatoCreditApplied = false

    /** Voucher codes applied to the cart. */
    val appliedVoucherCodes = ArrayList<String>()

    /** The payment method chosen on the cart, by type and id. */
    var paymentMethodType: String? = null
    var paymentMethodId: String? = null

    /** Delivery instructions picked on the cart, and the newer instruction sheet's text. */
    val deliveryInstructions = ArrayList<String>()

    /** The dishes' cooking instructions picked on the cart (instruction id to text), and the key they go under. */
    val itemInstructions = LinkedHashMap<String, String?>()
    var itemInstructionsIdentifier: String? = null

    fun updateItemInstructions(selected: List<com.zomato.crystal.data.InstructionData>, identifier: String?) {
        itemInstructions.clear()
        selected.forEach { instruction -> instruction.id?.let { itemInstructions[it] = instruction.text } }
        itemInstructionsIdentifier = identifier
    }
    var instructionsV2: String? = null

    /** The delivery instructions' params (json), sent as the newer instruction sheet's instructions. */
    var deliveryInstructionV2Data: String?
        get() = instructionsV2
        set(value) {
            instructionsV2 = value
        }

    /** The handler of the delivery instructions' edit action. */
    var deliveryInstructionClickAction: com.zomato.ui.atomiclib.data.action.ActionClickHandler? = null

    /** Whether the cart's accordion is expanded (null until it is toggled). */
    var expanded: Boolean? = null

    var selectedOfferId: String? = null

    /** States of the cart's interactive snippets (a checkbox, a toggle) by snippet id. */
    val interactiveSnippetStates = HashMap<String, String>()

    val actionDataMap: MutableMap<String, ActionMappingData> = HashMap()

    val goldCartDataProvider = GoldCartDataProviderImpl()

    val zomatoCreditDataProvider = object : CartDataProvider.ZomatoCreditDataProvider {
        override fun getRequestParams(): Map<String, String?> = mapOf("zomato_credits_applied" to if (isZomatoCreditApplied) "1" else "0")
    }

    val cartVoucherListDataProvider = object : CartDataProvider.CartVoucherListDataProvider {
        override fun getRequestParams(): Map<String, String?> =
            mapOf("voucher_code" to appliedVoucherCodes.takeIf { it.isNotEmpty() }?.joinToString(","))
    }

    val paymentDataProvider = object : CartDataProvider.PaymentDataProvider {
        override fun getRequestParams(): Map<String, String?> =
            mapOf("payment_method_type" to paymentMethodType, "payment_method_id" to paymentMethodId)
    }

    val interactiveSnippetStateDataProvider = object : CartDataProvider.InteractiveSnippetsDataProvider {
        override fun getRequestParams(): Map<String, String?> = interactiveSnippetStates.mapKeys { "snippet_state_${it.key}" }
    }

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
        orderManager.updateDishes(cartItems)
    }

    /** When the user last tapped to view the cart (0 once that load is handled). */
    var viewCartClickTimestamp = 0L

    /** Whether the cart has been opened; when it was last fetched, and how long a fetched cart stays fresh ([com.library.zomato.ordering.data.CartCacheConfig.getTtl], ms). */
    var isCartOpened = false
    var lastCartFetchTime = 0L
    var cartCacheConfig: com.library.zomato.ordering.data.CartCacheConfig? = null

    /** The last priced cart, and the fetch under way. */
    val cartDataLiveData = MutableLiveData<CartData?>()
    var cartFetchJob: Job? = null

    /** Fetches the cart afresh (built on the server, [extraParams] sent besides), for [source]. */
    fun loadCart(shouldBuildMenu: Boolean, source: String?, extraParams: Map<String, String>?, callType: CartPageLoadCallType): Job {
        lastCartFetchTime = System.currentTimeMillis()
        extraParams?.let { extraCartPostParams.putAll(it) }
        return buildCart(shouldBuildMenu, source).also { cartFetchJob = it }
    }

    /** Prices the shown [cartData] again, for [source]. */
    fun refreshCart(cartData: CartData, callType: CartPageLoadCallType, source: String?): Job =
        calculateCart(source = source, callType = callType).also { cartFetchJob = it }

    /** The premium checkout the cart pays through, when it does: its cart keeps the last make-order answer. */
    var premiumCheckoutFlow: PremiumCheckoutFlow? = null

    class PremiumCheckoutFlow(val cartRepo: PremiumCheckoutCartRepo)

    class PremiumCheckoutCartRepo {
        var makeOrderResponse: Any? = null
        val orderResponseLiveData = MutableLiveData<NetworkResource<Any>>()
    }

    val timedOfferHelper: com.library.zomato.ordering.menucart.helpers.TimedOfferHelper? get() = menuCartStore.timedOfferHelper

    /** What asked for the next refresh, sent as the pricing's source. */
    var refreshSource: String? = null

    /** The cart's last pricing request (its source among the rest), as it was sent. */
    val optionPriceObservable = MutableLiveData<Resource<com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody>>()

    /** Post params a page asked the cart's next builds to send besides its own. */
    val extraCartPostParams = HashMap<String, String>()

    /** Postback params a page hands the cart for its next pricing; null keeps the last ones. */
    fun setAdditionalPostbackParams(params: String?) {
        if (params != null) cartPostBackParams = params
    }

    fun updateCartPostParams(params: HashMap<String, String>?) {
        params?.let { extraCartPostParams.putAll(it) }
    }

    fun getSelectedItems(): HashMap<String, ArrayList<OrderItem>> = menuCartStore.selectedItems

    /** The number of units across [selectedItems]. */
    fun getCartItemCount(selectedItems: Map<String, List<OrderItem>?>?): Int =
        selectedItems?.values?.sumOf { items -> items.orEmpty().sumOf { it.quantity } } ?: 0

    /** Puts [quantity] units of [item] in the cart, adding to the same item already there. */
    fun addItem(item: OrderItem, quantity: Int) {
        val id = item.item_id ?: return
        val items = menuCartStore.selectedItems.getOrPut(id) { ArrayList() }
        val same = items.firstOrNull { MenuCartHelper.isSameOrderItem(it, item) }
        if (same != null) same.quantity += quantity else items.add(item.copy().apply { this.quantity = quantity })
    }

    /** Whether the cart holds as many units as it takes, so no more can be added. */
    fun isInvalidCartQuantity(): Boolean =
        getCartItemCount(menuCartStore.selectedItems) >= MenuCustomisationRepository.MAX_CART_QUANTITY

    /** Whether no unit of any dish is left in the cart's selection. */
    fun isCartEmpty(): Boolean = getCartItemCount(menuCartStore.selectedItems) == 0

    /** Takes the cart's dishes from the selection again and prices them. */
    fun loadCart(): Job {
        refreshCartItems()
        return refreshCart()
    }

    /** Prices the cart again, for [refreshSource]. */
    fun refreshCart(): Job = calculateCart(source = refreshSource)

    /** Drops the tip from the order sent for pricing. */
    fun clearTips() = orderManager.clearTipData()

    /**
     * Prices the cart after a change: posts loading and sends the calculate-cart request, or posts
     * the empty order when no dish is left.
     */
    fun calculateCart(
        showFullLoader: Boolean = false,
        source: String? = null,
        callType: CartPageLoadCallType = CartPageLoadCallType.NOT_EXPIRED,
        paymentsData: PaymentsData? = null,
        payLaterHelper: PayLaterHelper? = null,
    ): Job = launchInScope { calculateCartBlock(showFullLoader, source, callType, paymentsData, payLaterHelper) }

    fun onCartBuilt() {
        isCartBuilt = true
    }

    /**
     * Builds the cart on the server from the store's selection and hands the answer to
     * [buildCartBlock]; the last priced cart stays shown while loading.
     */
    fun buildCart(shouldBuildMenu: Boolean, source: String? = null): Job {
        requestTriggerTimestamp = System.currentTimeMillis()
        refreshCartItems()
        calculateCartLiveData.postValue(Resource.loading(calculateCartLiveData.value?.data))
        calculateCartLoadingLiveData.postValue(Pair(true, source))
        val params = hashMapOf(
            "res_id" to resId.toString(),
            "delivery_mode" to if (menuCartStore.isPickupFlow) "takeaway" else "delivery",
            "order" to MenuCartHelper.getOrderJson(Order().apply { dishes = ArrayList(cartItems) }),
        )
        menuCartStore.specialInstruction?.let { params["special_instructions"] = it }
        params.putAll(extraCartPostParams)
        if (itemInstructions.isNotEmpty()) params[itemInstructionsIdentifier ?: "item_instructions"] = com.google.gson.Gson().toJson(itemInstructions)
        return launchInScope {
            val buildCart = try {
                val response = cartService.buildCart(params)
                val body = response.body()
                if (response.isSuccessful && body != null && body.status != "failed") NetworkResource.success(body)
                else NetworkResource.error(body?.message ?: response.message())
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
            data.order?.let { orderManager.syncWith(it) }
            calculateCartLiveData.postValue(Resource.success(data))
        } else {
            trackError(null, calculateCart.message ?: "calculate cart failed")
            calculateCartLiveData.postValue(Resource.error(calculateCart.message, calculateCartLiveData.value?.data))
        }
        calculateCartLoadingLiveData.postValue(Pair(false, null))
    }

    /** Whether a payment started for the placed order. */
    val paymentStartedLD = MutableLiveData<Boolean>()

    /** The placed order whose payment is under way; cleared once the payment answers. */
    val pendingPaymentLD = MutableLiveData<MakeOnlineOrderResponse?>()

    /** A screen the payment needs opened, with its request code. */
    val startActivityForResultLD = MutableLiveData<Pair<Intent, Int>>()

    /** A placed order, or why placing it failed. */
    val placeOrderLD = MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>()

    /** The payment status the server gives for a placed order after its payment ended. */
    val orderPaymentStatusLD = MutableLiveData<NetworkResource<String>>()

    /**
     * Places the priced cart as an order and pays [amount] for it; the payment's answer goes to
     * a [PaymentResultHandler].
     */
    fun placeOrder(amount: String?): Job = launchInScope {
        val placed = try {
            val response = cartService.placeOrder(mapOf("res_id" to resId.toString()))
            val body = response.body()
            if (response.isSuccessful && body != null && body.getOrderID() != null) NetworkResource.success(body)
            else NetworkResource.error(body?.message ?: response.message())
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            NetworkResource.error<MakeOnlineOrderResponse>(e.message)
        }
        placeOrderLD.value = placed
        val order = placed.data ?: return@launchInScope
        val request = PreOrderPaymentRequest(amount)
        pendingPaymentLD.value = order
        MakePaymentWithRetry.makePayment(request, PaymentResultHandler(this@CartRepoImpl, order, request))
    }

    /** Asks the server for the status of [order] once its payment ended with [status]. */
    fun startOrderPolling(order: MakeOnlineOrderResponse, source: PollingSource, status: String): Job = launchInScope {
        val result = try {
            val response = cartService.orderStatus(mapOf(
                "order_id" to order.getOrderID().orEmpty(),
                "payment_status" to status,
                "source" to source.name.lowercase(),
            ))
            val body = response.body()
            if (response.isSuccessful && body?.get("status")?.asString == "success") {
                NetworkResource.success(body.get("payment_status")?.asString)
            } else NetworkResource.error(body?.get("message")?.asString ?: response.message())
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            NetworkResource.error<String>(e.message)
        }
        orderPaymentStatusLD.value = result
    }

    fun trackError(code: String?, message: String) {
        CommonsLogger.log("Cart error ${code.orEmpty()}: $message")
    }

    fun logMessage(code: String?, message: String) {
        CommonsLogger.log("Cart ${code.orEmpty()}: $message")
    }

    fun isPickupFlow(): Boolean = menuCartStore.isPickupFlow

    @get:JvmName("selectedItemsMap")
    val selectedItems: HashMap<String, ArrayList<OrderItem>> get() = menuCartStore.selectedItems

    /** The instruction settings of the last priced cart, and the instruction typed on the cart. */
    val specialInstructions: com.library.zomato.ordering.data.SpecialInstructions?
        get() = calculateCartLiveData.value?.data?.specialInstructions

    val specialInstruction: String? get() = menuCartStore.specialInstruction

    /** A dish on its way into the cart, billed on its own until the cart is priced with it. */
    var pendingItem: OrderItem? = null

    /** When the last cart build was asked for. */
    var requestTriggerTimestamp = 0L

    /**
     * The priced [cartData] was rendered: its load is recorded with how it was loaded ([callType]),
     * how the cart opened ([cartConfigMode]) and the milliseconds since it was asked for.
     */
    fun loadCart(cartData: CartData, callType: CartPageLoadCallType, cartConfigMode: CartConfigMode) {
        AnalyticsTrackerHolder.trackEvent(
            eventName = "O2CartPageLoaded",
            resId = resId.toString(),
            valueType = (System.currentTimeMillis() - cartData.requestTriggerTimestamp).toString(),
            extra = "${callType.name.lowercase()}|${cartConfigMode.name}",
        )
    }

    companion object {
        /** A failure of the cart's step [tag], logged and not rethrown. */
        @JvmStatic
        fun logError(tag: String, throwable: Throwable) {
            CommonsLogger.log("Cart $tag failed: ${throwable.message}")
            CommonsLogger.logException(throwable)
        }
    }

    /** Takes [quantity] units of [item] out of the cart; an item left with none goes. False when [item] isn't in the cart. */
    fun removeItem(item: OrderItem, quantity: Int): Boolean {
        val id = item.item_id ?: return false
        val items = menuCartStore.selectedItems[id] ?: return false
        val same = items.firstOrNull { MenuCartHelper.isSameOrderItem(it, item) } ?: return false
        same.quantity -= quantity
        if (same.quantity <= 0) items.remove(same)
        if (items.isEmpty()) menuCartStore.selectedItems.remove(id)
        return true
    }
}
