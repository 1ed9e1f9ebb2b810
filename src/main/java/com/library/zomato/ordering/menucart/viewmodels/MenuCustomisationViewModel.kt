package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.curator.CustomisationCurator
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomizationViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The customisation sheet's view model: shows the item of [repository], keeps the quantity the
 * stepper asks for within the item's and the cart's limits, and puts the item in the cart of the
 * menu that [repository] reads from.
 */
open class MenuCustomisationViewModel(val repository: MenuCustomisationRepository) : ViewModel(),
    MenuCustomisationViewModelInterface {

    private val rvItems = MutableLiveData<List<UniversalRvData>>()
    private val expandSheet = MutableLiveData<Boolean>()
    private val dismissEvent = MutableLiveData<Boolean>()
    private val shareSuccessEvent = MutableLiveData<Boolean>()
    private val shareFailureEvent = MutableLiveData<Boolean>()
    private val checkoutConfigUpdate = MutableLiveData<Boolean>()
    private val outOfStockText = MutableLiveData<String?>()
    private val addButtonEnabled = MutableLiveData<Boolean>()
    private val stepperCount = MutableLiveData<Int>()
    private val errorMessage = MutableLiveData<String>()
    private val loadingState = MutableLiveData<Boolean>()
    private val quantity = MutableLiveData<Int>()
    private val incrementQuantityEvent = MutableLiveData<Boolean>()
    private val showToast = MutableLiveData<String>()
    private val bottomSnackBarData = MutableLiveData<CustomisationBottomSnackBarData?>()
    private val snackbarData = MutableLiveData<Pair<CustomisationSnackbar?, Boolean>>()
    private val loadCompleteEvent = MutableLiveData<Boolean>()

    private var smallHeaderData: MenuCustomisationSmallHeaderData? = null
    private var rendered = false
    private var favourite: Boolean? = null

    private val menuCartRepo: MenuCartRepo? get() = repository.menuRepo as? MenuCartRepo

    /** The sheet's repository, as its callers name it. */
    val repo: MenuCustomisationRepository get() = repository

    override fun getRvItems(): LiveData<List<UniversalRvData>> = rvItems
    override fun getExpandSheet(): LiveData<Boolean> = expandSheet
    override fun getDismissEvent(): LiveData<Boolean> = dismissEvent
    override fun getShareSuccessEvent(): LiveData<Boolean> = shareSuccessEvent
    override fun getShareFailureEvent(): LiveData<Boolean> = shareFailureEvent
    override fun getCheckoutConfigUpdate(): LiveData<Boolean> = checkoutConfigUpdate
    override fun getOutOfStockText(): LiveData<String?> = outOfStockText
    override fun getAddButtonEnabled(): LiveData<Boolean> = addButtonEnabled
    override fun getStepperCount(): LiveData<Int> = stepperCount
    override fun getErrorMessage(): LiveData<String> = errorMessage
    override fun getLoadingState(): LiveData<Boolean> = loadingState
    override fun getQuantity(): LiveData<Int> = quantity
    override fun getIncrementQuantityEvent(): LiveData<Boolean> = incrementQuantityEvent
    override fun getShowToast(): LiveData<String> = showToast
    override fun getBottomSnackBarData(): LiveData<CustomisationBottomSnackBarData?> = bottomSnackBarData
    override fun getSnackbarData(): LiveData<Pair<CustomisationSnackbar?, Boolean>> = snackbarData
    override fun getLoadCompleteEvent(): LiveData<Boolean> = loadCompleteEvent

    /** Shows the item: its header, whether it can be added, and the quantity asked for so far. */
    override fun initialize(retryCount: Int) {
        loadingState.value = true
        val item = repository.menuItem.value
        if (item == null) {
            errorMessage.value = ResourceUtils.getString(R.string.something_went_wrong_generic)
            loadingState.value = false
            return
        }
        smallHeaderData = MenuCustomisationSmallHeaderData(
            title = item.name,
            subtitle = item.menuName,
            state = if (item.bookmarkId.isNullOrEmpty()) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED,
            favButton = repository.getFavButton(),
            shareButton = repository.getShareButton(),
        )
        val available = item.isVisible
        outOfStockText.value = if (available) null else ResourceUtils.getString(R.string.customisation_out_of_stock)
        addButtonEnabled.value = available
        quantity.value = repository.quantity
        snackbarData.value = Pair(null, true)
        rvItems.value = listOf(MenuCustomisationHeaderData(repository, repository.customizationType)) +
            item.groups.orEmpty().flatMap { group -> group.items.map { CustomizationViewHolder.GroupData(it, group) } }
        loadingState.value = false
        loadCompleteEvent.value = true
    }

    override fun getCurrentItem(): ZMenuItem? = repository.menuItem.value
    override fun getBaseItem(): ZMenuItem? = repository.menuItem.value
    override fun getResId(): Int = menuCartRepo?.resId ?: 0
    fun getOrderType(): OrderType? = menuCartRepo?.initModel?.orderType
    override fun getSmallHeaderData(): MenuCustomisationSmallHeaderData? = smallHeaderData
    override fun isAddEnabled(): Boolean = repository.isAddEnabled
    override fun isVisible(): Boolean = getCurrentItem()?.isVisible == true
    override fun isTabsLoaded(): Boolean = rendered
    override fun isGroupsLoaded(): Boolean = rendered

    override fun onItemsUpdated() {
        checkoutConfigUpdate.value = true
    }

    override fun onItemsRendered() {
        rendered = true
    }

    override fun isItemFavorite(): Boolean = favourite ?: !getCurrentItem()?.bookmarkId.isNullOrEmpty()

    override fun setFavorite(isFavorite: Boolean) {
        favourite = isFavorite
        smallHeaderData?.state = if (isFavorite) ToggleState.STATE_MARKED else ToggleState.STATE_UNMARKED
    }

    /** Marks or unmarks the item on the server through the menu's shared model. */
    override fun toggleItemFavoriteState(state: ToggleState, itemId: String, disableInteractionBehaviour: Boolean?) {
        val wasFavourite = isItemFavorite()
        setFavorite(state == ToggleState.STATE_MARKED)
        (repository.menuRepo as? MenuCartSharedModelImpl)?.toggleItemFavoriteState(state, itemId, wasFavourite)
    }

    override fun updateQuantity(quantity: Int, source: Int, fromStepper: Boolean) {
        repository.quantity = quantity
        this.quantity.value = quantity
    }

    /**
     * Whether [count] (one more when [forIncrement]) passes the limit of [type]: "item" is the
     * item's own limit, "global" the units the whole cart may hold, the cart's units counted in.
     */
    override fun isMaxQuantityReached(count: Int, type: String, forIncrement: Boolean): Boolean {
        val asked = if (forIncrement) count + 1 else count
        return if (type == "global") {
            val inCart = menuCartRepo?.let { it.getCartItemCount(it.selectedItems) } ?: 0
            inCart + asked > MenuCustomisationRepository.MAX_CART_QUANTITY
        } else {
            asked > (getCurrentItem()?.maxQuantity ?: Int.MAX_VALUE)
        }
    }

    /** Puts [quantity] units of the item in the cart; false (sheet stays) when it can't be added. */
    override fun requestCheckout(quantity: Int): Boolean {
        val item = getCurrentItem() ?: return false
        if (addButtonEnabled.value != true || quantity < 1 || !repository.menuRepo.isSelectionValid()) return false
        // A group that needs more choices than were made keeps the item out of the cart.
        item.groups.orEmpty().firstOrNull { (groupSelections[it]?.size ?: 0) < it.min }?.let {
            showToast.value = ResourceUtils.getFormattedString(R.string.customisation_choose_group, it.name.orEmpty())
            return false
        }
        // The line carries each group with only its chosen items.
        val cItem = ZMenuItem(item, quantity, false).apply {
            groups = item.groups?.mapTo(ArrayList()) { group ->
                ZMenuGroup().apply { items.addAll(groupSelections[group].orEmpty().sorted().map { group.items[it] }) }
            }
        }
        repository.menuRepo.updateItemSelection(
            cItem, repository.index, 0, null, repository.customizationHelperData, null, emptyList()
        )
        return true
    }

    override fun onSheetDismissed(item: ZMenuItem?, reset: Boolean) {
        if (reset) repository.quantity = 1
    }

    /** The positions chosen in each customisation group of the sheet. */
    val groupSelections = HashMap<ZMenuGroup, MutableSet<Int>>()

    /** Each group's modifier configs by item id, as its checkbox clicks hand them in. */
    val groupItemConfigs = HashMap<ZMenuGroup, HashMap<String, ModifierItemConfigData>>()

    /**
     * A choice made in [group]: a radio button replaces the group's choice with [position], a
     * checkbox ticks [position] on or off. The sheet's checkout config is updated after.
     */
    fun selectInGroup(
        group: ZMenuGroup,
        position: Int,
        customizationMap: HashMap<String, ModifierItemConfigData>?,
        buttonType: CustomizationSelectionButtonType,
    ) {
        val chosen = groupSelections.getOrPut(group) { LinkedHashSet() }
        when (buttonType) {
            CustomizationSelectionButtonType.RADIOBUTTON -> {
                chosen.clear()
                chosen.add(position)
            }
            CustomizationSelectionButtonType.CHECKBOX -> if (!chosen.remove(position)) chosen.add(position)
        }
        if (customizationMap != null) groupItemConfigs[group] = customizationMap
        onItemsUpdated()
    }

    /** The item being customised, as it stands. */
    val menuItem: ZMenuItem? get() = getCurrentItem()
    /** The sheet's rows for the item: recommended snippets, a section per choice group, footers. */
    val recommendationsList = ArrayList<UniversalRvData>()

    /** Whether the sheet shows no add button (an item that can't be added); its list then ends in a footer. */
    val hideSubmitButton: Boolean get() = !repository.isAddEnabled

    /** The row of the last section that a pill row or a text field follows; null for none. */
    var derivedQuainExpand: Int? = null

    /** The row of the special-instructions field; null for none. */
    var derivedSpecialInstructionEt: Int? = null

    /** Starts the rows afresh for [item]: no rows and no choices made yet. */
    fun setupMenuItem(item: ZMenuItem) {
        recommendationsList.clear()
        groupSelections.clear()
        groupItemConfigs.clear()
        favourite = null
    }

    /** Builds the item's rows other than its sections, from the menu the repository reads. */
    val curator: CustomisationCurator get() = CustomisationCurator(repository.curatorModel)

    /** Adds the sheet's extra rows that the repository holds for the item. */
    fun addExtraSections() {
        repository.customisationItems?.let { recommendationsList.addAll(it) }
    }

    /** A section row for each of [item]'s choice groups. */
    fun addMenuItemSections(item: ZMenuItem) {
        item.groups.orEmpty().forEach { _ -> recommendationsList.add(MenuCustomisationSectionData()) }
    }

    /** Tells the sheet its rows changed, so the checkout button follows them. */
    fun refreshState() {
        onItemsUpdated()
    }
}
