/*
 * Merges seven listener and checker supertypes with the menu's own calls and observable streams
 * into one type, so one view model instance can be handed to every view holder, filter, pill and
 * gold listener that expects one of them. Input arrives through plain method calls. State and
 * one-off events go out through LiveData, SingleLiveEvent, StateFlow, SharedFlow and Channel
 * members that the implementation fills. The interface holds no state and fixes no call order, and
 * getMenuTracker is its only member with a body. Default arguments declared here apply to every
 * implementation, because Kotlin overrides cannot redeclare them.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuFilterSource
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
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
import com.library.zomato.ordering.menucart.views.MenuViewActions
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14ActionListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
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

/**
 * Because of these supertypes, an implementation is accepted wherever any of them is expected, and
 * a concrete one must also override every abstract member they declare.
 */
interface MenuInteractionViewModel : MenuViewActions, GoldActionListener, ViewHolderSupport.Listener, FilterV14ActionListener, RvHolderSupport.Listener, PillView.ActionListener, MenuFilterChecker {
    /**
     * Returns a non-null Int even for a null category, so a missing or unmatched category comes
     * back as whatever Int the implementation picks, never as null.
     */
    fun getCategoryPosition(category: ZMenuCategory?): Int
    fun onItemCustomised(itemData: MenuItemData, pair: OrderItem?)
    /**
     * Has the same AddedLinkedDishInfoModel type as linkedDishUpdatedLD, so observers tell added
     * dishes from updated ones only by which stream they subscribe to.
     */
    val linkedDishAddedLD: LiveData<AddedLinkedDishInfoModel>
    fun onStringEvent(value: String)
    fun onOrderItemSelected(orderItem: OrderItem?)
    fun onCollapsibleItemToggled(data: MenuCollapsibleItemData)
    fun onSheetClosed()
    /**
     * A LiveData of Void can only ever hold null, so it signals only that something happened; the
     * same holds for every other Void stream here.
     */
    val dismissEvent: LiveData<Void>
    fun onPendingAction(action: ActionItemData?)
    fun getCartOrderItemData(orderItem: OrderItem): CartOrderItemData
    val scrollEvent: LiveData<Void>
    fun getOpenAddOnRecommendationModel(): OpenAddOnRecommendationModel
    fun getFabListLiveData(): LiveData<Pair<MenuFab.FabListData, String>>
    fun getStepperPayloadLiveData(): LiveData<StepperPayload>
    /**
     * LiveData hands the same ArrayList instance to every observer, so an observer that edits the
     * list changes it for all the others.
     */
    val rvItemsLiveData: LiveData<ArrayList<UniversalRvData>>
    fun setVisible(visible: Boolean)
    val refreshEvent: LiveData<Void>
    fun onPromoDetailsClosed()

    /**
     * @return a pair of tab's id and a boolean to tell whether to perform a refresh call
     */
    val selectedTabLiveData: LiveData<Pair<HashMap<String, CallServerStateData>, String>>
    val linkedDishUpdatedLD: LiveData<AddedLinkedDishInfoModel>
    /**
     * Shares its exact type with customisationEvent, customisationData, customisationAddEvent,
     * customisationRemoveEvent, customisationRepeatEvent and customisationOpenEvent, so the
     * compiler cannot catch an observer attached to the wrong one.
     */
    val customisationHelperEvent: LiveData<CommonsResult<CustomizationHelperData>>
    /**
     * The Pair<String, Restaurant> payload is the same type that onPairChanged takes, while
     * restaurantEvent carries a Restaurant alone.
     */
    val restaurantPairEvent: LiveData<CommonsResult<Pair<String, Restaurant>>>
    fun hasPendingUpdate(): Boolean
    fun onSectionClicked(id: String?)
    fun onCartRefresh()
    fun hasItems(): Boolean
    fun onCategorySelected(category: ZMenuCategory?)
    fun onFilterItemSelected(item: FilterObject.FilterItem?)
    /**
     * Both the tab snippet and the chosen item are nullable, so an implementation has to cope with
     * either one arriving as null.
     */
    fun onTabSnippetItemSelected(
        data: BaseTabSnippet?,
        item: BaseTabSnippetItem?
    )
    fun onStoriesClosed()
    /**
     * Returns the concrete SingleLiveEvent type rather than LiveData, as getAnimationEvent,
     * getToggleEvent, getClearEvent and searchCloseEvent also do.
     */
    fun getSearchEvent(): SingleLiveEvent<Void>
    fun onStarted()
    fun getItemCountLiveData(): LiveData<CommonsResult<Int>>
    val initModelEvent: LiveData<CommonsResult<GoldPlanBottomSheetFragment.InitModel>>
    fun onKeyChanged(key: String)
    fun getAnalyticsEvents(): MenuAnalyticsEvents?
    fun getZMenuLiveData(): LiveData<ZMenu>
    fun getTextEvent(): LiveData<CommonsResult<String>>
    /**
     * Receives the whole fab list as a List, here named iterator, together with a nullable menu id
     * and stepper data that may also be null.
     */
    fun onFabSubmitted(
        iterator: List<MenuFab.FabListData>,
        menuId: String?,
        skipRefresh: Boolean,
        stepperData: TabSnippetType5Data?
    )
    /**
     * A coroutine Channel gives each sent element to exactly one receiver, so two receivers would
     * split the rail data between them; onCategoriesLoaded takes this same element type.
     */
    fun subcategoryRailChannel(): kotlinx.coroutines.channels.Channel<MenuSubcategoryRailData>
    val universalRvLiveData: LiveData<UniversalRvData>
    /**
     * Both the tab id and the result may be null, so callers must handle the case where no tab is
     * found.
     */
    fun getSelectedTabData(tabId: String?): ZMenuTab?
    val isEmptyState: Boolean

    /**
     * boolean-0 tells whether to show online delivery message
     * boolean-1 tells whether to show rating info
     * boolean-2 tells whether to show promotions
     * */
    fun onSyncRequested(
        tabId: String?,
        catSelect: Boolean,
        updateToolbar: Boolean
    )
    /**
     * The star projection lets callers read values only as Any? and never set one, since setValue
     * then takes Nothing; getMutableEvent is typed the same way.
     */
    fun getSharedMutable(): MutableLiveData<*>
    fun getAnimationEvent(): SingleLiveEvent<AnimationData>
    val fabDataLiveData: LiveData<MenuFabData>
    /**
     * Both the action and the returned sheet model may be null, so callers must handle getting no
     * model back.
     */
    fun getOfferSelectionModel(action: ActionData?): OfferItemSelectionSheetModel?
    /** The offer item selection the menu was last asked to open; its observer shows the sheet. */
    fun getOfferSelectionAction(): LiveData<ActionData>
    fun refreshMenuInfo()
    fun getAppliedFilterText(): String?
    fun getClearEvent(): SingleLiveEvent<Void>
    fun getTitleText(): String
    fun onBottomSheetRequested(data: GenericBottomSheetData)
    val universalRvItem: LiveData<UniversalRvData>
    fun onBackFlow()
    fun getButtonLiveData(): LiveData<ButtonData>
    /**
     * A StateFlow always has a current Boolean that new collectors receive at once, and setting a
     * value equal to the current one emits nothing, so repeating the same value notifies no
     * collector.
     */
    val sortFlow: kotlinx.coroutines.flow.StateFlow<Boolean>
    /**
     * Nullable, so an unset level reads as null, while onLevelChanged only takes a non-null Int.
     */
    val currentLevelOfPV: Int?
    fun getPageAnalyticsEvents(): MenuAnalyticsEvents?
    fun onResumeSync()
    fun isFilterActive(): Boolean
    fun onPositionToggled(pair: Pair<Int, Boolean>)
    fun onCustomizationDismissed(action: ActionItemData)
    val customizationTextEvent: LiveData<CommonsResult<Pair<String, Boolean>>>
    /**
     * The updated item may be null, but the tab id may not, so callers must always supply a tab
     * id.
     */
    fun onCustomizationUpdated(updatedItem: MenuItemData?, tabId: String)
    val textDataLiveData: LiveData<TextData>
    val goldActionEvent: LiveData<CommonsResult<GoldActionWithTrackingData>>
    /**
     * Accepts any value, null included, so the implementation must test the runtime type itself;
     * onAnyObject is untyped in the same way.
     */
    fun onAnyValue(value: Any?)
    fun onSearchLabel(text: String?)
    fun onCategoriesLoaded(categoriesData: MenuSubcategoryRailData)
    fun isFlowActive(): Boolean
    val customisationEvent: LiveData<CommonsResult<CustomizationHelperData>>
    val alertPopupEvent: LiveData<CommonsResult<CustomAlertPopupData>>
    val restaurantEvent: LiveData<CommonsResult<Restaurant>>
    val maxQuantityPayload: LiveData<MenuItemMaxQuantityAllowedPayload>
    /**
     * The key, the list and the result are all nullable and star-projected, so callers get untyped
     * elements that must be cast, and they must handle a null result.
     */
    fun findItemPair(key: String?, list: List<*>?): Pair<*, *>?
    val customisationData: LiveData<CommonsResult<CustomizationHelperData>>
    /**
     * Exposed as MutableLiveData, so any holder of the interface can set the bookmark value
     * directly, and setValue must then run on the main thread.
     */
    fun getBookmarkLiveData(): MutableLiveData<Boolean>
    fun onReset()
    fun onActionSelected(action: ActionData?, menuId: String?)
    fun onRefreshPageData(data: MenuRefreshPageData?)
    fun getFilterSource(): MenuFilterSource
    /**
     * getPairLiveData has this same Pair<String, String> type, and one overload of onNameChanged
     * takes it.
     */
    val pairStrings: LiveData<Pair<String, String>>
    fun getGoldElementLiveData(): LiveData<GoldElementData>
    fun getDataCurator(): MenuDataCurator
    val stringLiveData: LiveData<String>
    fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, item: QuickNavOrderItemData?)
    fun onHeaderAdded(holder: Context)

    /**
     * Called from customization screen
     */
    fun addItem(item: MenuItemData, orderItem: OrderItem?, position: Int, menuid: String)

    /**
     * Adds [item] from a page outside the menu list (the AR menu): [menuContext] is the menu's
     * context ([getMenuContext]), [source] the page ("ar_menu").
     */
    fun addItem(item: MenuItemData, orderItem: OrderItem?, menuContext: String?, isCustomised: Boolean, position: Int, source: String)

    /** The menu's context (the tab it shows) that adds from outside the list carry. */
    fun getMenuContext(): String?

    /**
     * Where the smart menu scrolls to: the subcategory slug, the menu id and the item id, then the
     * menu slug's parts.
     */
    val scrollToTargetEvent: LiveData<ArrayList<String>>
    fun onFabItemChanged(item: MenuFab.FabListData, position: Int)
    val customisationAddEvent: LiveData<CommonsResult<CustomizationHelperData>>
    fun getBooleanLiveData(): LiveData<Boolean>
    val backPressEvent: LiveData<Void>
    fun onCategoryHeaderAdded(item: MenuCategoryHeaderData?)
    fun getMessageEvent(): LiveData<CommonsResult<String>>
    /**
     * Pairs a String first and an Int second, the reverse of getPairIntString, so observers of the
     * two read their components in opposite order.
     */
    fun getPairEvent(): LiveData<Pair<String, Int>>
    fun onSectionLabel(text: String)
    /**
     * Both defaults are inherited by every implementation, so the bare call onSwitchChanged()
     * passes isChecked as true and forced as false.
     */
    fun onSwitchChanged(isChecked: Boolean = true, forced: Boolean = false)
    fun getActionEvent(): LiveData<ActionData>
    val isCartEmpty: Boolean
    fun checkAndUpdateBookmarkState(data: ToggleButtonData?, customItemId: String): Boolean
    val titleLiveData: LiveData<String>
    fun getColorConfig(): LiveData<MenuColorConfig>
    /**
     * Exposed as MutableLiveData holding a View; LiveData keeps its last value, so that View stays
     * referenced until another pair is set.
     */
    val viewPairLiveData: MutableLiveData<Pair<String, View>>
    fun onTitleChanged(value: String?)
    /**
     * A SharedFlow has no required current value, so whether a late collector sees earlier actions
     * depends on the replay the implementation sets; actionItemEvent carries the same type wrapped
     * in CommonsResult.
     */
    val actionItemFlow: kotlinx.coroutines.flow.SharedFlow<ActionItemData>
    val menuCheckoutButtonData: LiveData<MenuCheckoutButtonData>
    val actionItemEvent: LiveData<CommonsResult<ActionItemData>>
    fun onPairChanged(pair: Pair<String, Restaurant>)
    fun onLevelChanged(newLevel: Int)
    fun getToggleEvent(): SingleLiveEvent<Boolean>
    val restaurantLiveData: LiveData<RatingSnippetType1Payload>
    fun onScrollTo(data: MenuSearchScrollToAction?)
    val fabItemSelectedLD: LiveData<Pair<MenuFab.FabListData, String>>
    /**
     * Returns Boolean?, so there are three outcomes: true, false and null.
     */
    fun isExpanded(): Boolean?
    fun onSearchReset()
    val searchCloseEvent: SingleLiveEvent<Void>
    fun getSnackBarData(): LiveData<OfferSnackBarData>
    fun onFabUpdated(item: MenuFab.FabListData, position: Int)
    /**
     * A plain mutable ArrayList, so any holder of the interface can change the list in place.
     */
    val itemsList: ArrayList<UniversalRvData>
    val addOrRemoveItemFromFavCategory: LiveData<FavoriteCategoryData>
    val bottomButtonLD: LiveData<BottomButtons>
    val loadCachedCart: LiveData<CommonsResult<Void>>
    val openIndividualPhotoEvent: LiveData<CommonsResult<Bundle>>
    val overlayLD: LiveData<NitroOverlayData>
    val searchBarData: LiveData<SearchBarData>
    fun getToastEvent(): LiveData<CommonsResult<String>>
    /**
     * Typed as Any, so observers must check the runtime type of each value before they use it.
     */
    val updateItemEvent: LiveData<Any>
    val updateMenuCheckoutLD: LiveData<Boolean>
    val statusEvent: LiveData<CommonsResult<Resource.Status>>
    fun onFlushed()
    val goldUnlockPopupEvent: LiveData<CommonsResult<GoldUnlockPopupData>>
    val isBookmarked: Boolean
    fun getScheduleEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleResult>>
    val currentCategory: LiveData<ZMenuCategory>
    fun setEnabled(enabled: Boolean)
    fun getEnabledLiveData(): LiveData<Boolean>
    fun getVoidEvent(): LiveData<Void>
    val enabledFlag: LiveData<Boolean>
    fun onFooterClicked()
    fun onCartUpdated()
    fun onSearchText(text: String?)
    fun isSearchActive(): Boolean
    val selectedLiveData: LiveData<Pair<ActionItemData, OfferSnackBarData>>
    /**
     * HashSet membership uses MenuItemData's equals and hashCode, so an item whose hash-relevant
     * fields change after it is added may no longer be found or removed.
     */
    val setOfItems: HashSet<MenuItemData>
    val intLiveData: LiveData<Int>
    fun setLoaderVisible(visible: Boolean)
    fun isSearchEnabled(): Boolean
    fun onFabRemoved(item: MenuFab.FabListData)
    fun onBackPress()
    val previousTitle: String
    val colorSearchConfig: LiveData<SearchBottomSheetColorConfig>
    fun getSelectedIndex(): Int?
    val fabButtonData: LiveData<MenuFabButtonData>
    val quickNavStripData: LiveData<BaseQuickNavStripData>
    fun onARButtonClicked(menuItemData: MenuItemData?)
    fun onAccordionClicked(p0: Int, data: AccordionType2Data)
    fun onItemViewed(menuItemData: MenuItemData)
    fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData)
    fun onOfferUnlockPopupShown(data: CustomAlertPopupData)
    /**
     * The rating is a plain Int with no range in its type, so any bounds check falls to the
     * implementation; the source may be null.
     */
    fun onRatingSelected(rating: Int, source: String?)
    fun onRetryClicked()
    val syncEvent: LiveData<Void>
    fun onResumed()
    val alertActionEvent: LiveData<AlertActionData>
    fun onActionItemClicked(action: ActionItemData?)
    fun onTextSubmitted(text: String)
    /**
     * Only the first component is a list, of Strings; the second is a single UniversalRvData.
     */
    fun getPairOfLists(): Pair<List<String>, UniversalRvData>
    val updateMenuCheckout: LiveData<Boolean>
    fun onStoriesChanged(storiesData: MenuStoriesData?)
    val voidCommonsEvent: LiveData<CommonsResult<Void>>
    fun onCollapsibleAdded(item: AddOnsCollapsibleData)
    fun removeItem(item: MenuItemData, position: Int, menuid: String)
    /**
     * Overloads the one-argument onFabRemoved: a call with only the item picks that one, and a
     * call that also passes a position and root picks this one.
     */
    fun onFabRemoved(item: MenuFab.FabListData, position: Int, root: Boolean)
    fun onItemActionSelected(data: MenuItemData, action: ActionItemData?)
    /**
     * The defaults bind every implementation, so setNavigationVisible() means show is true and
     * isManual is false.
     */
    fun setNavigationVisible(show: Boolean = true, isManual: Boolean = false)
    fun getMutableEvent(): MutableLiveData<*>
    val customisationRemoveEvent: LiveData<CommonsResult<CustomizationHelperData>>
    fun getTabsLayoutEvent(): LiveData<CommonsResult<MenuTabsLayoutUiData>>
    /**
     * Unlike the other customisation streams, this one is MutableLiveData, so any holder can set
     * its value, on the main thread when it uses setValue.
     */
    val mutableCustomizationData: MutableLiveData<CommonsResult<CustomizationHelperData>>
    val storiesLiveData: LiveData<MenuStoriesData>
    fun onRecoverFlow()
    fun getPairBooleanString(): LiveData<Pair<Boolean, String>>
    /**
     * Carries the DynamicCartCategoryData type that CartCategoryUpdateTask builds from a title, an
     * added flag and a count.
     */
    val dynamicCartCategory: LiveData<DynamicCartCategoryData>
    fun onBlockersUpdated(blockers: List<BlockerItemData>?)
    fun isCustomizationFlow(): Boolean
    fun onClearAll()
    /**
     * Overloaded with the String? version below; a plain String or a null argument resolves to
     * that one, because this one only takes a non-null Pair<String, String>.
     */
    fun onNameChanged(data: Pair<String, String>)
    fun onTextChanged(text: String?)
    fun getPairIntString(): LiveData<Pair<Int, String>>
    fun onPromoDetailsOpened(initModel: PromoDetailsFragment.InitModel)
    /**
     * menuId and isCustomized have no defaults and follow the defaulted orderItemData, so a caller
     * that omits orderItemData must name the later arguments, e.g. onItemAdded(item, menuId = id,
     * isCustomized = false).
     */
    fun onItemAdded(
        itemData: MenuItemData,
        orderItemData: OrderItem? = null,
        menuId: String?,
        isCustomized: Boolean,
        source: Int = 0,
        categoryScrollId: String? = null,
        scrollToPosition: Boolean = false
    )
    fun onAnyObject(data: Any?)
    val reloadEvent: LiveData<Void>
    val finishEvent: LiveData<Void>
    fun getDisplayText(): String
    fun onNameChanged(name: String?)
    fun onViewCleared()
    fun getPairLiveData(): LiveData<Pair<String, String>>
    fun getPromoDetailsEvent(): LiveData<CommonsResult<PromoDetailsFragment.InitModel>>
    val loaderVisibilityLD: LiveData<Boolean>
    fun getVideoEvent(): LiveData<CommonsResult<Pair<BaseVideoData, PlaybackInfo>>>
    /**
     * The position is non-null, but its String value may be null.
     */
    fun onPositionChanged(position: Int, value: String?)
    val customisationRepeatEvent: LiveData<CommonsResult<CustomizationHelperData>>
    val subtitleLiveData: LiveData<String>
    fun getMenuItemLiveData(): LiveData<MenuItemData>
    val customisationOpenEvent: LiveData<CommonsResult<CustomizationHelperData>>
    fun onSearchScrollToPosition()
    val snippetData: LiveData<SnippetResponseData>
    /**
     * Declared non-null, so callers can use the repository without a null check.
     */
    fun getRepository(): MenuCartRepository

    /** Drops the smart menu's state (its scene and selection). */
    fun resetSmartMenu()

    /** Told when the menu screen closes with back. */
    fun onMenuClosed()

    /** The menu's tracker. */
    fun getMenuTracker(): MenuTrackingImpl? = MenuTrackingImpl
    /** Drops the items picked on the menu's search. */
    fun clearSelection()
}
