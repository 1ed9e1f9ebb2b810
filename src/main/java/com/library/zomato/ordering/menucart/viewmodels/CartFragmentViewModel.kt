package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CalculateCart
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import android.util.SparseBooleanArray
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.common.SingleLiveEvent
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.menucart.repo.MenuCustomisationHost
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.ui.atomiclib.data.action.ActionClickHandler
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.commons.common.CommonsResult
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

/**
 * The cart screen's state: the cart of [cartRepo] priced by the server, shown as one row a dish,
 * its loading state, and the actions its rows and buttons send.
 */
open class CartFragmentViewModel(val cartRepo: CartRepoImpl) : ViewModel() {

    val menuCartRepo: MenuCartRepo get() = cartRepo.menuCartStore

    val menuRepo: MenuCartRepo get() = cartRepo.menuCartStore

    val repo: CartRepoImpl get() = cartRepo

    val cartConfigMode: CartConfigMode =
        if (cartRepo.initModel.getCartConfigMode() == CartConfigMode.full_page.name) CartConfigMode.full_page else CartConfigMode.bottom_sheet

    /** Where the cart was opened from, sent with its tracking. */
    var source: String? = null

    var cartRefreshPending = false

    private var pendingRefresh = false

    /** The last priced cart as the screen shows it. */
    val cartUpdateLiveData = MutableLiveData<UpdateCartData>()

    /** The cart line an increment just changed, for the cart to show at once. */
    val orderItemUpdateLD = MutableLiveData<CartOrderUpdateItemData>()

    /** The cart's rows, rebuilt from each priced cart; an error keeps the last priced rows. */
    val cartItemsLD: LiveData<List<UniversalRvData>> = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            resource?.data?.let { value = rows(it).also { list -> cartUpdateLiveData.value = UpdateCartData(list, cartData(it)) } }
        }
    }

    /** Whether a pricing is running. */
    val loadingLD: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.calculateCartLoadingLiveData) { value = it?.first == true }
    }

    /**
     * What covers the cart: 1 (no content, with a retry) when pricing failed before any cart was
     * priced, else 0 (the cart shows).
     */
    val overlayTypeLD: LiveData<Int?> = MediatorLiveData<Int?>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            when (resource?.status) {
                Resource.Status.ERROR -> value = if (resource.data == null) 1 else 0
                Resource.Status.SUCCESS -> value = 0
                else -> Unit
            }
        }
    }

    /** The page header of the priced cart; a cart without one hides it. */
    val pageHeaderLD: LiveData<HeaderSnippetDataType7?> = MediatorLiveData<HeaderSnippetDataType7?>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) value = resource.data?.pageHeader
        }
    }

    /** Where the priced cart delivers (its location footer); a cart without one hides it. */
    val cartLocationLD: LiveData<CartLocationData?> = MediatorLiveData<CartLocationData?>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) value = resource.data?.cartLocation
        }
    }

    /** The message of a failed pricing. */
    val errorToastLD: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            if (resource?.status == Resource.Status.ERROR) value = resource.message ?: ""
        }
    }

    /** Whether the footer shows, and its text: the priced order's total line. */
    val footerTextLD: LiveData<Pair<Boolean?, String?>> = MediatorLiveData<Pair<Boolean?, String?>>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            val total = resource?.data?.order?.total?.firstOrNull()
            value = Pair(total != null, total?.let {
                "${it.item_name.orEmpty()} ${menuCartRepo.currency.orEmpty()}${MenuCartUIHelper.formatAmount(it.total_cost)}".trim()
            })
        }
    }

    /** Whether the cart can be placed as an order: it is priced, holds dishes and no pricing runs. */
    val checkoutEnabledLD: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = {
            value = cartRepo.calculateCartLoadingLiveData.value?.first != true &&
                cartRepo.calculateCartLiveData.value?.data?.order?.dishes.orEmpty().any { it.quantity > 0 }
        }
        addSource(cartRepo.calculateCartLiveData) { update() }
        addSource(cartRepo.calculateCartLoadingLiveData) { update() }
    }

    /**
     * A failed checkout: whether the order was placed (its payment then did not complete), and
     * what to tell the user.
     */
    val paymentFailureLD: LiveData<Pair<Boolean, CartPaymentFailureData>> =
        MediatorLiveData<Pair<Boolean, CartPaymentFailureData>>().apply {
            addSource(cartRepo.placeOrderLD) { placed ->
                if (placed?.status == NetworkResource.Status.ERROR) {
                    value = Pair(false, CartPaymentFailureData(ResourceUtils.getString(R.string.order_not_placed), placed.message))
                }
            }
            addSource(cartRepo.orderPaymentStatusLD) { status ->
                if (status != null && status.data != PAYMENT_STATUS_PAID) {
                    value = Pair(true, CartPaymentFailureData(
                        ResourceUtils.getString(R.string.payment_not_completed),
                        status.message ?: ResourceUtils.getString(R.string.payment_not_completed_message)
                    ))
                }
            }
        }

    /** Items of the cart that are no longer available, as the priced cart tells them. */
    val nonAvailableDialogLD: LiveData<CartNonAvailableDialogData> = MediatorLiveData<CartNonAvailableDialogData>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) resource.data?.nonAvailableDialog?.let { value = it }
        }
    }

    /**
     * The user's answer to the unavailable-items dialog: the positive button takes the items out
     * of the cart and prices what is left (an emptied cart shows as empty); the negative one keeps
     * the cart as it is.
     */
    fun handleNonAvailableDialog(resId: Int, code: String?, itemsNotAvailable: List<String>?, removeItems: Boolean, buttonText: String) {
        if (!removeItems) return
        itemsNotAvailable?.forEach { menuCartRepo.selectedItems.remove(it) }
        if (MenuCartHelper.flattenSelectedItems(menuCartRepo.selectedItems).none { it.quantity > 0 }) {
            cartEmptyEvent.value = null
        } else {
            refreshCart()
        }
    }

    /** The full-page cart's header, posted when the cart loads. */
    val cartHeaderLiveData = MutableLiveData<CartHeaderData?>()

    /** The action a tap on the cart's header runs, as the cart's server data gives it. */
    var headerClickAction: ActionItemData? = null

    fun getHeaderConfig(): ActionItemData? = headerClickAction

    /** Takes the cart's dishes from the shared selection again, before the cart loads. */
    fun updateCartState(repo: CartRepoImpl) {
        repo.refreshCartItems()
    }

    /** Posted when the priced cart holds no dishes. */
    val cartEmptyEvent = SingleLiveEvent<Void>()

    /** An action of a row or button for the screen to resolve. */
    val actionItemLD = SingleLiveEvent<ActionItemData?>()

    /** A special instruction that was saved, to show on the cart. */
    val specialInstructionLD = MutableLiveData<SpecialInstructionResult>()

    init {
        (cartItemsLD as MediatorLiveData).addSource(cartRepo.emptyOrderLiveData) { cartEmptyEvent.value = null }
    }

    /** Whether the checkout button shows: the priced cart holds dishes; an emptied cart hides it. */
    val checkoutVisibleLD: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartItemsLD) { value = it.isNotEmpty() }
        addSource(cartEmptyEvent) { value = false }
    }

    private fun rows(calculateCart: CalculateCart): List<UniversalRvData> =
        calculateCart.order?.dishes.orEmpty().filter { it.quantity > 0 }.map { CartOrderItemData(it) }

    /** The priced cart as its render step reads it: the dishes picked, the subtotal and how it was loaded. */
    private fun cartData(calculateCart: CalculateCart): CartData = CartData(
        address = null, cart = menuCartRepo.selectedItems, cartItemsHeader = null, billItems = null,
        cartInfoText = null, popUpItems = null, dropdownData = null, cancellationPopUpItems = null,
        subtotalSummaryPopupItems = null, promoCodeOfferSnippetData = null, proBenefitsData = null,
        promoCodeLegacyData = null, promoVisibility = false, extras = null, runnrTip = null,
        specialInstructions = calculateCart.specialInstructions, specialInstruction = menuCartRepo.specialInstruction,
        subtotal = menuCartRepo.getLocalSubtotal(menuCartRepo.selectedItems), currency = menuCartRepo.currency.orEmpty(),
        currencySuffix = false, sections = emptyList(), billSummaryItem = null, extraHashMap = SparseBooleanArray(),
        goldData = null, goldPlanData = null, cartResInfoData = null, onTimeOrFree = null, checkoutButtonData = null,
        code = null, status = calculateCart.status, message = calculateCart.message,
        userHasAddresses = cartRepo.getSelectedLocation()?.userAddress != null, cartUserInfoData = null,
        deliveryInstruction = null, deliveryInstructionV2 = null, cartItemBottomSectionInfo = null, giftingData = null,
        numberSharingPermissionData = null, cartHeaderData = null, priorityDelivey = null, cartPositionalSnippets = null,
        cartStickyHeaderSnippet = null, postbackParams = cartRepo.cartPostBackParams,
        requestTriggerTimestamp = cartRepo.requestTriggerTimestamp, cartMode = cartRepo.cartMode,
        cartPageLoadCallType = CartPageLoadCallType.NOT_EXPIRED, zCreditsData = null, pageHeader = calculateCart.pageHeader,
        shouldShowHighlightStrip = false,
    )

    fun isStandaloneCart(): Boolean = true

    /** The longest voice instruction the cart takes, in seconds. */
    val maxAudioTimeLD = MutableLiveData<Int>()

    /** Where a recorded voice instruction is uploaded; unset until the cart gives one. */
    var uploadUrlLD: MutableLiveData<String>? = null

    /** Whether the cart is in the foreground (its mode's observer posts each change here), and the page's own flag of it. */
    val cartModeActive = MutableLiveData<Boolean>()
    val cartActiveState = MutableLiveData<Boolean>()

    fun isCartModeActive(): Boolean = cartRepo.cartMode == CartMode.FOREGROUND

    /** What the cart's loads are for, as its opening source. */
    val loadSource: String? get() = source

    /** The cart's progress (shown or not, with what it says) and the page's data and extras, cleared when the cart leaves. */
    val cartProgressEvent = MutableLiveData<com.zomato.commons.common.ConsumableEvent<Pair<Boolean, Any?>>>()
    val cartPageData = MutableLiveData<CartData?>()
    val cartPageExtras = MutableLiveData<Any?>()

    /** The cart came to the foreground: its opening is logged. */
    fun onCartModeActivated() {
        cartRepo.logMessage("cart_opened", source.orEmpty())
    }

    /** The order went through: the cart is emptied. */
    fun onOrderSuccess() {
        cartRepo.menuCartStore.selectedItems.clear()
        cartRepo.refreshCartItems()
    }

    /** In the foreground the cart is built and priced; in the background it is only kept. */
    fun setCartMode(mode: CartMode) {
        cartRepo.cartMode = mode
        if (mode == CartMode.FOREGROUND) refreshCart()
    }

    fun refreshCart() {
        cartRefreshPending = false
        cartRepo.buildCart(false, source)
    }

    /** Builds the cart again when [force], else only when a refresh is pending. */
    fun refreshCart(force: Boolean) {
        if (force || cartRefreshPending) refreshCart()
    }

    /** One more of the dish in the cart, then the cart is priced again. */
    fun incrementItem(orderItem: OrderItem, fromCart: Boolean) {
        isQuantityChanged = true
        val items = menuCartRepo.selectedItems.getOrPut(orderItem.item_id ?: return) { ArrayList() }
        val selected = items.firstOrNull { MenuCartHelper.isSameOrderItem(it, orderItem) }
        if (selected != null) {
            selected.quantity += 1
        } else {
            items.add(OrderItem().apply {
                item_id = orderItem.item_id
                item_name = orderItem.item_name
                choice_text = orderItem.choice_text
                unit_cost = orderItem.unit_cost
                quantity = 1
            })
        }
        orderItemUpdateLD.value = CartOrderUpdateItemData(CartOrderItemData(selected ?: items.last()))
        refreshCart()
    }

    /**
     * One less of the dish; at none it leaves the cart. An emptied cart is not priced: it shows as
     * empty at once.
     */
    fun decrementItem(orderItem: OrderItem, source: String?) {
        isQuantityChanged = true
        if (!cartRepo.removeItem(orderItem, 1)) return
        if (MenuCartHelper.flattenSelectedItems(menuCartRepo.selectedItems).none { it.quantity > 0 }) {
            cartEmptyEvent.value = null
        } else {
            refreshCart()
        }
    }

    /** Places the priced cart as an order and pays its total. */
    fun placeOrder() {
        val total = cartRepo.calculateCartLiveData.value?.data?.order?.total?.firstOrNull() ?: return
        cartRepo.placeOrder(MenuCartUIHelper.formatAmount(total.total_cost))
    }

    fun setPendingRefresh(pending: Boolean) {
        pendingRefresh = pending
    }

    /** A pending refresh runs once the screen is back. */
    fun onResume() {
        if (pendingRefresh) {
            pendingRefresh = false
            refreshCart()
        }
    }

    /** Actions of the cart's rows and buttons go to the screen, which resolves them. */
    fun handleAction(action: ActionItemData?, extra: Any?) {
        action ?: return
        actionItemLD.value = action
    }

    /** Actions the resolver left to the cart: a refresh is run here, others are logged. */
    fun handleActionItem(action: ActionItemData?, extra: Any?) {
        when (action?.actionType) {
            null -> return
            "refresh_cart", "refresh_page" -> refreshCart()
            else -> CommonsLogger.log("Cart action not handled: ${action.actionType}")
        }
    }

    fun applySpecialInstruction(result: SpecialInstructionResult, fromCart: Boolean) {
        menuCartRepo.specialInstruction = result.addedInstruction
        specialInstructionLD.value = result
        refreshCart()
    }

    fun clearSpecialInstruction() {
        menuCartRepo.specialInstruction = null
        specialInstructionLD.value = SpecialInstructionResult(null)
        refreshCart()
    }

    fun trackSource(source: String) {
        this.source = source
        cartRepo.logMessage("cart_opened", source)
    }

    /** The gold message the cart shows, with where it shows ([type]). */
    fun trackGoldMessage(message: String, type: String) {
        cartRepo.logMessage("cart_gold_message_shown", "$type:$message")
    }

    fun trackAudioViewClickEvent(actionName: String) {
        cartRepo.logMessage("cart_audio_view_clicked", actionName)
    }

    /** The cart's dishes are taken again and priced, with what changed on them. */
    fun refreshCartItems() {
        refreshCart()
    }

    /** Shapes the cart's rows. */
    val dataCurator = CartDataCurator()

    /** The picked dishes, the special-instructions row and the pending dish's bill line, once items are picked for the bill. */
    val selectedItemsResult = MutableLiveData<CommonsResult<Triple<List<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>>>()

    /** Posted when picking items for the bill is turned off. */
    val selectedItemsError = MutableLiveData<CommonsResult<Nothing?>>()

    /** The tip snippet's state: the snippet being typed into, whether the tip was cleared, and the save-tip box's animation. */
    var selectedTipId: String? = null
    var tipsReset = false
    var isSaveTipCheckboxAnimationShown = false

    /** Whether a dish's quantity changed on the cart since it opened. */
    var isQuantityChanged = false

    /**
     * Tips [amount] (0 takes the tip off) and prices the cart with it; [isCustomTip] tells a typed
     * amount from a pill, which the pricing request carries as its source.
     */
    fun applyTip(
        amount: Double,
        tipId: String?,
        isCustomTip: Boolean,
        isDefaultTip: Boolean,
        hasBottomContainer: Boolean,
        tipsAnimation: AnimationData?,
    ) {
        tipsReset = false
        if (amount > 0) cartRepo.orderManager.addTip(amount) else cartRepo.clearTips()
        cartRepo.calculateCart(source = if (isCustomTip) "custom_tip" else "tip")
    }

    /** The box that saves the tip for later orders; the pricing request carries its state. */
    fun onTipCheckboxChanged(isChecked: Boolean) {
        cartRepo.interactiveSnippetStates["save_tip"] = if (isChecked) "1" else "0"
    }

    /** A check box row (type 4): its state goes with the next pricing, its action runs, and the cart is priced again when [refresh]. */
    fun handleCheckBoxType4Click(data: CheckBoxSnippetType4Data?, refresh: Boolean) {
        data ?: return
        data.isChecked = data.isChecked != true
        data.id?.let { cartRepo.interactiveSnippetStates[it] = if (data.isChecked == true) "1" else "0" }
        handleAction(data.clickAction, null)
        if (refresh) cartRepo.calculateCart(source = "checkbox")
    }

    /** The Zomato credits row: a tap applies the credits or takes them off, and the cart is priced again. */
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        cartRepo.isZomatoCreditApplied = !cartRepo.isZomatoCreditApplied
        cartRepo.calculateCart(source = "zomato_credits")
    }

    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) = handleAction(data?.clickAction, null)

    /** A recommended dish came into view. */
    fun onItemViewed(orderItem: OrderItem) {
        cartRepo.logMessage("cart_recommended_item_viewed", orderItem.item_id.orEmpty())
    }

    /** A toast naming the limit reached: the dish's own limit for "item", the cart's for "global". */
    fun buildItemAction(orderItem: OrderItem?, type: String): ActionItemData {
        val itemLimit = orderItem?.item_id?.let { (menuCartRepo as? MenuCustomisationHost)?.findMenuItem(it, null)?.maxQuantity }
        val limit = if (type == "global") MenuCustomisationRepository.MAX_CART_QUANTITY else itemLimit ?: MenuCustomisationRepository.MAX_CART_QUANTITY
        return ActionItemData("show_toast", ToastActionData(ResourceUtils.getFormattedString(R.string.max_cart_limit, limit)))
    }

    /** A recommended dish ([position] in its rail) goes into the cart, which is priced again. */
    fun addItemToCart(orderItem: OrderItem, position: Int, fromSearch: Boolean) {
        cartRepo.addItem(orderItem, 1)
        isQuantityChanged = true
        refreshCart()
    }

    /** An instruction pill was ticked: its [params] join the instructions sent, [editClickAction] edits them again. */
    fun onCheckboxPillClicked(pillData: ImageTextCheckBox3Data?, params: String?, editClickAction: ActionClickHandler?) {
        val merged = ZUtilKT.parseToMap(cartRepo.deliveryInstructionV2Data)
        merged.putAll(ZUtilKT.parseToMap(params))
        cartRepo.deliveryInstructionV2Data = CommonsKitHelper.getInstance().toJson(merged)
        cartRepo.deliveryInstructionClickAction = editClickAction
    }

    /** Prices the cart again for [refreshSource]. */
    fun refreshCart(refreshSource: String?, showFullLoader: Boolean) {
        cartRepo.refreshSource = refreshSource
        refreshCart()
    }

    companion object {
        const val PAYMENT_STATUS_PAID = "paid"

        /** A cart answer is in: a refresh asked for meanwhile runs now; a failed answer leaves one pending. */
        @JvmStatic
        fun handleCartResource(viewModel: CartFragmentViewModel, resource: com.library.zomato.ordering.menucart.repo.NetworkResource<*>?) {
            when (resource?.status) {
                com.library.zomato.ordering.menucart.repo.NetworkResource.Status.SUCCESS ->
                    if (viewModel.cartRefreshPending) viewModel.refreshCart()
                com.library.zomato.ordering.menucart.repo.NetworkResource.Status.ERROR -> viewModel.cartRefreshPending = true
                else -> Unit
            }
        }

        /** Whether the cart already has a delivery address picked, as the cart's events report it. */
        @JvmStatic
        fun getTrackingFlag(cartRepo: CartRepoImpl): Boolean = cartRepo.getSelectedLocation()?.userAddress != null

        /** What the cart's events carry about the cart: its restaurant, units and subtotal, as json. */
        @JvmStatic
        fun getCartTrackingData(cartRepo: CartRepoImpl): String = org.json.JSONObject().apply {
            put("res_id", cartRepo.resId)
            put("cart_items", cartRepo.getCartItemCount(cartRepo.getSelectedItems()))
            put("subtotal", cartRepo.menuCartStore.getLocalSubtotal(cartRepo.getSelectedItems()))
        }.toString()
    }

    class Factory(private val cartRepo: CartRepoImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CartFragmentViewModel(cartRepo) as T
    }

    /** The same as [handleAction], under the name the cart's promo button reads. */
    fun handleClickAction(action: ActionItemData?, extra: Any?) = handleAction(action, extra)
    /** Whether the cart's timer row animates once it is wholly in view above the bottom bar. */
    var timerAnimationEnabled: Boolean = true

    /** Whether the cart is open over the menu; cleared when the user leaves it with back. */
    var isCartOpened: Boolean = false
        private set

    fun updateCartOpened(opened: Boolean) {
        isCartOpened = opened
    }
}
