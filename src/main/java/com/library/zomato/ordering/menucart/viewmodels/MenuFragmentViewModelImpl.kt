package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.repo.MenuService
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.d0
import kotlinx.coroutines.launch

/**
 * The menu's view model: loads the restaurant's menu from the server into the shared menu state
 * ([menuRepo]), holds the cart of that state ([cartRepo]) and the events the menu screen observes.
 */
open class MenuFragmentViewModelImpl(
    initModel: MenuCartInitModel,
    private val menuService: MenuService = RetrofitHelper.createService(MenuService::class.java, "Zomato"),
    override val menuRepo: MenuCartSharedModelImpl = MenuCartSharedModelImpl(initModel),
) : ViewModel(), MenuFragmentViewModel2 {

    override val cartRepo = CartRepoImpl(menuRepo)

    /** The shared menu state, as the menu's runnables name it. */
    val repo: MenuCartSharedModelImpl get() = menuRepo
    val repository: MenuCartSharedModelImpl get() = menuRepo

    /** Posted true once the menu's rows were built again (a filter or the page changed their source). */
    val curationUpdatedLiveData = MutableLiveData<Boolean>()
    val curationSourceUpdatedLD: MutableLiveData<Boolean> get() = curationUpdatedLiveData
    val curationFilterUpdated: MutableLiveData<Boolean> get() = curationUpdatedLiveData

    /** What last asked for the rows to be built again. */
    var curationSource: String? = null
        private set

    /** Builds the menu's rows again from the loaded menu; [source] says why. Nothing happens before the menu loads. */
    fun refreshCuration(source: String) {
        if (menuRepo.menuInfo == null) return
        curationSource = source
        setResourceStatus(Resource.Status.SUCCESS)
    }

    fun updateCuration(source: String) = refreshCuration(source)

    override val coroutineScope: d0 get() = viewModelScope

    override val resourceStatus = MutableLiveData<CommonsResult<Resource.Status?>>()

    /** Why the menu did not load, shown with the retry button. */
    val errorMessageLD = MutableLiveData<String?>()

    /** A category of the cart whose count changed, and each category's item count by id. */
    val dynamicCartCategoryLD = MutableLiveData<DynamicCartCategoryData>()
    val categoryItemCountLD = MutableLiveData<Pair<String, Int>>()

    override val actionItem = MutableLiveData<CommonsResult<ActionItemData?>>()
    override val instructions = MutableLiveData<CommonsResult<List<InstructionData>>>()
    override val toastEvent = SingleLiveEvent<String>()
    override val redirectEvent = SingleLiveEvent<Void>()
    override val cartLiveData = MutableLiveData<CommonsResult<ActivityResultData?>>()
    override val updateEvents = MutableLiveData<CommonsResult<Any>>()
    override val dialogEvents = MutableLiveData<CommonsResult<Any>>()
    override val messageEvents = MutableLiveData<CommonsResult<Any>>()
    override val progressEvents = MutableLiveData<CommonsResult<Any>>()

    /** Posted when the screen is to show the cart (the menu was opened to go to the cart). */
    override val cartSummary = MediatorLiveData<Int>()

    override val savedState = Bundle()

    override var selectedTabId: String? = null
    override val navigationEvent = SingleLiveEvent<Any>()
    override val scrollEvent = SingleLiveEvent<Any>()
    override val openSheetEvent = SingleLiveEvent<Any>()

    override val locationConfig: LocationSearchActivityStarterConfig
        get() = LocationSearchActivityStarterConfig(resId = menuRepo.resId)

    override val isProMembershipAdded: Boolean get() = menuRepo.isGoldApplied

    /** What the cart's offers save on its items. */
    override val proSaveAmount: Double
        get() = menuRepo.getLocalSubtotal(menuRepo.selectedItems) - menuRepo.getDiscountedSubtotal(menuRepo.selectedItems)

    /** The menu's analytics, once the screen hands them in. */
    var menuAnalyticsEvents: com.library.zomato.ordering.menucart.tracking.MenuAnalyticsEvents? = null

    /** Item impressions not sent yet, by item id. */
    val pendingImpressions = HashMap<String, com.library.zomato.ordering.data.ItemTimeStampData>()

    /** The filters the user applied to the menu. */
    var appliedFilters: ArrayList<*>? = null
        private set

    /** The id of the cart the user left, as the screen names it. */
    var cartId: String? = null
        private set

    private val savedCartKey get() = "menu_saved_cart_${menuRepo.resId}"

    override fun start() {
        menuRepo.restoredAppCachedData = BasePreferencesManager.getString(savedCartKey, null)
        loadMenu(null)
    }

    /**
     * Loads the menu; the status goes loading, then success with the menu in [menuRepo], or error
     * with the server's message. A menu opened to go to the cart shows the cart once loaded.
     */
    fun loadMenu(payload: Any?): Job {
        setResourceStatus(Resource.Status.LOADING)
        return viewModelScope.launch {
            val response = runCatching { menuService.getMenu(menuRepo.resId) }.getOrNull()
            val body = response?.body()
            val info = body?.menuInfo
            if (body?.status != "success" || info == null) {
                errorMessageLD.value = body?.message
                setResourceStatus(Resource.Status.ERROR)
                return@launch
            }
            menuRepo.menuInfo = info
            menuRepo.restaurant = body.restaurant
            menuRepo.menuItemMap.clear()
            info.menus?.forEach { menu -> menu.items?.forEach { item -> item.id?.let { menuRepo.menuItemMap[it] = item } } }
            errorMessageLD.value = null
            setResourceStatus(Resource.Status.SUCCESS)
            if (menuRepo.initModel.goToCart && hasCartItems()) cartSummary.value = cartRepo.getCartItemCount(menuRepo.selectedItems)
        }
    }

    override fun retryFetch() {
        loadMenu(null)
    }

    override fun setResourceStatus(status: Resource.Status) {
        resourceStatus.value = CommonsResult(status)
    }

    override fun hasCartItems(): Boolean = cartRepo.getCartItemCount(menuRepo.selectedItems) > 0

    /** The checkout button as the cart now stands. */
    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData> = MutableLiveData(
        MenuCheckoutButtonData(menuRepo.getCartItemCount(menuRepo.selectedItems), menuRepo.getLocalSubtotal(menuRepo.selectedItems))
    )

    override fun reloadCart() {
        cartRepo.loadCart()
    }

    /** Keeps the cart for the next time the menu opens. */
    override fun saveCart() {
        BasePreferencesManager.putString(savedCartKey, CommonsKitHelper.getGson().toJson(menuRepo.selectedItems))
    }

    override fun keepCartItems(items: List<OrderItem>) {
        saveCart()
    }

    override fun onActivityResult(item: ActivityResultData) {
        cartLiveData.value = CommonsResult(item)
    }

    override fun resolveAction(action: ActionItemData) {
        actionItem.value = CommonsResult(action)
    }

    /** An action that came before the menu could take it; the menu runs it once it is up. */
    var deferredAction: ActionItemData? = null

    fun handleDeferredAction() {
        val action = deferredAction ?: return
        deferredAction = null
        resolveAction(action)
    }

    override fun applyFilters(filtersSelected: ArrayList<*>?) {
        appliedFilters = filtersSelected
    }

    override fun updateCartId(cartId: String) {
        this.cartId = cartId
    }

    /** New refresh data reloads the menu with it; null only drops what was pending. */
    override fun applyRefreshData(data: MenuRefreshPageData?) {
        if (data != null) loadMenu(data)
    }

    /** The plan joins the order, and the cart is priced again with gold. */
    override fun applyGoldPlan(goldPlan: GoldPlanResult) {
        cartRepo.orderManager.updateGoldMemberShip(goldPlan)
        menuRepo.isGoldApplied = true
        cartRepo.refreshCart()
    }

    override fun setLoading(isLoading: Boolean) {
        progressEvents.value = CommonsResult(isLoading)
    }

    override fun analyticsFeedback() {
        Jumbo.track(JumboCartEvents.create("menu_feedback", menuRepo.resId.toString()))
    }

    override fun onLocationChanged(zomatoLocation: ZomatoLocation) {
        cartRepo.selectedLocation.zomatoLocation = zomatoLocation
    }

    /**
     * The offer sheet that [action] opens: the last of the menu's sheet configs whose template id
     * matches the action's; null when none does or the action is no offer item selection.
     */
    fun getOfferItemSelectionSheetModel(action: ActionData?): OfferItemSelectionSheetModel? {
        val sheetData = action as? OfferItemSelectionSheetData ?: return null
        val config = menuRepo.menuInfo?.itemSelectSheetConfigs
            ?.lastOrNull { it.templateId != null && it.templateId == sheetData.sheetTemplateId } ?: return null
        return OfferItemSelectionSheetModel(config.templateId, config.itemCardType, config.states, sheetData.source)
    }

    class Factory(private val initModel: MenuCartInitModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuFragmentViewModelImpl(initModel) as T
    }
}
