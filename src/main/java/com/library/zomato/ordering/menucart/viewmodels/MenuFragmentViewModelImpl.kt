/*
 * Loads a restaurant's menu through MenuService on viewModelScope and stores the response in the
 * shared MenuCartSharedModelImpl (menuRepo). A MenuDataCuratorImpl then turns that state into list
 * rows (rvItemsLiveData) and floating-button data (fabDataLiveData). The cart repo, the menu data
 * contract and the curator are all built over that one menuRepo. start() must run first: it reads
 * the saved cart, then loads, and row rebuilding does nothing until a load has set menuInfo.
 * Adding or removing a unit updates the cart and shows or drops the recommendation rail under the
 * item's row. Filter calls are forwarded to the curator's filter checker, and many interface
 * members have empty bodies.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.view.View
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuFilterSource
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepositoryImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.helpers.MenuDataCuratorImpl
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.recommendation.MenuRecommendationManager
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import java.lang.ref.WeakReference
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.RvHolderSupport
import com.library.zomato.ordering.menucart.rv.viewholders.ViewHolderSupport
import com.library.zomato.ordering.menucart.tracking.MenuAnalyticsEvents
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.MenuViewActions
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14ActionListener
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Payload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The menu's view model: loads the restaurant's menu from the server into the shared menu state
 * ([menuRepo]), holds the cart of that state ([cartRepo]), the menu's rows and the events the menu
 * screen, its smart menu and its listeners observe.
 */
open class MenuFragmentViewModelImpl(
    initModel: MenuCartInitModel,
    private val menuService: MenuService = RetrofitHelper.createService(MenuService::class.java, "Zomato"),
    override val menuRepo: MenuCartSharedModelImpl = MenuCartSharedModelImpl(initModel),
) : ViewModel(), MenuPageViewModel, MenuInteractionViewModel {

    /**
     * Built over menuRepo at construction, so cart calls and the cart counts taken from
     * menuRepo.selectedItems work on the same shared state.
     */
    override val cartRepo = CartRepoImpl(menuRepo)

    /** The menu data contract over [menuRepo], and the curator that builds the menu's rows from it. */
    private val menuCartRepository = MenuCartRepositoryImpl(menuRepo)
    /**
     * The curator builds rows in buildRows, hands its filterChecker to the filter delegations at
     * the end of the class, and feeds the recommendation manager. It is initialised after
     * menuCartRepository because property initialisers run in declaration order.
     */
    private val dataCurator = MenuDataCuratorImpl(menuCartRepository)

    /** Rows the recommendation rail adds to or takes from the menu's rows, and where to scroll. */
    val recommendedItemScrollLD = MutableLiveData<CommonsResult<RecommendedItemScrollData>>()

    /** What the menu list's helpers (the smooth scroller, the recommendation rail) ask of this view model. */
    val presenter: MenuCartPresenter = object : MenuCartPresenter {
        // Hands out the shared state itself, not a copy, so helpers see what loadMenu stores.
        override fun getRepo(): MenuCartRepo = menuRepo
        override fun getRepository(): MenuCartRepository = menuCartRepository
        // Read on each call: the tracker is null until the screen sets menuAnalyticsEvents.
        override fun getMenuTracker(): MenuAnalyticsEvents? = menuAnalyticsEvents
        // Returns recommendedItemScrollLD itself, so whatever a helper posts there reaches this
        // view model's observers.
        override fun getRecommendedItemScrollLiveData() = recommendedItemScrollLD
        // These helper callbacks do nothing here. With this presenter, scrolls to a header never
        // get the sticky-header extra offset.
        override fun updateFavoriteCategory(count: Int, catId: String?, isAdded: Boolean) {}
        override fun selectCategory(categoryId: String, ignoreInView: Boolean) {}
        override fun handleFabListData(data: MenuFab.FabListData, source: String) {}
        override fun onSmoothScrollStarted() {}
        override fun shouldApplyExtraOffset(): Boolean = false
    }

    /** The recommendation rail under an item added to the cart. */
    val recommendationManager = MenuRecommendationManager(WeakReference(presenter), dataCurator)

    /** The shared menu state, as the menu's runnables name it. */
    val repo: MenuCartSharedModelImpl get() = menuRepo
    /**
     * The property's default JVM getter would be getRepository(), which would clash with the
     * getRepository() function overridden further down. The getter is therefore renamed for the
     * JVM, while Kotlin callers still write repository.
     */
    @get:JvmName("repositoryValue")
    val repository: MenuCartSharedModelImpl get() = menuRepo

    /** Posted true once the menu's rows were built again (a filter or the page changed their source). */
    val curationUpdatedLiveData = MutableLiveData<Boolean>()
    /**
     * Both aliases return curationUpdatedLiveData itself, so an observer on any of the three names
     * sees every refresh.
     */
    val curationSourceUpdatedLD: MutableLiveData<Boolean> get() = curationUpdatedLiveData
    val curationFilterUpdated: MutableLiveData<Boolean> get() = curationUpdatedLiveData

    /** What last asked for the rows to be built again. */
    var curationSource: String? = null
        /**
         * Only refreshCuration sets this, and only after a menu has loaded.
         */
        private set

    /** Builds the menu's rows again from the loaded menu; [source] says why. Nothing happens before the menu loads. */
    fun refreshCuration(source: String) {
        // While menuInfo is null (before a load succeeds), the call is dropped: the source is not
        // recorded and nothing is posted.
        if (menuRepo.menuInfo == null) return
        // The rows and fab data are posted before curationUpdatedLiveData and SUCCESS, so
        // observers of those two already find the new rows.
        curationSource = source
        buildRows()
        curationUpdatedLiveData.value = true
        setResourceStatus(Resource.Status.SUCCESS)
    }

    /** The menu's rows under the applied filters, and the fab's menus with the count of their rows' items. */
    private fun buildRows() {
        // Without a curator model (none before the first successful load), the previous rows and
        // fab data stay as they are.
        val rows = dataCurator.buildMenuItems(menuRepo.curatorModel ?: return, false, null)
        rvItemsLiveData.value = rows
        // Each header row's highlightId marks a menu that still has a header after filtering.
        val shown = rows.filterIsInstance<MenuHeaderData>().map { it.highlightId }
        // Only menus with a shown header reach the fab, and each fab entry's count is the number
        // of dish rows with that menuId. For example, with menus m1, m2 and m3, headers for m1 and
        // m2, and two m1 dishes, the fab lists m1 with count 2 and m2 with count 0, and leaves out
        // m3.
        fabDataLiveData.value = MenuFabData(menuRepo.menuInfo?.menus.orEmpty().filter { it.id in shown }.map { menu ->
            MenuFab.FabListData(menu.name, menu.id, menu.id, fabListItemType = "category",
                count = rows.count { it is MenuItemData && it.menuId == menu.id }, highlightId = menu.id)
        })
    }

    /**
     * Same as refreshCuration, including the drop before the menu has loaded.
     */
    fun updateCuration(source: String) = refreshCuration(source)

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, so work launched on it stops with
     * the screen.
     */
    override val coroutineScope: CoroutineScope get() = viewModelScope

    /**
     * Set through setResourceStatus, which wraps each status in a new CommonsResult.
     */
    override val resourceStatus = MutableLiveData<CommonsResult<Resource.Status?>>()

    /** Why the menu did not load, shown with the retry button. */
    val errorMessageLD = MutableLiveData<String?>()

    /** What the menu shows with an item's last update (UpdateItemEventModel.additionalInfo). */
    val additionalInfoLiveData: LiveData<Any?> = MutableLiveData<Any?>()

    /** A category of the cart whose count changed, and each category's item count by id. */
    val dynamicCartCategoryLD = MutableLiveData<DynamicCartCategoryData>()
    val categoryItemCountLD = MutableLiveData<Pair<String, Int>>()

    /**
     * Posted by resolveAction. cartLiveData is posted by onActivityResult, and progressEvents by
     * setLoading.
     */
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

    /**
     * Also returned as the menu context by getMenuContext; null until something sets it.
     */
    override var selectedTabId: String? = null
    override val navigationEvent = SingleLiveEvent<Any>()
    override val scrollEvent = SingleLiveEvent<Void>()
    override val openSheetEvent = SingleLiveEvent<Any>()

    /**
     * A new config is built on each read, carrying the current restaurant id.
     */
    override val locationConfig: LocationSearchActivityStarterConfig
        get() = LocationSearchActivityStarterConfig(resId = menuRepo.resId)

    /**
     * Becomes true once applyGoldPlan has run.
     */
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
        /**
         * Only applyFilters sets this, and it keeps the list exactly as passed, including entries
         * that are not FilterItems.
         */
        private set

    /** The id of the cart the user left, as the screen names it. */
    var cartId: String? = null
        /**
         * Only updateCartId sets this.
         */
        private set

    /**
     * The key is computed on each read from the current restaurant id. For example, resId 42 gives
     * "menu_saved_cart_42", so carts saved for different restaurants do not overwrite each other,
     * and saveCart and start meet on the same key.
     */
    private val savedCartKey get() = "menu_saved_cart_${menuRepo.resId}"

    override fun start() {
        // This gets null when nothing was saved for this restaurant. It is read before the load
        // starts, so the restored cart is already in menuRepo while the menu is fetched.
        menuRepo.restoredAppCachedData = BasePreferencesManager.getString(savedCartKey, null)
        loadMenu(null)
    }

    /**
     * Loads the menu; the status goes loading, then success with the menu in [menuRepo], or error
     * with the server's message. A menu opened to go to the cart shows the cart once loaded.
     */
    fun loadMenu(payload: Any?): Job {
        // LOADING is posted synchronously, before the coroutine starts, so observers see it ahead
        // of any result.
        setResourceStatus(Resource.Status.LOADING)
        // The returned Job lets a caller wait for or cancel this load. Each call starts a separate
        // load, and the later one to finish writes menuRepo last.
        return viewModelScope.launch {
            // runCatching turns any exception from the request into null, which then takes the
            // error branch below with a null message.
            val response = runCatching { menuService.getMenu(menuRepo.resId) }.getOrNull()
            val body = response?.body()
            val info = body?.menuInfo
            // Anything but status "success" with a menuInfo is an error. For example, a body with
            // status "failed" and message "X" posts "X" and ERROR, and a request that threw posts
            // null and ERROR. In both cases menuRepo keeps its earlier menu.
            if (body?.status != "success" || info == null) {
                errorMessageLD.value = body?.message
                setResourceStatus(Resource.Status.ERROR)
                return@launch
            }
            menuRepo.menuInfo = info
            menuRepo.restaurant = body.restaurant
            // The id map is rebuilt from scratch on each load. Items without an id are left out,
            // and when two items share an id the later one in menu order wins.
            menuRepo.menuItemMap.clear()
            info.menus?.forEach { menu -> menu.items?.forEach { item -> item.id?.let { menuRepo.menuItemMap[it] = item } } }
            // Clears a message left over from an earlier failed load.
            errorMessageLD.value = null
            // A new CuratorModel holding only the loaded menuInfo. buildRows needs it to be
            // non-null, or it posts nothing.
            menuRepo.curatorModel = CuratorModel().apply { menuInfo = info }
            // Rows are built before SUCCESS is posted, so the screen finds them when it leaves the
            // loading state.
            buildRows()
            setResourceStatus(Resource.Status.SUCCESS)
            // Only a menu opened with goToCart shows the cart, and only when the cart has units;
            // the posted value is the cart's unit count. For example, 3 units posts 3, while an
            // empty cart posts nothing.
            if (menuRepo.initModel.goToCart && hasCartItems()) cartSummary.value = cartRepo.getCartItemCount(menuRepo.selectedItems)
        }
    }

    override fun retryFetch() {
        // A retry is a full load, with the same LOADING, then SUCCESS or ERROR sequence.
        loadMenu(null)
    }

    /** Loads the menu again; every load asks the server, so a forced refresh is a plain load. */
    fun reload(@Suppress("UNUSED_PARAMETER") forceRefresh: Boolean): Job = loadMenu(null)

    /**
     * Each status is posted as a new CommonsResult, even when it repeats the previous one.
     */
    override fun setResourceStatus(status: Resource.Status) {
        resourceStatus.value = CommonsResult(status)
    }

    /**
     * Counts units through the cart repo over the shared selectedItems; zero means an empty cart.
     */
    override fun hasCartItems(): Boolean = cartRepo.getCartItemCount(menuRepo.selectedItems) > 0

    /** The checkout button as the cart now stands. */
    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData> = MutableLiveData(
        MenuCheckoutButtonData(menuRepo.getCartItemCount(menuRepo.selectedItems), menuRepo.getLocalSubtotal(menuRepo.selectedItems))
    )

    override fun reloadCart() {
        // Delegates to the cart repo, which shares menuRepo with this view model.
        cartRepo.loadCart()
    }

    /** Keeps the cart for the next time the menu opens. */
    override fun saveCart() {
        // Gson turns the whole selectedItems structure into one JSON string under the
        // per-restaurant key. start() reads that string back into restoredAppCachedData.
        BasePreferencesManager.putString(savedCartKey, CommonsKitHelper.getGson().toJson(menuRepo.selectedItems))
    }

    override fun keepCartItems(items: List<OrderItem>) {
        saveCart()
    }

    override fun onActivityResult(item: ActivityResultData) {
        // Each result is wrapped in a new CommonsResult before it is posted.
        cartLiveData.value = CommonsResult(item)
    }

    override fun resolveAction(action: ActionItemData) {
        // The screen observes actionItem and carries out the action; this method only posts it.
        actionItem.value = CommonsResult(action)
    }

    /** An action that came before the menu could take it; the menu runs it once it is up. */
    var deferredAction: ActionItemData? = null

    fun handleDeferredAction() {
        // The action is cleared before it runs, so it runs at most once; a second call with
        // nothing pending returns straight away.
        val action = deferredAction ?: return
        deferredAction = null
        resolveAction(action)
    }

    /** The picked filters (each a [FilterObject.FilterItem]) apply to the menu: its rows and the fab's counts are built again. */
    override fun applyFilters(filtersSelected: ArrayList<*>?) {
        // Only FilterItem entries go into the single filter section passed to the checker; a null
        // list becomes an empty section. The rows are then rebuilt, which is skipped until the
        // menu has loaded.
        appliedFilters = filtersSelected
        refreshFilters(listOf(FilterSections(filterItemList = filtersSelected.orEmpty().filterIsInstance<FilterObject.FilterItem>())), menuAnalyticsEvents)
        refreshCuration("curation_source_filter_update")
    }

    override fun updateCartId(cartId: String) {
        // Stored only; nothing in this class reads it.
        this.cartId = cartId
    }

    /** New refresh data reloads the menu with it; null only drops what was pending. */
    override fun applyRefreshData(data: MenuRefreshPageData?) {
        // Only non-null data starts a load, which posts LOADING and replaces the menu exactly like
        // start's load. Null changes nothing.
        if (data != null) loadMenu(data)
    }

    /** The plan joins the order, and the cart is priced again with gold. */
    override fun applyGoldPlan(goldPlan: GoldPlanResult) {
        // The plan is set on the order manager and the gold flag is raised before the cart
        // refresh, so the refresh and isProMembershipAdded both see gold applied.
        cartRepo.orderManager.updateGoldMemberShip(goldPlan)
        menuRepo.isGoldApplied = true
        cartRepo.refreshCart()
    }

    override fun setLoading(isLoading: Boolean) {
        // Each call posts a new CommonsResult wrapping the flag.
        progressEvents.value = CommonsResult(isLoading)
    }

    override fun analyticsFeedback() {
        // Sends a "menu_feedback" cart event carrying the restaurant id as a string.
        Jumbo.track(JumboCartEvents.create("menu_feedback", menuRepo.resId.toString()))
    }

    override fun onLocationChanged(zomatoLocation: ZomatoLocation) {
        // Stored on the cart repo's selected location; the menu is not reloaded.
        cartRepo.selectedLocation.zomatoLocation = zomatoLocation
    }

    /**
     * The offer sheet that [action] opens: the last of the menu's sheet configs whose template id
     * matches the action's; null when none does or the action is no offer item selection.
     */
    fun getOfferItemSelectionSheetModel(action: ActionData?): OfferItemSelectionSheetModel? {
        // Any other kind of action, or null, gives null.
        val sheetData = action as? OfferItemSelectionSheetData ?: return null
        // This is null when no menu has loaded or it has no sheet configs. Configs with a null
        // template id never match, even when the action's id is null too.
        val config = menuRepo.menuInfo?.itemSelectSheetConfigs
            ?.lastOrNull { it.templateId != null && it.templateId == sheetData.sheetTemplateId } ?: return null
        return OfferItemSelectionSheetModel(config.templateId, config.itemCardType, config.states, sheetData.source)
    }

    // MenuInteractionViewModel: what the smart menu, the screen and the menu's listeners ask of the menu.
    // Members no job reaches yet keep the plainest body; their events stay empty.

    override fun getCategoryPosition(category: ZMenuCategory?): Int = -1
    override fun onItemCustomised(itemData: MenuItemData, pair: OrderItem?) {}
    /**
     * The view model's interface exposes this event, but nothing in this class posts to it.
     */
    override val linkedDishAddedLD = MutableLiveData<AddedLinkedDishInfoModel>()
    override fun onStringEvent(value: String) {}
    override fun onOrderItemSelected(orderItem: OrderItem?) {}
    override fun onCollapsibleItemToggled(data: MenuCollapsibleItemData) {}
    override fun onSheetClosed() {}
    override val dismissEvent = MutableLiveData<Void>()
    override fun onPendingAction(action: ActionItemData?) {}
    /**
     * Wraps the order line in a new row model each time; nothing is cached.
     */
    override fun getCartOrderItemData(orderItem: OrderItem): CartOrderItemData = CartOrderItemData(orderItem)
    override fun getOpenAddOnRecommendationModel(): OpenAddOnRecommendationModel = OpenAddOnRecommendationModel()
    private val fabListLD = MutableLiveData<Pair<MenuFab.FabListData, String>>()
    /**
     * The backing MutableLiveData stays private, and callers get a read-only view; the same
     * pattern repeats for the other private …LD fields below.
     */
    override fun getFabListLiveData(): LiveData<Pair<MenuFab.FabListData, String>> = fabListLD
    private val stepperPayloadLD = MutableLiveData<StepperPayload>()
    override fun getStepperPayloadLiveData(): LiveData<StepperPayload> = stepperPayloadLD
    /** The menu's rows: each menu's header, then one row per dish, set once the menu loads (the menu list and the smart menu's carousel show them). */
    override val rvItemsLiveData = MutableLiveData<ArrayList<UniversalRvData>>()

    /** Whether the menu list shows; false while the smart menu or the stories cover it. */
    var isMenuVisible = true
        /**
         * Only setVisible changes this.
         */
        private set

    override fun setVisible(visible: Boolean) {
        isMenuVisible = visible
    }
    override val refreshEvent = MutableLiveData<Void>()
    override fun onPromoDetailsClosed() {}
    override val selectedTabLiveData = MutableLiveData<Pair<HashMap<String, CallServerStateData>, String>>()
    override val linkedDishUpdatedLD = MutableLiveData<AddedLinkedDishInfoModel>()
    override val customisationHelperEvent = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    override val restaurantPairEvent = MutableLiveData<CommonsResult<Pair<String, Restaurant>>>()
    /**
     * Always false: this view model never reports a pending update.
     */
    override fun hasPendingUpdate(): Boolean = false
    override fun onSectionClicked(id: String?) {}
    override fun onCartRefresh() {}
    /**
     * True once a load has posted a non-empty row list, and false before the first load.
     */
    override fun hasItems(): Boolean = !rvItemsLiveData.value.isNullOrEmpty()
    override fun onCategorySelected(category: ZMenuCategory?) {}
    override fun onFilterItemSelected(item: FilterObject.FilterItem?) {}
    override fun onTabSnippetItemSelected(data: BaseTabSnippet?, item: BaseTabSnippetItem?) {}
    override fun onStoriesClosed() {}
    private val searchEventLD = SingleLiveEvent<Void>()
    override fun getSearchEvent(): SingleLiveEvent<Void> = searchEventLD
    override fun onStarted() {}
    private val itemCountLD = MutableLiveData<CommonsResult<Int>>()
    override fun getItemCountLiveData(): LiveData<CommonsResult<Int>> = itemCountLD
    override val initModelEvent = MutableLiveData<CommonsResult<GoldPlanBottomSheetFragment.InitModel>>()
    override fun onKeyChanged(key: String) {}
    override fun getAnalyticsEvents(): MenuAnalyticsEvents? = null
    private val zMenuLD = MutableLiveData<ZMenu>()
    override fun getZMenuLiveData(): LiveData<ZMenu> = zMenuLD
    private val textEventLD = MutableLiveData<CommonsResult<String>>()
    override fun getTextEvent(): LiveData<CommonsResult<String>> = textEventLD
    override fun onFabSubmitted(iterator: List<MenuFab.FabListData>, menuId: String?, skipRefresh: Boolean, stepperData: TabSnippetType5Data?) {}
    /**
     * A conflated channel keeps only the latest value: a send never waits, and a value not yet
     * received is replaced by the next one.
     */
    private val subcategoryRail = Channel<MenuSubcategoryRailData>(Channel.CONFLATED)
    /**
     * Returns the channel itself, so every receiver shares one stream and each value goes to only
     * one of them.
     */
    override fun subcategoryRailChannel(): kotlinx.coroutines.channels.Channel<MenuSubcategoryRailData> = subcategoryRail
    override val universalRvLiveData = MutableLiveData<UniversalRvData>()
    override fun getSelectedTabData(tabId: String?): ZMenuTab? = null
    /**
     * Fixed at false for the life of the view model.
     */
    override val isEmptyState: Boolean = false
    override fun onSyncRequested(tabId: String?, catSelect: Boolean, updateToolbar: Boolean) {}
    private val sharedMutableLD = MutableLiveData<Any>()
    override fun getSharedMutable(): MutableLiveData<*> = sharedMutableLD
    private val animationEventLD = SingleLiveEvent<AnimationData>()
    override fun getAnimationEvent(): SingleLiveEvent<AnimationData> = animationEventLD
    /** The floating button's list: the menus, with their dish counts. */
    override val fabDataLiveData = MutableLiveData<MenuFabData>()
    /**
     * The same lookup as getOfferItemSelectionSheetModel, including null for actions that are not
     * offer sheets.
     */
    override fun getOfferSelectionModel(action: ActionData?): OfferItemSelectionSheetModel? = getOfferItemSelectionSheetModel(action)
    private val offerSelectionActionLD = MutableLiveData<ActionData>()
    override fun getOfferSelectionAction(): LiveData<ActionData> = offerSelectionActionLD
    /**
     * A full reload from the server, with the same status sequence as start.
     */
    override fun refreshMenuInfo() {
        loadMenu(null)
    }
    override fun getAppliedFilterText(): String? = null
    private val clearEventLD = SingleLiveEvent<Void>()
    override fun getClearEvent(): SingleLiveEvent<Void> = clearEventLD
    override fun getTitleText(): String = ""
    override fun onBottomSheetRequested(data: GenericBottomSheetData) {}
    override val universalRvItem = MutableLiveData<UniversalRvData>()
    override fun onBackFlow() {}
    private val buttonLD = MutableLiveData<ButtonData>()
    override fun getButtonLiveData(): LiveData<ButtonData> = buttonLD
    /**
     * Fixed at false and exposed only as a StateFlow, so no caller can change it through this
     * property.
     */
    override val sortFlow: kotlinx.coroutines.flow.StateFlow<Boolean> = MutableStateFlow(false)
    override val currentLevelOfPV: Int? = null
    override fun getPageAnalyticsEvents(): MenuAnalyticsEvents? = null
    override fun onResumeSync() {}
    override fun isFilterActive(): Boolean = false
    override fun onPositionToggled(pair: Pair<Int, Boolean>) {}
    override fun onCustomizationDismissed(action: ActionItemData) {}
    override val customizationTextEvent = MutableLiveData<CommonsResult<Pair<String, Boolean>>>()
    override fun onCustomizationUpdated(updatedItem: MenuItemData?, tabId: String) {}
    override val textDataLiveData = MutableLiveData<TextData>()
    override val goldActionEvent = MutableLiveData<CommonsResult<GoldActionWithTrackingData>>()
    override fun onAnyValue(value: Any?) {}
    override fun onSearchLabel(text: String?) {}
    override fun onCategoriesLoaded(categoriesData: MenuSubcategoryRailData) {}
    override fun isFlowActive(): Boolean = false
    override val customisationEvent = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    override val alertPopupEvent = MutableLiveData<CommonsResult<CustomAlertPopupData>>()
    override val restaurantEvent = MutableLiveData<CommonsResult<Restaurant>>()
    override val maxQuantityPayload = MutableLiveData<MenuItemMaxQuantityAllowedPayload>()
    override fun findItemPair(key: String?, list: List<*>?): Pair<*, *>? = null
    override val customisationData = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    private val bookmarkLD = MutableLiveData<Boolean>()
    override fun getBookmarkLiveData(): MutableLiveData<Boolean> = bookmarkLD
    override fun onReset() {}
    override fun onActionSelected(action: ActionData?, menuId: String?) {}
    override fun onRefreshPageData(data: MenuRefreshPageData?) {}
    override fun getFilterSource(): MenuFilterSource = MenuFilterSource.MENU
    override val pairStrings = MutableLiveData<Pair<String, String>>()
    private val goldElementLD = MutableLiveData<GoldElementData>()
    override fun getGoldElementLiveData(): LiveData<GoldElementData> = goldElementLD
    override fun getDataCurator(): MenuDataCurator = dataCurator
    override val stringLiveData = MutableLiveData<String>()
    override fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, item: QuickNavOrderItemData?) {}
    override fun onHeaderAdded(holder: Context) {}
    /** One unit of [item] (or [orderItem], the customised line) goes into the cart. */
    override fun addItem(item: MenuItemData, orderItem: OrderItem?, position: Int, menuid: String) {
        // A customised line passed in goes into the cart as is. Otherwise a new line is built with
        // one unit and the row's id, name and price.
        menuRepo.addItemToCart(orderItem ?: OrderItem().apply {
            item_id = item.id
            item_name = item.name
            unit_cost = item.price
            quantity = 1
        })
        // This runs after the unit is added, so the quantity check in showRecommendations sees the
        // new unit.
        showRecommendations(item.id)
    }

    /** The first unit of an item in the cart shows the recommendation rail under its row. */
    private fun showRecommendations(itemId: String?) {
        // Without rows (no menu loaded) there is nowhere to put the rail.
        val list = rvItemsLiveData.value ?: return
        // Only the first unit shows the rail. For example, a quantity of 1 after adding goes on,
        // while 2 returns here, so a rail is added once per item.
        if (itemId == null || menuCartRepository.getItemQuantity(itemId) != 1) return
        // An item whose row is not in the current rows (for example, filtered out) gets no rail.
        val index = list.indexOfFirst { (it as? MenuItemData)?.id == itemId }
        if (index < 0) return
        // The manager is given the rows, the item's position in them and this screen's tracking
        // source.
        recommendationManager.showRecommendations(list, itemId, index, true, false, RECOMMENDATION_SOURCE)
        // The same list object is posted again so observers redraw after the manager's call;
        // LiveData notifies even when the value is the same instance.
        rvItemsLiveData.value = list
    }

    /**
     * This overload does not read menuContext, isCustomised or source; the menu id is the item's
     * own, or an empty string when it has none.
     */
    override fun addItem(item: MenuItemData, orderItem: OrderItem?, menuContext: String?, isCustomised: Boolean, position: Int, source: String) =
        addItem(item, orderItem, position, item.menuId.orEmpty())

    /**
     * Null until selectedTabId is set.
     */
    override fun getMenuContext(): String? = selectedTabId

    /** Where the smart menu scrolls to; empty once its state is dropped. */
    override val scrollToTargetEvent = MutableLiveData<ArrayList<String>>()
    override fun onFabItemChanged(item: MenuFab.FabListData, position: Int) {}
    override val customisationAddEvent = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    private val booleanLD = MutableLiveData<Boolean>()
    override fun getBooleanLiveData(): LiveData<Boolean> = booleanLD
    override val backPressEvent = MutableLiveData<Void>()
    override fun onCategoryHeaderAdded(item: MenuCategoryHeaderData?) {}
    private val messageEventLD = MutableLiveData<CommonsResult<String>>()
    override fun getMessageEvent(): LiveData<CommonsResult<String>> = messageEventLD
    private val pairEventLD = MutableLiveData<Pair<String, Int>>()
    override fun getPairEvent(): LiveData<Pair<String, Int>> = pairEventLD
    override fun onSectionLabel(text: String) {}
    override fun onSwitchChanged(isChecked: Boolean, forced: Boolean) {}
    private val actionEventLD = MutableLiveData<ActionData>()
    override fun getActionEvent(): LiveData<ActionData> = actionEventLD
    /**
     * Read from the cart on each access, so it follows adds and removes.
     */
    override val isCartEmpty: Boolean get() = !hasCartItems()
    override fun checkAndUpdateBookmarkState(data: ToggleButtonData?, customItemId: String): Boolean = false
    override val titleLiveData = MutableLiveData<String>()
    private val colorConfigLD = MutableLiveData<MenuColorConfig>()
    override fun getColorConfig(): LiveData<MenuColorConfig> = colorConfigLD
    override val viewPairLiveData = MutableLiveData<Pair<String, View>>()
    override fun onTitleChanged(value: String?) {}
    override val actionItemFlow: kotlinx.coroutines.flow.SharedFlow<ActionItemData> = MutableSharedFlow()
    override val menuCheckoutButtonData = MutableLiveData<MenuCheckoutButtonData>()
    override val actionItemEvent = MutableLiveData<CommonsResult<ActionItemData>>()
    override fun onPairChanged(pair: Pair<String, Restaurant>) {}
    override fun onLevelChanged(newLevel: Int) {}
    private val toggleEventLD = SingleLiveEvent<Boolean>()
    override fun getToggleEvent(): SingleLiveEvent<Boolean> = toggleEventLD
    override val restaurantLiveData = MutableLiveData<RatingSnippetType1Payload>()
    override fun onScrollTo(data: MenuSearchScrollToAction?) {}
    override val fabItemSelectedLD = MutableLiveData<Pair<MenuFab.FabListData, String>>()
    override fun isExpanded(): Boolean? = null
    override fun onSearchReset() {}
    override val searchCloseEvent = SingleLiveEvent<Void>()
    private val snackBarDataLD = MutableLiveData<OfferSnackBarData>()
    override fun getSnackBarData(): LiveData<OfferSnackBarData> = snackBarDataLD
    override fun onFabUpdated(item: MenuFab.FabListData, position: Int) {}
    override val itemsList = ArrayList<UniversalRvData>()
    override val addOrRemoveItemFromFavCategory = MutableLiveData<FavoriteCategoryData>()
    override val bottomButtonLD = MutableLiveData<BottomButtons>()
    override val loadCachedCart = MutableLiveData<CommonsResult<Void>>()
    override val openIndividualPhotoEvent = MutableLiveData<CommonsResult<Bundle>>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val searchBarData = MutableLiveData<SearchBarData>()
    private val toastEventLD = MutableLiveData<CommonsResult<String>>()
    override fun getToastEvent(): LiveData<CommonsResult<String>> = toastEventLD
    override val updateItemEvent = MutableLiveData<Any>()
    override val updateMenuCheckoutLD = MutableLiveData<Boolean>()
    override val statusEvent = MutableLiveData<CommonsResult<Resource.Status>>()
    override fun onFlushed() {}
    override val goldUnlockPopupEvent = MutableLiveData<CommonsResult<GoldUnlockPopupData>>()
    override val isBookmarked: Boolean = false
    private val scheduleEventLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleResult>>()
    override fun getScheduleEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleResult>> = scheduleEventLD
    override val currentCategory = MutableLiveData<ZMenuCategory>()
    override fun setEnabled(enabled: Boolean) {}
    private val enabledLD = MutableLiveData<Boolean>()
    override fun getEnabledLiveData(): LiveData<Boolean> = enabledLD
    private val voidEventLD = MutableLiveData<Void>()
    override fun getVoidEvent(): LiveData<Void> = voidEventLD
    override val enabledFlag = MutableLiveData<Boolean>()
    override fun onFooterClicked() {}
    override fun onCartUpdated() {}
    override fun onSearchText(text: String?) {}
    override fun isSearchActive(): Boolean = false
    override val selectedLiveData = MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>()
    override val setOfItems = HashSet<MenuItemData>()
    override val intLiveData = MutableLiveData<Int>()
    override fun setLoaderVisible(visible: Boolean) {}
    override fun isSearchEnabled(): Boolean = false
    override fun onFabRemoved(item: MenuFab.FabListData) {}
    override fun onBackPress() {}
    override val previousTitle: String = ""
    override val colorSearchConfig = MutableLiveData<SearchBottomSheetColorConfig>()
    override fun getSelectedIndex(): Int? = null
    override val fabButtonData = MutableLiveData<MenuFabButtonData>()
    override val quickNavStripData = MutableLiveData<BaseQuickNavStripData>()
    override fun onARButtonClicked(menuItemData: MenuItemData?) {}
    override fun onAccordionClicked(p0: Int, data: AccordionType2Data) {}
    override fun onItemViewed(menuItemData: MenuItemData) {}
    override fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData) {}
    override fun onOfferUnlockPopupShown(data: CustomAlertPopupData) {}
    override fun onRatingSelected(rating: Int, source: String?) {}
    override fun onRetryClicked() {}
    override val syncEvent = MutableLiveData<Void>()
    override fun onResumed() {}
    override val alertActionEvent = MutableLiveData<AlertActionData>()
    override fun onActionItemClicked(action: ActionItemData?) {}
    override fun onTextSubmitted(text: String) {}
    /**
     * Every call throws UnsupportedOperationException, so callers must not reach it through this
     * view model.
     */
    override fun getPairOfLists(): Pair<List<String>, UniversalRvData> = throw UnsupportedOperationException("no menu row pairs are built")
    override val updateMenuCheckout = MutableLiveData<Boolean>()
    override fun onStoriesChanged(storiesData: MenuStoriesData?) {}
    override val voidCommonsEvent = MutableLiveData<CommonsResult<Void>>()
    override fun onCollapsibleAdded(item: AddOnsCollapsibleData) {}
    /** One unit of [item] leaves the cart: from its last line, which goes once empty. */
    override fun removeItem(item: MenuItemData, position: Int, menuid: String) {
        // The unit comes off the item's last cart line. An item with no line in the cart returns
        // here, and nothing changes.
        val last = menuRepo.selectedItems[item.id]?.lastOrNull() ?: return
        cartRepo.removeItem(last, 1)
        // The unit is already removed, and a missing id or missing rows only skip the rail update.
        val id = item.id ?: return
        val list = rvItemsLiveData.value ?: return
        // The manager gets the quantity left after the removal, so it can decide whether the rail
        // stays.
        recommendationManager.removeRecommendations(menuCartRepository.getItemQuantity(id), id, RECOMMENDATION_SOURCE, list)
        // The same list is posted again so observers redraw after the manager's call.
        rvItemsLiveData.value = list
    }
    override fun onFabRemoved(item: MenuFab.FabListData, position: Int, root: Boolean) {}
    override fun onItemActionSelected(data: MenuItemData, action: ActionItemData?) {}
    override fun setNavigationVisible(show: Boolean, isManual: Boolean) {}
    private val mutableEventLD = MutableLiveData<Any>()
    override fun getMutableEvent(): MutableLiveData<*> = mutableEventLD
    override val customisationRemoveEvent = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    private val tabsLayoutEventLD = MutableLiveData<CommonsResult<MenuTabsLayoutUiData>>()
    override fun getTabsLayoutEvent(): LiveData<CommonsResult<MenuTabsLayoutUiData>> = tabsLayoutEventLD
    override val mutableCustomizationData = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    override val storiesLiveData = MutableLiveData<MenuStoriesData>()
    override fun onRecoverFlow() {}
    private val pairBooleanStringLD = MutableLiveData<Pair<Boolean, String>>()
    override fun getPairBooleanString(): LiveData<Pair<Boolean, String>> = pairBooleanStringLD
    override val dynamicCartCategory = MutableLiveData<DynamicCartCategoryData>()
    override fun onBlockersUpdated(blockers: List<BlockerItemData>?) {}
    override fun isCustomizationFlow(): Boolean = false
    override fun onClearAll() {}
    override fun onNameChanged(data: Pair<String, String>) {}
    override fun onTextChanged(text: String?) {}
    private val pairIntStringLD = MutableLiveData<Pair<Int, String>>()
    override fun getPairIntString(): LiveData<Pair<Int, String>> = pairIntStringLD
    override fun onPromoDetailsOpened(initModel: PromoDetailsFragment.InitModel) {}
    override fun onItemAdded(itemData: MenuItemData, orderItemData: OrderItem?, menuId: String?, isCustomized: Boolean, source: Int, categoryScrollId: String?, scrollToPosition: Boolean) {}
    override fun onAnyObject(data: Any?) {}
    override val reloadEvent = MutableLiveData<Void>()
    override val finishEvent = MutableLiveData<Void>()
    override fun getDisplayText(): String = ""
    override fun onNameChanged(name: String?) {}
    override fun onViewCleared() {}
    private val pairLD = MutableLiveData<Pair<String, String>>()
    override fun getPairLiveData(): LiveData<Pair<String, String>> = pairLD
    private val promoDetailsEventLD = MutableLiveData<CommonsResult<PromoDetailsFragment.InitModel>>()
    override fun getPromoDetailsEvent(): LiveData<CommonsResult<PromoDetailsFragment.InitModel>> = promoDetailsEventLD
    override val loaderVisibilityLD = MutableLiveData<Boolean>()
    private val videoEventLD = MutableLiveData<CommonsResult<Pair<BaseVideoData, PlaybackInfo>>>()
    override fun getVideoEvent(): LiveData<CommonsResult<Pair<BaseVideoData, PlaybackInfo>>> = videoEventLD
    override fun onPositionChanged(position: Int, value: String?) {}
    override val customisationRepeatEvent = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    override val subtitleLiveData = MutableLiveData<String>()
    private val menuItemLD = MutableLiveData<MenuItemData>()
    override fun getMenuItemLiveData(): LiveData<MenuItemData> = menuItemLD
    override val customisationOpenEvent = MutableLiveData<CommonsResult<CustomizationHelperData>>()
    override fun onSearchScrollToPosition() {}
    override val snippetData = MutableLiveData<SnippetResponseData>()
    /**
     * The same instance the presenter hands out. Because this function exists, the repository
     * property above needs its renamed JVM getter.
     */
    override fun getRepository(): MenuCartRepository = menuCartRepository
    /** The smart menu closed: where it was to scroll is dropped. */
    override fun resetSmartMenu() {
        // An empty list, not null, so observers get a value they can treat as no target.
        scrollToTargetEvent.value = ArrayList()
    }
    /** The screen closes with back: the cart is kept for the next visit. */
    override fun onMenuClosed() {
        // The cart is written to preferences under the per-restaurant key; the next start() reads
        // it back.
        saveCart()
    }
    override fun clearSelection() {}

    override fun onGoldActionButtonClicked(data: GoldActionData) {}

    /**
     * Read from the curator on each use; every filter method below forwards to it unchanged.
     */
    private val filterHelper get() = dataCurator.filterChecker
    override fun countFilteredItems(availableFilterList: List<FilterObject.FilterItem>, appliedFilterList: ArrayList<FilterObject.FilterItem>, checkAll: Boolean): Int =
        filterHelper.countFilteredItems(availableFilterList, appliedFilterList, checkAll)
    override fun trackFilterApplyEvent(outletId: String?, s: String, appliedFilterIDList: ArrayList<String>) = filterHelper.trackFilterApplyEvent(outletId, s, appliedFilterIDList)
    override fun trackFilterApply(appliedFilterIDList: ArrayList<String>, appliedFilterIDList1: ArrayList<String>, filterGroupNamesList: List<String>?, outletName: String?, filterID: String, isNovel: Boolean, s: String) =
        filterHelper.trackFilterApply(appliedFilterIDList, appliedFilterIDList1, filterGroupNamesList, outletName, filterID, isNovel, s)
    override fun trackFilterSelection(strings: List<String>, outletId: String?, appliedFilterIDList: ArrayList<String>, s: String) = filterHelper.trackFilterSelection(strings, outletId, appliedFilterIDList, s)
    override fun trackSearchFilter(outletId: String?, s: String) = filterHelper.trackSearchFilter(outletId, s)
    override fun trackFilterSource(source: String) = filterHelper.trackFilterSource(source)
    override fun trackFilterError(errorFilterDataNotFoundInit: String, source: String) = filterHelper.trackFilterError(errorFilterDataNotFoundInit, source)
    /**
     * Suspends as long as the checker does, so call it from a coroutine.
     */
    override suspend fun findRemovableFilterIds(allFilters: List<FilterObject.FilterItem>, currentSelectedFilters: List<FilterObject.FilterItem>): List<String> =
        filterHelper.findRemovableFilterIds(allFilters, currentSelectedFilters)
    /**
     * applyFilters calls this before rebuilding the rows, so the checker holds the new filters
     * when buildRows runs.
     */
    override fun refreshFilters(filterSections: List<FilterSections>?, menuAnalyticsEvents: MenuAnalyticsEvents?) = filterHelper.refreshFilters(filterSections, menuAnalyticsEvents)
    override fun trackSortingChange(availableFilterList: ArrayList<FilterObject.FilterItem>, appliedFilterList: ArrayList<FilterObject.FilterItem>, sortingType: FilterSortingType, source: String) =
        filterHelper.trackSortingChange(availableFilterList, appliedFilterList, sortingType, source)
    override fun isVisibleFilter(filterItem: FilterObject.FilterItem): Boolean = filterHelper.isVisibleFilter(filterItem)
    override fun isSearchSource(source: String?): Boolean = filterHelper.isSearchSource(source)

    companion object {
        /** The source the recommendation rail's rows are tracked under. */
        const val RECOMMENDATION_SOURCE = "menu"
    }

    /**
     * Builds the view model from the init model alone, so it gets the default MenuService and a
     * fresh shared state. MenuCartViewModelImpl's factory passes in an existing shared state
     * instead.
     */
    class Factory(private val initModel: MenuCartInitModel) : ViewModelProvider.Factory {
        /**
         * The requested modelClass is not checked: whatever class is asked for, this view model is
         * returned, cast unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuFragmentViewModelImpl(initModel) as T
    }
}
