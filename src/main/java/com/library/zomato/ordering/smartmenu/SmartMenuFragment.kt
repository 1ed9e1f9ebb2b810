/*
 * Shows a restaurant's menu items as a horizontal, snapping carousel over an AR camera scene or a
 * 3D viewer, and keeps the model on screen in step with the card that is shown. Menu rows from the
 * tab view model go through populateAdapterData into the carousel list, and positionMap links each
 * full-list row to a card. When a scroll settles, onItemIndexChanged points the shared
 * SmartMenuViewHelper state at that item's model, loads it, preloads up to two neighbours on each
 * side and highlights the menu header in the FAB. onAttach hides the host's cart views and saves
 * their visibility, and onDestroyView restores it.
 */
package com.library.zomato.ordering.smartmenu

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.init.ZCommonsInit
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.communicator.SmartMenuCartView
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuInteractionViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.smartmenu.gesture.GestureDetector2
import com.library.zomato.ordering.smartmenu.helpers.ArSupportChecker
import com.library.zomato.ordering.smartmenu.helpers.CameraPermissionHelper
import com.library.zomato.ordering.smartmenu.helpers.CustomRvSnapListener
import com.library.zomato.ordering.smartmenu.helpers.ItemIndexListener
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.library.zomato.ordering.smartmenu.helpers.ModelCustomCache
import com.library.zomato.ordering.smartmenu.views.SmartMenuItemVR
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.permissions.PermissionDialogData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.utils.ScreenshotObserver
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.android.mvvm.recyclerview.SmartMenuRvItemDecoration
import com.zomato.ui.android.utils.ImmersiveModeHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setHorizontalPadding
import com.zomato.ui.atomiclib.utils.smoothScrollTo
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.ar.node.ArModelNode
import io.github.sceneview.ar.node.PlacementMode
import io.github.sceneview.node.ModelNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A bottom-sheet fragment that also receives carousel index changes through ItemIndexListener,
 * from the snap scroll listener it registers on its own RecyclerView. It must be attached to a
 * MenuCartActivity for the host views to be hidden and restored, and to a
 * MenuFragment.MenuFragmentListener for visibility callbacks. Both are optional: every use goes
 * through a null-safe call.
 */
class SmartMenuFragment :
    BaseBottomSheetProviderFragment(),
    ItemIndexListener {
    private lateinit var rootView: View
    /**
     * Built only the first time openArMode runs, and kept for later switches so the AR scene is
     * paused rather than rebuilt.
     */
    private var arViewHelper: SmartMenuARViewHelper? = null
    /**
     * Built only the first time open3DMode runs. While AR is active it is paused, not released.
     */
    private var threeDViewHelper: SmartMenu3dViewHelper? = null
    /**
     * Points at whichever of the AR or 3D helpers was opened last. When it is null,
     * onItemIndexChanged leaves the shared model URL, scale and orientation unchanged.
     */
    var viewHelper: SmartMenuViewHelper? = null
    private var titleView: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var recyclerViewContainer: ViewGroup? = null
    var logoView: ZRoundedImageView? = null
    var arButton: ZTextView? = null
    var threeDButton: ZTextView? = null
    private var buttonContainer: LinearLayout? = null
    var adapter: UniversalAdapter? = null
    /**
     * Created in onViewCreated before restoreOpenMode runs, because both mode helpers receive it
     * in their constructors and preloadModel reads and writes through it.
     */
    private var modelCache: ModelCustomCache? = null
    var menuViewModel: MenuInteractionViewModel? = null
    var viewModel: MenuTabFragmentViewModelImpl? = null
    var animator: Animator? = null
    /**
     * The carousel index last passed to onItemIndexChanged. scheduleOnViewLayoutPostLayout replays
     * it once the view has been laid out.
     */
    var currentPosition: Int = 0

    /** Told once the smart menu's page is up (UiActionRunnable, case 5): the host, when it listens. */
    interface SmartMenuListener {
        fun onPageLoaded()
    }

    var smartMenuListener: SmartMenuListener? = null

    /**
     * Main-thread scope used to start model preloads. It is cancelled in onDestroy, which stops
     * any loads still running.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Snaps the horizontal list to one card at a time. CustomRvSnapListener reads it to work out
     * which card is centred.
     */
    private val pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()

    companion object {

        /** The floating button's look came: the FAB takes it (none leaves it as it is). */
        @JvmStatic
        fun handleFabButtonData(fragment: SmartMenuFragment, data: MenuFabButtonData?) {
            data ?: return
            fragment.getFab().setFabButtonData(data)
        }

        // Rebuilds the carousel from the full menu list. Only rows with a menu item that the repo
        // can resolve become cards. Each card is given its 1-based place in its category, the
        // category's AR item count, the category name and the AR page source. It ends by reporting
        // index 0, so the first card's model loads even when the list did not change length.
        // Example: rows [header, A, B, header, C], all resolvable, give positionMap {0:0, 1:0,
        // 2:1, 3:2, 4:2} and three cards.
        fun populateAdapterData(
            fragment: SmartMenuFragment,
            data: ArrayList<UniversalRvData>?,
        ) {
            val items = fragment.items
            items.clear()
            var itemPos = 0
            var prevCatId: String? = null
            var itemInCatIndex = 0
            // A null list is treated like an empty one: items stays cleared and the adapter ends
            // up empty.
            data?.forEachIndexed { index, item ->
                val menuItemData = MenuCartHelper.getMenuItemData(item)
                // Index in the full menu list -> index in the AR carousel
                fragment.positionMap[index] = itemPos
                // Rows for which getMenuItemData gives null still get a positionMap entry above.
                // That entry points at the next card's index, so scrolling to a header lands on
                // the item that follows it.
                if (menuItemData != null) {
                    val menuItem: ZMenuItem? = fragment.menuRepo?.getMenuItem(menuItemData.id)
                    val catId = menuItemData.categoryId
                    // The in-category counter resets whenever the category id changes from the
                    // previous item row. The counter rises even when the repo cannot resolve the
                    // item, so numbering counts unresolved items too. Example: categories X, X, Y
                    // give counters 1, 2, 1.
                    if (prevCatId == null ||
                        prevCatId != menuItemData.categoryId
                    ) {
                        prevCatId = menuItemData.categoryId
                        itemInCatIndex = 0
                    }

                    itemInCatIndex++

                    val categoryObject = fragment.menuRepo?.menuInfo
                        ?.getMenus()
                        ?.flatMap { it.categories }?.find { it.id == catId }

                    // The total shown with the card comes from the category object found across
                    // all menus by id. When no category matches, the card stores 0.
                    val itemCountInCategory = categoryObject?.itemCountAR
                    val menuName =
                        fragment.menuRepo?.menuInfo?.getMenus()?.find { it.id == menuItemData.menuId }?.name
                            ?: ""
                    // An item id that the repo cannot resolve adds no card and does not advance
                    // itemPos. Rows after it therefore map to the same card index.
                    if (menuItem != null) {
                        val tagData =
                            MenuCartUIHelper.getItemTagData(menuItem, fragment.menuRepo?.menuInfo?.foodTags, null)
                        val footerTagData =
                            MenuCartUIHelper.getItemFooterTagData(
                                menuItem,
                                fragment.menuRepo?.menuInfo?.foodTags,
                            )
                        val footerTags = menuItemData.footerTags
                        val currency = fragment.menuRepo?.menuInfo?.currency ?: ""
                        val count = menuItemData.count
                        val stepperEnabled = menuItemData.stepperEnabled
                        val showGoldAnimation =
                            fragment.menuRepo?.curatorModel
                                ?.shouldShowGoldAnimation() ?: false
                        val hasGoldState =
                            fragment.menuRepo?.curatorModel
                                ?.goldState != null
                        val position = menuItemData.rank
                        val menuId = menuItemData.menuId
                        val menuNameVal = menuItemData.menuName
                        val isHopeless =
                            fragment.menuRepo?.curatorModel
                                ?.isMenuHopeless ?: false
                        val categoryId = menuItemData.categoryId
                        val isRecommendedItem = menuItemData.isRecommendedItem
                        val minLines = menuItemData.minLines
                        val hasDetailScreen = menuItem.isHasDetailPage()
                        val containsFooterSlugs = menuItemData.containsFooterSlugs
                        val shouldAddBorder = menuItemData.shouldAddBorder
                        // The item counts as customizable when it has at least one group.
                        val isCustomizable = !ListUtils.isEmpty(menuItem.getGroups())

                        val arMenuItemData =
                            MenuItemData(
                                menuItem,
                                tagData,
                                footerTagData,
                                footerTags,
                                currency,
                                true,
                                count,
                                false,
                                stepperEnabled,
                                showGoldAnimation,
                                hasGoldState,
                                isHopeless,
                                position,
                                menuNameVal,
                                menuId,
                                menuName,
                                categoryId,
                                isRecommendedItem = isRecommendedItem,
                                minLines = minLines,
                                hasDetailPage = hasDetailScreen,
                                searchQuery = "",
                                isCustomizable = isCustomizable,
                                containsFooterSlugs = containsFooterSlugs,
                                shouldAddBorder = shouldAddBorder,
                                isItemDisabled = false,
                                pageSource = "ar_menu",
                            )
                        // These fields are set after construction because the constructor does not
                        // take them.
                        arMenuItemData.currentItemCategory = itemInCatIndex
                        arMenuItemData
                            .subCategoryName = fragment.getCategoryNameById(menuItemData.categoryId)
                        arMenuItemData.totalItemsInCategory = itemCountInCategory ?: 0

                        arMenuItemData.sourceForDishModification = "ar_menu"
                        arMenuItemData.sharingMetaData = menuItemData.sharingMetaData
                        arMenuItemData.shouldShowCardCount =
                            fragment.menuRepo
                                ?.menuInfo
                                ?.menuConfig
                                ?.arConfig
                                ?.arScreenConfig
                                ?.shouldShowCardCount

                        items.add(arMenuItemData)
                        // itemPos is advanced before the analytics call, so itemIndex is 1-based
                        // there. The first card reports 1.
                        itemPos++
                        MenuARAnalytics.trackEvent(
                            name = MenuARMetrics.EventName.EVENT_WINDOW_ITEM_PRESENT,
                            resId = fragment.menuRepo?.resId,
                            itemID = menuItemData.id,
                            categoryName = menuName,
                            subCategoryName =
                                fragment.getCategoryNameById(menuItemData.categoryId),
                            itemIndex = itemPos,
                        )
                    }
                }
            }
            // Both branches clear the adapter first. Only a non-empty list is added back, and the
            // view then scrolls to the first card after the next layout.
            if (items.isEmpty()) {
                fragment.adapter?.clearData()
            } else {
                fragment.adapter?.clearData()
                fragment.adapter?.addData(items)
                fragment.recyclerView?.let { runAfterLayout(it) { it.scrollToPosition(0) } }
            }
            // Always reports index 0 after a rebuild. With an empty list, onItemIndexChanged skips
            // the model work and highlights nothing.
            fragment.onItemIndexChanged(0)
        }

        /** The menu's rows came (MenuViewsObserver, type 2): the carousel is rebuilt from them. */
        @Suppress("UNCHECKED_CAST")
        fun handleMenuData(fragment: SmartMenuFragment, data: ArrayList<*>?) =
            populateAdapterData(fragment, data as ArrayList<UniversalRvData>?)

        /** The FAB's list came (LiveDataDispatcher, case 8): the FAB shows it; none leaves it as it is. */
        fun onFabDataChanged(data: MenuFabData?, fragment: SmartMenuFragment) {
            data?.let { setupFabList(it, fragment) }
        }

        // Wires the FAB to a MenuFabListener for this fragment and fills it with the given list. A
        // tap on the shadow view is forwarded as a tap on no item. The impression count is read
        // from the view model's current fabData, not from the argument, so it is null while that
        // LiveData has no value.
        fun setupFabList(
            fabListItem: MenuFabData,
            fragment: SmartMenuFragment,
        ) {
            val listener = MenuFabListener(fragment)

            val fabShadowView = fragment.getFabShadowView()
            fabShadowView.setOnClickListener {
                listener.onFabItemTapped(null)
            }
            fragment.getFab().setupView(listener)
            fragment.getFab().setItemCountType(3)
            val fabListLambda =
                { fab: MenuFab ->
                    fab.updateItems(fabListItem)
                }
            fabListLambda(fragment.getFab())
            val resId = fragment.menuRepo?.resId
            val items =
                fragment.viewModel
                    ?.fabData
                    ?.value
                    ?.items
                    ?.size
            MenuARAnalytics.trackEvent(
                name = MenuARMetrics.EventName.EVENT_AR_MENU_IMPRESSION,
                resId = resId,
                itemCount = items,
            )
        }

        // Applies the button styling from the view model's update event. A null value is passed on
        // to the FAB as it is, unlike handleFabButtonData, which ignores null.
        fun setupFabStyle(
            fragment: SmartMenuFragment,
            fabButtonData: MenuFabButtonData?,
        ) {
            val fabStyleLambda =
                { fab: MenuFab ->
                    fab.setFabButtonData(fabButtonData)
                }
            fabStyleLambda(fragment.getFab())
        }

        // Finds a row in the full menu list and scrolls the carousel to it, trying each match in
        // order. First it looks for a subcategory header whose id equals subCategorySlug. Failing
        // that, it looks for a menu header whose highlightId equals menuSlug, and from either
        // header it scrolls to the first item row after it. If no header matches, it looks for the
        // row matching both menuId and itemId when menuId is non-empty, and otherwise the row
        // matching itemId alone. If nothing matches, nothing happens.
        fun scrollToTarget(
            fragment: SmartMenuFragment,
            menuSlug: String?,
            subCategorySlug: String?,
            menuId: String?,
            itemId: String?,
        ) {
            // Stays null when the view model or its list is missing. indexOfFirst gives -1 when
            // the list exists but nothing matches, and both cases are treated as not found.
            var positionToScroll: Int? = null
            fragment.viewModel
                ?.universalRvData
                ?.value
                ?.let { dataList ->
                    positionToScroll =
                        dataList.indexOfFirst {
                            // A null slug matches nothing, so the search goes on to the menu-level
                            // lookup.
                            subCategorySlug != null &&
                                (
                                    (it is MenuCategoryHeaderData && it.id == subCategorySlug) ||
                                        (it is MenuExpandableCategoryHeaderData && it.id == subCategorySlug)
                                )
                        }
                }

            if (positionToScroll == null || positionToScroll == -1) {
                positionToScroll = null
                fragment.viewModel
                    ?.universalRvData
                    ?.value
                    ?.let { flattenedList ->
                        val menuIndex =
                            flattenedList.indexOfFirst {
                                menuSlug != null &&
                                    (
                                        (it is MenuHeaderData && it.highlightId == menuSlug) ||
                                            (it is MenuExpandableHeaderData && it.highlightId == menuSlug)
                                    )
                            }
                        positionToScroll = menuIndex
                    }
            }

            if (positionToScroll != null && positionToScroll != -1) {
                // Starts just past the header and stops at the first row with an item id.
                // scrollToPosition then turns that full-list index into a card index through
                // positionMap.
                for (index in (positionToScroll!! + 1) until (fragment.viewModel?.universalRvData?.value?.size ?: 0)) {
                    val item = fragment.viewModel?.universalRvData?.value?.get(index)
                    val menuItem = MenuCartHelper.getMenuItemData(item)
                    if (menuItem?.id != null) {
                        fragment.scrollToPosition(index)
                        break
                    }
                }
            } else if (!(TextUtils.isEmpty(menuId))) {
                positionToScroll = null
                fragment.viewModel
                    ?.universalRvData
                    ?.value
                    ?.let { dataList ->
                        positionToScroll =
                            dataList.indexOfFirst {
                                // Both ids must match. A null itemId therefore matches only rows
                                // whose item data has a null id.
                                MenuCartHelper.getMenuItemData(it)?.menuId ==
                                    menuId &&
                                    MenuCartHelper.getMenuItemData(it)?.id == itemId
                            }
                    }
                if (positionToScroll != null && positionToScroll != -1) {
                    fragment.scrollToPosition(positionToScroll!!)
                }
            } else if (!(TextUtils.isEmpty(itemId))) {
                positionToScroll = null
                fragment.viewModel
                    ?.universalRvData
                    ?.value
                    ?.let { dataList ->
                        positionToScroll =
                            dataList.indexOfFirst {
                                MenuCartHelper.getMenuItemData(it)?.id == itemId
                            }
                    }
                if (positionToScroll != null && positionToScroll != -1) {
                    fragment.scrollToPosition(positionToScroll!!)
                }
            }
        }
    }

    val handler = Handler(Looper.getMainLooper())
    private val modelDataMap = HashMap<String, ArrayList<Any?>>()
    private val items = ArrayList<MenuItemData>()
    private val positionMap = HashMap<Int, Int>()
    private val preloadedModels = HashMap<String, Boolean>()

    var communicator: SmartMenuCartView? = null
    private var menuFragmentListener: MenuFragment.MenuFragmentListener? = null
    var menuRepo: MenuCartRepo? = null

    private var savedPrimaryViewVisibility: Int? = null
    private var savedSecondaryViewVisibility: Int? = null
    private var savedTertiaryViewVisibility: Int? = null
    private var savedQuaternaryViewVisibility: Int? = null
    private var source: MenuARMetrics.Source = MenuARMetrics.Source.SOURCE_ITEM

    private val screenshotObserver =
        object : ScreenshotObserver() {
            override fun onScreenshotTaken(path: String) {
                MenuARAnalytics.trackEvent(
                    name = MenuARMetrics.EventName.EVENT_SCREENSHOT,
                    resId = menuRepo?.resId,
                    itemID = SmartMenuViewHelper.currentItemId,
                    categoryName = viewHelper?.categoryName,
                    subCategoryName = viewHelper?.subCategoryName,
                )
            }
        }

    /**
     * Runs when the carousel settles on a card, after every rebuild with index 0, and after layout
     * through scheduleOnViewLayoutPostLayout. An index outside items skips the model and analytics
     * work, but the menu header highlight still runs.
     */
    override fun onItemIndexChanged(newIndex: Int) {
        currentPosition = newIndex
        var savePrev: String? = null
        if (items.size > newIndex) {
            val id = items[newIndex].id
            val modelData = modelDataMap[id]
            // modelDataMap entries hold, in this order, the URL, the scale, the orientation, the
            // 3D orientation and the 3D scale, as filled in onViewCreated. A missing slot or a
            // value of the wrong type reads as null.
            val src = modelData?.let { getSafely(0, it) } as? String
            val scale = modelData?.let { getSafely(1, it) } as? Float
            val orientation = modelData?.let { getSafely(2, it) } as? Int
            // The model URL, scale, orientation and item id live in SmartMenuViewHelper's shared
            // state. They are written only while a mode helper exists, so before any mode is open
            // they keep their earlier values.
            if (viewHelper != null) {
                SmartMenuViewHelper.currentModelUrl = src
                SmartMenuViewHelper.currentModelScale = scale
                SmartMenuViewHelper.currentModelOrientation = orientation
            }
            viewHelper?.isModelPlaced = false
            if (viewHelper != null) {
                SmartMenuViewHelper.currentItemId = id
                items[newIndex].name
            }
            viewHelper?.categoryName = items[newIndex].categoryName
            viewHelper?.modelStatusMap?.put(id, 5)
            // The start time is stored under the current item id, so the helper can measure how
            // long this item's model takes to appear.
            viewHelper?.itemLoadStartTimeMap?.put(SmartMenuViewHelper.currentItemId, System.currentTimeMillis())
            viewHelper?.subCategoryName = getCategoryNameById(items[newIndex].categoryId)
            viewHelper?.defaultOrientation3d = modelDataMap[id]?.let { getSafely(3, it) } as? Int
            viewHelper?.defaultScale3d = modelDataMap[id]?.let { getSafely(4, it) } as? Float
            // Loads the model from the shared state written above, so the order matters: the
            // fields must be set before this call.
            viewHelper?.loadCurrentModel()
            // The first impression after the fragment is created carries the initial source,
            // SOURCE_ITEM. Every later one carries SOURCE_FAB, because source is overwritten right
            // after this call.
            MenuARAnalytics.trackEvent(
                name = MenuARMetrics.EventName.EVENT_WINDOW_ITEM_IMPRESSION,
                resId = menuRepo?.resId,
                itemID = if (viewHelper != null) SmartMenuViewHelper.currentItemId else null,
                categoryName = items[newIndex].categoryName,
                subCategoryName = viewHelper?.subCategoryName,
                itemIndex = newIndex + 1,
                impressedOn = source,
            )
            source = MenuARMetrics.Source.SOURCE_FAB
            // Preloads the current item and up to two neighbours on each side, as far as the list
            // reaches. Example: with five cards, index 0 preloads 0, 1 and 2, and index 4 preloads
            // 4, 3 and 2.
            if (newIndex >= 0 && newIndex < items.size) {
                preloadModel(src, id)
            }
            if ((newIndex + 1) < items.size) {
                val prev2NextId = items[newIndex + 1].id
                preloadModel(modelDataMap[prev2NextId]?.let { getSafely(0, it) as? String }, prev2NextId)
            }
            if ((newIndex - 1) >= 0) {
                val nextId = items[newIndex - 1].id
                preloadModel(modelDataMap[nextId]?.let { getSafely(0, it) as? String }, nextId)
            }
            if ((newIndex + 2) < items.size) {
                val prev2NextId = items[newIndex + 2].id
                preloadModel(modelDataMap[prev2NextId]?.let { getSafely(0, it) as? String }, prev2NextId)
            }
            if ((newIndex - 2) >= 0) {
                val nextId = items[newIndex - 2].id
                preloadModel(modelDataMap[nextId]?.let { getSafely(0, it) as? String }, nextId)
            }
        }
        // Walks the full menu list to find which menu header comes before the centred item.
        val newMap = viewModel?.universalRvData?.value
        if (newMap != null) {
            val hasData = viewModel?.universalRvData?.value.isNullOrEmpty().not()
            if (hasData && newIndex < items.size) {
                val values = viewModel?.universalRvData?.value!!
                savePrev = null
                var index = 0
                // Picks the menu header that precedes the currently shown item
                for (value in values) {
                    if (value is MenuHeaderData) {
                        savePrev = value.highlightId
                    } else if (value is MenuExpandableHeaderData) {
                        savePrev = value.highlightId
                    }
                    if (MenuCartHelper.isMenuItem(value)) {
                        val menuItem = MenuCartHelper.getMenuItemData(value)
                        if (items[newIndex].id == menuItem?.id) {
                            // The row's own positionMap entry must equal newIndex, so that an item
                            // appearing twice in the list resolves to the copy shown at this card.
                            // If nothing matches, the loop runs to the end and the last header
                            // seen is highlighted.
                            val scrollToPositionTarget = positionMap[index]
                            if (scrollToPositionTarget != null && newIndex == scrollToPositionTarget) {
                                break
                            }
                        }
                    }
                    index++
                }
            }
        }
        // Nothing is highlighted when the view model has no list, or when no header came before
        // the item.
        savePrev?.let {
            getFab().highlightItem(it)
        }
    }

    /**
     * Starts a background load for one model. It runs only when the URL is non-empty, has not been
     * started before, has an id, and is not already in the cache. The URL is marked as started
     * before the coroutine launches, so calls made while the load is running do not start it
     * again. On a cache hit, only the load time is tracked, with the cache as its source. Any
     * exception is logged, not thrown.
     */
    private fun preloadModel(
        modelUrl: String?,
        modelId: String?,
    ) {
        try {
            val modelLoadStartTime = (System.currentTimeMillis()).toInt()
            if (!TextUtils.isEmpty(modelUrl) &&
                modelUrl != null &&
                !preloadedModels.containsKey(modelUrl) &&
                modelId != null &&
                modelCache?.loadModel(modelUrl, modelId) == null
            ) {
                preloadedModels[modelUrl] = true
                scope.launch(Dispatchers.IO) {
                    // The loaded model is saved to the cache on the main handler, not on the IO
                    // thread where the callback may run. The tracked load time is the difference
                    // in milliseconds since this call began.
                    viewHelper?.loadModel(modelUrl) {
                        MenuARAnalytics.trackLoadingTime(
                            resId = menuRepo?.resId,
                            subType = modelId,
                            loadTime = (System.currentTimeMillis().toInt() - modelLoadStartTime),
                            modelSource = MenuARMetrics.ARModelSource.AR_MODEL_SOURCE_API,
                        )
                        handler.post {
                            modelCache?.saveModel(modelUrl, it, modelId)
                        }
                    }
                    // If no helper is set, the delay defaults to 12000 ms. When it expires, any
                    // messages tagged with this URL are removed from the main handler.
                    handler.postDelayed(
                        {
                            handler.removeCallbacksAndMessages(modelUrl)
                        },
                        viewHelper?.modelLoadTimeoutMs ?: 12000L,
                    )
                }
            } else {
                if (modelCache?.loadModel(modelUrl, modelId) != null) {
                    MenuARAnalytics.trackLoadingTime(
                        resId = menuRepo?.resId,
                        subType = modelId,
                        loadTime = (System.currentTimeMillis().toInt() - modelLoadStartTime),
                        modelSource = MenuARMetrics.ARModelSource.AR_MODEL_SOURCE_CACHE,
                    )
                }
            }
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }
    }

    @Suppress("ReturnCount")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated from the activity, so this requires the fragment to be attached.
        rootView =
            LayoutInflater
                .from(activity)
                .inflate(R.layout.fragment_smart_menu, container, false)
        titleView = rootView.findViewById(R.id.title)
        // The exit session is tracked before the back press is handed to the activity.
        rootView.findViewById<ZIconFontTextView?>(R.id.backButton)?.setOnClickListener {
            trackCartExit()
            requireActivity().onBackPressed()
        }
        // Draws a vertical gradient from 80% black at the top to transparent behind the top bar.
        rootView.findViewById<View>(R.id.top_gradient_view)?.apply {
            val shape = GradientDrawable()
            val colors =
                intArrayOf(
                    ResourceUtils.getColor(R.color.color_black_alpha_eighty),
                    ResourceUtils.getColor(R.color.color_transparent),
                )
            shape.shape = GradientDrawable.RECTANGLE
            shape.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape.colors = colors
            background = shape
        }
        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerViewContainer = rootView.findViewById(R.id.recycler_view_container)
        // Opens the system share chooser with the menu's share text, tagged with the smart_menu
        // source. The callback ignores the message it receives.
        rootView.findViewById<ZIconFontTextView?>(R.id.share_button)?.setOnClickListener {
            ShareHelper.launchShareChooser(
                ShareHelper().handleShareMenuCart(menuRepo, source = "smart_menu"),
                context,
                object : Function1<String, Unit> {
                    override fun invoke(shareMessage: String) {}
                },
            )
        }
        logoView = rootView.findViewById(R.id.zomato_logo)
        threeDButton = rootView.findViewById(R.id.threed_button)
        arButton = rootView.findViewById(R.id.ar_button)
        buttonContainer = rootView.findViewById(R.id.smart_menu_btn_container)
        return rootView
    }

    /**
     * Tears down in a fixed order. First it drops pending handler work, so no delayed full-screen
     * call or cache save runs after the view is gone. Then it resets the communicator, notifies
     * the listener, stops the scenes and the screenshot watchers, and marks the repo closed. Last,
     * it restores the host views whose visibility onAttach saved, before calling super.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        communicator?.resetViews()
        menuFragmentListener?.onSmartMenuVisibilityChanged(false)
        arViewHelper?.arSceneView?.i()
        threeDViewHelper?.sceneView?.i()
        screenshotObserver.fileObservers?.forEach { it.stopWatching() }
        menuRepo?.setSmartMenuFragmentOpen(false)
        menuFragmentListener?.onSmartMenuClosed()
        // The primary view is restored only when the communicator does not report it as locked. A
        // saved value of null means there was nothing to restore.
        if (communicator?.isPrimaryViewLocked() != true) {
            savedPrimaryViewVisibility?.let {
                ViewAnimatorUtils.animateVisibility(communicator?.getContainerView(), false)
                communicator?.getPrimaryView()?.visibility = it
            }
        }
        savedTertiaryViewVisibility?.let {
            ViewAnimatorUtils.animateVisibility(communicator?.getContainerView(), false)
            communicator?.getTertiaryView()?.visibility = it
        }
        savedQuaternaryViewVisibility?.let {
            ViewAnimatorUtils.animateVisibility(communicator?.getContainerView(), false)
            communicator?.getQuaternaryView()?.visibility = it
        }
        savedSecondaryViewVisibility?.let {
            ViewAnimatorUtils.animateVisibility(communicator?.getSecondaryView(), false)
            communicator?.getSecondaryView()?.visibility = it
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The repo and interaction view model are looked up through get. A missing repo leaves
        // every later repo-based step to run on null.
        super.onViewCreated(view, savedInstanceState)
        rootView.setOnClickListener(null)
        menuRepo = get(MenuCartRepo::class.java)
        menuRepo?.setSmartMenuFragmentOpen(true)
        // The tab view model is created with this fragment as its ViewModelStoreOwner, so it lives
        // as long as the fragment, not the activity.
        val vm = get(MenuInteractionViewModel::class.java)
        // The observers below are registered only when the repo provides a MenuInteractionViewModel.
        vm?.let { menuFragmentModel ->
            viewModel =
                ViewModelProvider(
                    this,
                    MenuTabFragmentViewModelImpl.Factory(
                        "menu_tab_o2_id",
                        menuFragmentModel,
                        MenuTrackingImpl,
                        "search",
                    ),
                ).get(MenuTabFragmentViewModelImpl::class.java)
        }
        // Every observer below is tied to viewLifecycleOwner, so observers stop when the view is
        // destroyed and are added again when it is recreated.
        menuViewModel = viewModel?.menuFragmentViewModel
        menuViewModel?.let { model ->
            viewModel?.universalRvData?.observe(
                viewLifecycleOwner,
                Observer { dataList ->
                    populateAdapterData(this, dataList as? ArrayList<UniversalRvData>)
                },
            )

            model.updateItemEvent.observe(
                viewLifecycleOwner,
                Observer { fabButtonData ->
                    setupFabStyle(this, fabButtonData as? MenuFabButtonData)
                },
            )

            viewModel?.fabData?.observe(viewLifecycleOwner) {
                setupFabList(it, this@SmartMenuFragment)
            }

            // The event list is read as subcategory slug, menu id and item id, and the remaining
            // entries are joined with "/" to form the menu slug. An empty list is ignored.
            model.scrollToTargetEvent.observe(
                viewLifecycleOwner,
                Observer { data ->
                    if (data.size > 0) {
                        scrollToTarget(
                            this,
                            data.subList(3, data.size).joinToString(separator = "/"),
                            data[0],
                            data[1],
                            data[2],
                        )
                    }
                },
            )

            // Replays the current index once the root view has been laid out, so the first model
            // loads after the carousel and helpers exist.
            scheduleOnViewLayoutPostLayout()
        }

        // Only menu items with AR model data get an entry. Items without it get no URL, so the
        // model state is set to null and preloading skips them.
        menuRepo?.menuMap?.forEach { (_, v) ->
            val item = v
            item.getArModelsData()?.let { data ->
                modelDataMap[item.getId()] =
                    arrayListOf(
                        data.getUrl(),
                        data.getDefaultScale(),
                        data.getDefaultOrientation(),
                        data.getDefaultOrientation3d(),
                        data.getDefaultScale3D(),
                    )
            }
        }

        titleView?.text = menuRepo?.restaurant?.name ?: ""

        // The logo is hidden only when the AR screen config asks for it. A missing config keeps it
        // visible.
        val shouldHideLogo =
            menuRepo?.menuInfo
                ?.menuConfig
                ?.arConfig
                ?.arScreenConfig
                ?.shouldHideLogo == true
        if (shouldHideLogo) {
            logoView?.visibility = View.GONE
        } else {
            logoView?.visibility = View.VISIBLE
        }

        modelCache =
            ModelCustomCache(activity, scope, if (viewHelper != null) SmartMenuViewHelper.currentModelUrl else null)
        // Reopens AR or 3D according to the saved preference and the camera permission. This runs
        // before the adapter is attached, so the chosen helper exists before the first index
        // change.
        restoreOpenMode()

        // The mode toggle is shown only when the repo allows 3D. Without it, the screen stays in
        // whatever mode restoreOpenMode chose.
        if (menuRepo?.shouldEnableThreeDSupport() == true) {

            buttonContainer?.visibility = View.VISIBLE
            setHorizontalPadding(dpToPx(12), 0, buttonContainer)

            setHorizontalPadding(dpToPx(8), 0, arButton)
            setHorizontalPadding(dpToPx(8), 0, threeDButton)

            arButton?.setOnClickListener(ArButtonClickListener(this))
            threeDButton?.setOnClickListener(ThreeDButtonClickListener(this))
        } else {
            buttonContainer?.visibility = View.GONE
        }

        adapter =
            UniversalAdapter(
                arrayListOf(
                    SmartMenuItemVR(ArMenuItemListener(this)),
                ),
            )

        recyclerView?.apply {
            layoutManager =
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
        }

        recyclerView?.adapter = adapter

        recyclerView?.let {
            val dimen12 = resources.getDimensionPixelSize(R.dimen.size_12)
            val dimen6 = resources.getDimensionPixelSize(R.dimen.size_6)
            it.addItemDecoration(
                SmartMenuRvItemDecoration(dimen12, dimen6),
            )
        }

        // The snap listener reports a new index only when scrolling goes idle, and it passes this
        // fragment as the ItemIndexListener.
        pagerSnapHelper.attachToRecyclerView(recyclerView)

        recyclerView?.run {
            pagerSnapHelper.attachToRecyclerView(this)
            addOnScrollListener(
                CustomRvSnapListener(
                    pagerSnapHelper,
                    CustomRvSnapListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@SmartMenuFragment,
                ),
            )
        }
        // Full screen is applied again 10 ms later. The pending post is removed if the view is
        // destroyed before it runs.
        handler.postDelayed(Runnable { setFullScreen(true) }, 10)

        // Battery is sent as a whole percentage, level divided by scale times 100. Example: level
        // 45 and scale 100 give 45. Any error while reading it sends null.
        MenuARAnalytics.trackSession(
            resId = menuRepo?.resId,
            batteryStatus =
                context?.run {
                    try {
                        val intFilter = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                        val level: Int = intFilter?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                        val scale: Int = intFilter?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

                        level.toFloat() / scale.toFloat() * 100
                    } catch (e: Throwable) {
                        CommonsLogger.logException(e)
                        null
                    }
                }?.toInt(),
            impressedOn = source,
            isArSupported = ArSupportChecker.isArSupported(),
        )
    }

    /**
     * Posting to the root view defers the call until after pending layout passes. This is why it
     * is used once the observers are in place.
     */
    fun scheduleOnViewLayoutPostLayout() {
        rootView.post { onItemIndexChanged(currentPosition) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Errors raised by the scene library are passed to the app's exception log instead of
        // going unreported.
        SceneErrorHandler.listener = { throwable: Throwable -> CommonsLogger.logException(throwable) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Takes the communicator, menu listener and page listener from the host activity when it
     * implements them. Before hiding the cart's primary, tertiary, quaternary and secondary views,
     * it saves their current visibility for onDestroyView. The primary view is saved as VISIBLE
     * whenever the listener says it should show, whatever its current state. Screenshot watching
     * starts here and stops in onDestroyView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MenuCartActivity) {
            communicator = context.smartMenuCartView
        }
        if (context is MenuFragment.MenuFragmentListener) {
            menuFragmentListener = context
        }
        smartMenuListener = context as? SmartMenuListener
        KeyboardHelper.hideKeyboard(activity)
        menuFragmentListener?.onSmartMenuVisibilityChanged(true)
        setFullScreen(true)
        menuFragmentListener?.setMenuButtonVisibility(false)
        savedPrimaryViewVisibility =
            if (menuFragmentListener?.shouldShowPrimaryView() == true) {
                View.VISIBLE
            } else {
                communicator?.getPrimaryView()?.visibility
            }

        communicator?.getPrimaryView()?.visibility = View.GONE
        communicator?.getHeaderView()?.visibility = View.GONE
        communicator?.getMenuButton()?.apply {
            setIcons(null, null)
            setButtonText("", false)
        }

        communicator?.getOverlayView()?.visibility = View.GONE
        communicator?.getHeaderView()?.visibility = View.GONE

        savedQuaternaryViewVisibility = communicator?.getQuaternaryView()?.visibility
        communicator?.getQuaternaryView()?.visibility = View.GONE

        savedTertiaryViewVisibility = communicator?.getTertiaryView()?.visibility
        communicator?.getTertiaryView()?.visibility = View.GONE
        savedSecondaryViewVisibility = communicator?.getSecondaryView()?.visibility
        communicator?.getSecondaryView()?.visibility = View.GONE
        screenshotObserver.fileObservers?.forEach { it.startWatching() }
        TooltipManager.dismissTooltip("AR_TOOLTIP_ID")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 1, AR opens if the camera permission is now granted. Otherwise a dialog
        // is shown for the first requested permission, and confirming or dismissing it falls back
        // to restoreOpenMode. If the permission is still missing, that opens 3D when it is
        // supported, or nothing.
        when (requestCode) {
            1 -> {
                if (CameraPermissionHelper.hasCameraPermission(activity)) {
                    openArMode()
                } else {
                    PermissionDialogHelper.showPermissionDialog(
                        activity?.let {
                            PermissionDialogData(
                                permissions[0],
                                it,
                            )
                        },
                        this,
                        requestCode,
                        object : PermissionDialogListener {
                            override fun onPositiveButtonClicked() {
                                restoreOpenMode()
                            }

                            override fun onDialogDismissed() {
                                restoreOpenMode()
                            }

                            override fun onRetryClicked() {
                            }

                            override fun onNegativeButtonClicked() {
                            }

                            override fun onDialogShown() {
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Entering full screen also makes the status bar transparent. Failures, such as calling this
     * while detached, are logged and otherwise ignored.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        try {
            if (isFullScreen) {
                ViewUtils.setTransparentStatusBar(requireActivity().window)
                ViewUtils.setStatusBarColor(requireActivity(), android.R.color.transparent)
                ImmersiveModeHelper.enterFullScreen(requireActivity())
            } else {
                ImmersiveModeHelper.exitFullScreen(requireActivity())
            }
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }
    }

    /**
     * Reports the exit with the battery level, worked out as in onViewCreated, before the fragment
     * loses its context.
     */
    override fun onDetach() {
        MenuARAnalytics.trackEvent(
            name = MenuARMetrics.EventName.EVENT_AR_SCREEN_EXIT,
            resId = menuRepo?.resId,
            batteryStatus =
                context?.run {
                    try {
                        val intFilter = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                        val level: Int = intFilter?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                        val scale: Int = intFilter?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

                        level.toFloat() / scale.toFloat() * 100
                    } catch (e: Throwable) {
                        CommonsLogger.logException(e)
                        null
                    }
                }?.toInt(),
        )
        super.onDetach()
    }

    /**
     * Both lookups need rootView, so they work only after onCreateView. getFab throws if the view
     * is missing or is not a MenuFab.
     */
    fun getFabShadowView() =
        rootView.findViewById<View>(R.id.smart_menu_layout_fab_shadow)

    fun getFab() =
        rootView.findViewById<View>(R.id.smart_menu_fab) as MenuFab

    /** Builds the carousel again from the tab's rows as they stand. */
    fun refreshPage() = populateAdapterData(this, viewModel?.universalRvData?.value)

    /** The smart menu's overlay, moved with the floating button over the cart bar. */
    val overlayView: View?
        get() = SmartMenuViewHelper.overlayView

    /**
     * Searches the categories of every menu for the first matching id. A missing category, or one
     * with an empty name, gives null.
     */
    fun getCategoryNameById(categoryId: String?): String? {
        val categoryObject =
            menuRepo
                ?.menuInfo
                ?.getMenus()
                ?.flatMap { menu -> menu.getCategories() }
                ?.firstOrNull { category -> category.id == categoryId }

        val categoryName = categoryObject?.getName()

        return if (categoryName.isNullOrEmpty()) null else categoryName
    }

    /**
     * position is an index in the full menu list. It is turned into a card index through
     * positionMap, and a position that was never mapped is ignored.
     */
    fun scrollToPosition(position: Int) {
        positionMap[position]?.let { adapterPosition ->
            recyclerView?.let {
                smoothScrollTo(
                    adapterPosition,
                    it,
                )
            }
        }
    }

    /**
     * Before logging a session with the cart source, it re-enters full screen and refreshes the
     * active helper.
     */
    fun trackCartExit() {
        setFullScreen(true)
        viewHelper?.refreshView()
        MenuARAnalytics.trackSession(
            resId = menuRepo?.resId,
            batteryStatus =
                context?.run {
                    try {
                        val intFilter = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                        val level: Int = intFilter?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                        val scale: Int = intFilter?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

                        level.toFloat() / scale.toFloat() * 100
                    } catch (e: Throwable) {
                        CommonsLogger.logException(e)
                        null
                    }
                }?.toInt(),
            impressedOn = MenuARMetrics.Source.SOURCE_CART,
            isArSupported = null,
        )
    }

    data class ScreenPosition(
        val x: Float,
        val y: Float,
    )
    /**
     * Saves AR as the preferred mode. The first call only builds the AR helper, a model node with
     * an empty URL for horizontal planes, frame forwarding and touch handling through a
     * GestureDetector2 whose rotate and drag sources drive the helper's node. Every call pauses
     * the 3D scene, refreshes AR, makes AR the active helper, swaps the button colours and hides
     * the overlay.
     */
    fun openArMode() {
        BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_AR")

        if (arViewHelper == null) {
            val helper =
                SmartMenuARViewHelper(
                    rootView,
                    activity,
                    menuRepo,
                    modelCache,
                    menuFragmentListener,
                )
            arViewHelper = helper
            val sceneView = helper.arSceneView
            sceneView.visibility = View.VISIBLE
            if (helper.modelNode == null) {
                val modelConfig = SmartMenuViewHelper.ModelConfig("", 1.0f, PlacementMode.PLANE_HORIZONTAL)
                val node = ArModelNode(modelConfig.placementMode, followHitPosition = true)
                node.I0 = false
                node.P0 = true
                node.J0 = false
                node.K0 = false
                node.Y = false
                node.g = helper.modelPosition
                node.n = helper.minScale
                node.o = helper.maxScale
                ModelNode.a0(node, modelConfig.modelUrl, Float3(y = -1.0f))
                node.G0 = { }
                node.U0 = { }
                node.w = { helper.onModelLoaded() }
                helper.modelNode = node
                io.github.sceneview.node.b_2.a_2.a(sceneView, node)
            }
            // Each AR frame is passed to the helper. The touch listener consumes every event, so
            // touches on the scene never reach views below it.
            sceneView.onArFrame = { arFrame -> helper.onArFrame(arFrame) }
            helper.gestureDetector = GestureDetector2(ResourceUtils.getDisplayMetrics())
            sceneView.setOnTouchListener { _, motionEvent ->
                helper.gestureDetector?.onTouchEvent(motionEvent)
                true
            }
            val rotateNode = helper.modelNode
            helper.gestureDetector?.rotateGestureSource?.addListener(ModelRotateListener(rotateNode, helper))
            val dragNode = helper.modelNode
            helper.gestureDetector?.dragGestureSource?.addListener(ModelDragListener(dragNode, helper, sceneView))
        }
        threeDViewHelper?.pause3dScene()

        arViewHelper?.refreshView()
        viewHelper = arViewHelper
        arButton?.setBackgroundColor(ResourceUtils.getColor(R.color.white))
        arButton?.setTextColor(ResourceUtils.getColor(R.color.black))
        threeDButton?.setBackground(null)
        threeDButton?.setTextColor(ResourceUtils.getColor(R.color.white))
        SmartMenuViewHelper.overlayView?.visibility = View.GONE
    }

    /**
     * The 3D counterpart of openArMode. It stores the 3D preference, builds the 3D helper and its
     * model node once, and adds pinch handling to rotate and drag. It then pauses the AR scene and
     * makes the 3D helper the active one.
     */
    fun open3DMode() {
        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_3D",
        )

        if (threeDViewHelper == null) {
            val helper =
                SmartMenu3dViewHelper(
                    rootView,
                    activity,
                    modelCache,
                    menuRepo,
                )
            threeDViewHelper = helper
            val sceneView = helper.sceneView
            if (helper.modelNode == null) {
                val modelConfig = SmartMenuViewHelper.ModelConfig("", 1.0f, PlacementMode.BEST_AVAILABLE)
                val node = ModelNode()
                node.j = false
                node.l = true
                node.m = false
                node.g = helper.modelPosition
                node.n = helper.minScale
                node.o = helper.maxScale
                ModelNode.a0(node, modelConfig.modelUrl, Float3(y = -0.5f))
                node.x = { helper.onModelLoaded() }
                helper.modelNode = node
                io.github.sceneview.node.b_2.a_2.a(sceneView, node)
            }
            helper.gestureDetector = GestureDetector2(ResourceUtils.getDisplayMetrics())
            sceneView.setOnTouchListener { _, motionEvent ->
                helper.gestureDetector?.onTouchEvent(motionEvent)
                true
            }
            val rotateNode = helper.modelNode
            helper.gestureDetector?.rotateGestureSource?.addListener(ModelRotateListener(rotateNode, helper))
            val dragNode = helper.modelNode
            helper.gestureDetector?.dragGestureSource?.addListener(ModelDragListener(dragNode, helper, sceneView))
            helper.gestureDetector?.pinchGestureSource?.addListener(ModelPinchListener(helper))
        }
        arViewHelper?.pauseArScene()
        threeDViewHelper?.refreshView()
        viewHelper = threeDViewHelper
        threeDButton?.setBackgroundColor(ResourceUtils.getColor(R.color.white))
        threeDButton?.setTextColor(ResourceUtils.getColor(R.color.black))
        arButton?.setBackground(null)
        arButton?.setTextColor(ResourceUtils.getColor(R.color.white))
        SmartMenuViewHelper.overlayView?.visibility = View.GONE
    }

    /**
     * Opens the mode saved in preferences. A saved AR mode needs the camera permission, or nothing
     * opens. A saved 3D mode falls back to AR, if the camera is allowed, when 3D is not supported.
     * With no saved mode, AR is tried first, then 3D. Example: a saved 3D mode with 3D disabled
     * and the camera granted opens AR.
     */
    fun restoreOpenMode() {
        val lastOpenMode =
            BasePreferencesManager.getString(
                "open_mode_smart_menu",
                "",
            )

        when (lastOpenMode) {
            "open_mode_smart_menu_AR" -> {
                if (CameraPermissionHelper.hasCameraPermission(activity)) {
                    openArMode()
                }
            }

            "open_mode_smart_menu_3D" -> {
                if (menuRepo?.shouldEnableThreeDSupport() == true) {
                    open3DMode()
                } else if (CameraPermissionHelper.hasCameraPermission(activity)) {
                    openArMode()
                }
            }

            else -> {
                if (CameraPermissionHelper.hasCameraPermission(activity)) {
                    openArMode()
                } else if (menuRepo?.shouldEnableThreeDSupport() == true) {
                    open3DMode()
                }
            }
        }
    }
    /**
     * When the FAB is expanded, the back press only collapses it and is reported as handled. If
     * the menu button is allowed, present and not highlighted, the button is shown again and no
     * exit is tracked. In every other case the exit session is tracked. Only the FAB case returns
     * true.
     */
    fun handleBackPress(): Boolean {
        // Return true if we handled the back press
        if (getFab().isExpanded()) {
            getFab().listener?.onFabItemTapped(null)
            return true
        }
        val listener = menuFragmentListener
        if (listener != null && !listener.isMenuButtonSuppressed()) {
            val menuButton = communicator?.getMenuButton()
            if (menuButton != null && !menuButton.isHighlighted) {
                menuFragmentListener?.setMenuButtonVisibility(true)
                return false
            }
        }
        trackCartExit()
        return false
    }

    /** The smart menu's items, in the order they show. */
    val menuItems: List<MenuItemData> get() = items

    /** Runs the smart menu's action items (its share button's, among others). */
    fun interface MenuActionListener {
        fun handleActionItem(actionItemData: ActionItemData)
    }

    /** By default the app's action handling runs them over the host activity. */
    var menuListener: MenuActionListener? = MenuActionListener { action ->
        activity?.let { ZCommonsInit.communicator.handleActionItemClick(action, it, context = it) }
    }
}
