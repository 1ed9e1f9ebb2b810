/*
 * Inserts a rail of recommended items below a menu item in a paginated menu list, removes it again
 * when that item leaves the cart, and re-inserts it on refresh. It works on a per-item map of
 * recommendation configs whose isAdded flag records whether the rail is currently shown. It reads
 * all data through a repository taken from a weakly held presenter. Each insert or removal is
 * reported to the presenter's recommended-item scroll LiveData, along with tracking events.
 * removeRecommendations and refreshRecommendations both decide through shouldShowRecommendation
 * and findRecommendationIndex whether to call showRecommendations again.
 */
package com.library.zomato.ordering.menucart.recommendation

import com.application.zomato.R
import com.library.zomato.commonskit.toJsonString
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.FowRailTrackItem
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartPresenter
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import java.lang.ref.WeakReference

class MenuRecommendationManager(
    menuFragmentViewModel: WeakReference<MenuCartPresenter>,
    private val dataCurator: MenuDataCurator,
) {
    // keeps track of the expandable header above the item that got recommendations
    var expandableHeaderId: String? = null
    /**
     * Keyed by item id; each config carries its category id, its recommended item ids and the
     * isAdded flag. The map is handed to the curator when rows are built, and within this class
     * entries are only updated or removed.
     */
    private val recommendationConfigs = HashMap<String, RecommendationConfig>()
    private val viewModelRef = menuFragmentViewModel
    private var enabled = true
    /**
     * Read fresh on every access through the weak presenter reference. Once the presenter is gone
     * this is null and most steps below turn into no-ops.
     */
    val menuRepository: MenuCartRepository?
        get() = viewModelRef.get()?.getRepository()

    /**
     * Builds recommendation rows for the item at index and, when the curator returns any, tracks
     * them, marks the config as added and publishes scroll events. The two rows right after the
     * pivot are then treated as the inserted recommendation rows.
     */
    fun showRecommendations(paginatedMenuList: ArrayList<UniversalRvData>?, itemId: String, index: Int,
                            isInitialAdd: Boolean, isEnableBringToLeft: Boolean, source: String,
    ) {
        val selectedItems = menuRepository?.selectedItems
        // Counts selected entries across the whole cart, not just for this item, so any non-empty
        // cart passes.
        val size = selectedItems?.entries?.size ?: 0
        // If there are no selected items then no need to show any recommendation.
        if (size > 0) {
            // Falls back to an empty string when the item is not in the menu map, and that value
            // still goes to the allowed-id and variant lookups.
            val menuId = menuRepository?.menuMap?.get(itemId)?.nameSlug ?: ""
            // check to avoid finding recommendation beyond paginated list index range
            if (paginatedMenuList != null &&
                (index < paginatedMenuList.size)
            ) {
                val allowedIds = menuRepository?.getAllowedItemIds(itemId, menuId)
                menuRepository?.let { repository ->
                    val isCategoryRail = MenuCartUIHelper.isCategoryRailAt(index, paginatedMenuList)
                    val curatorModel = repository.curatorModel
                    val menuMap = repository.menuMap
                    val isGoldActive = repository.isGoldApplied
                    val variantId = menuRepository?.getVariantId(itemId, menuId)
                    // With a variant id, the variant id becomes the title text while keeping the
                    // configured title's color and font; without one, the configured title is used
                    // as is.
                    val title = if (variantId.isNullOrEmpty())
                        menuRepository?.recommendedItemsResponse?.forRecommendationData?.title
                    else {
                        val data = menuRepository?.recommendedItemsResponse?.forRecommendationData?.title
                        TextData(variantId, data?.color, data?.font)
                    }
                    val bgColor = repository.recommendedItemsResponse?.forRecommendationData?.bgColor
                    val selectedVariants = repository.selectedItems
                    val skipCartItems = repository.recommendedItemsResponse?.skipCartItems ?: false
                    val recommendationConfigMap = recommendationConfigs
                    val forCardType = repository.recommendedItemsResponse?.forRecommendationData?.cardType
                    val showTooltip = (repository.recommendedItemsResponse?.forRecommendationData?.showTooltip == true)
                    val pivotItemData = MenuCartHelper.getMenuItemData(paginatedMenuList[index])
                    val minItemRequiredCount = repository.recommendedItemsResponse?.forRecommendationData?.minItemRequiredCount
                    val fowPlaceHolder = repository.menuConfig?.fowPlaceHolderUrl

                    // The curator receives the list, the pivot index and the shared config map.
                    // Every returned row is later cast to BaseMenuRecommendedItemData, so a row of
                    // another type would throw ClassCastException.
                    val brought = dataCurator.buildMenuRows(curatorModel, menuMap, index, paginatedMenuList, allowedIds, title,
                        bgColor, selectedVariants, itemId, skipCartItems, recommendationConfigMap, forCardType,
                        showTooltip, pivotItemData, isCategoryRail, minItemRequiredCount, source, fowPlaceHolder)

                    if (!brought.isNullOrEmpty()) {
                        // The uppercased card type must match a ForCardType constant name, since
                        // valueOf throws IllegalArgumentException otherwise; a missing card type
                        // falls back to FOR_TYPE_V1.
                        val analyticsCardType = (menuRepository?.recommendedItemsResponse?.forRecommendationData?.cardType)?.uppercase() ?: "FOR_TYPE_V1"
                        val forCardEnum = ForCardType.valueOf(analyticsCardType)

                        val itemsToTrack = ArrayList<FowRailTrackItem>()
                        brought.forEach {
                            val item = it as BaseMenuRecommendedItemData
                            // The last field is "1" when the recommended item has a non-empty
                            // image URL and "0" otherwise.
                            itemsToTrack.add(FowRailTrackItem(item.id, item.price.toString(), item.name, item.menuName, item.rating.toString(), if (item.imageUrl.isNotEmpty()) "1" else "0"))
                        }
                        if (itemsToTrack.isNotEmpty()) {
                            // The parent is read from the first row only. The depth JSON stays an
                            // empty string when the parent or its menu id is null.
                            val parentItemData = (brought[0] as BaseMenuRecommendedItemData).parentMenuItemData
                            val parentMenuId = parentItemData?.menuId
                            val itemDepthJson = if (parentItemData != null && parentMenuId != null) {
                                val d = menuRepository?.getItemDepthData(parentItemData.id, parentMenuId)
                                d.toJsonString()
                            } else ""
                            viewModelRef.get()?.getMenuTracker()?.trackRecommendationsShown(menuRepository?.resId.toString(),
                                itemsToTrack.toJsonString(),
                                parentItemData?.id ?: "",
                                parentItemData?.menuName ?: "",
                                itemsToTrack.size.toString(),
                                source, forCardEnum, itemDepthJson)
                        }

                        // set flag recommendation is added
                        val config = recommendationConfigs[itemId]
                        // Only an existing config is flipped to added; with no config for this
                        // item, nothing records that the rail is shown.
                        if (config != null) {
                            recommendationConfigs[itemId] = config.copy(isAdded = true)
                        }

                        // For example, enabled bring-to-left on a non-initial add gives true,
                        // while any initial add, as from refreshRecommendations, gives false.
                        val isBringToLeft = isEnableBringToLeft && !isInitialAdd

                        // check if items are added at end of the list
                        if ((index + 2) >= paginatedMenuList.size) {
                            // When fewer than two rows follow the pivot, only a depth view is
                            // tracked and the method returns without scroll events or a header
                            // update. For example, size 10 and index 8 gives 10 >= 10.
                            val itemToTrack = getSafely(index, paginatedMenuList)
                            trackRecommendationItem(MenuCartHelper.getMenuItemData(itemToTrack), paginatedMenuList.size, source)
                            return
                        }

                        // Same derivation and same valueOf rule as the analytics card type above.
                        val scrollCardType = (menuRepository?.recommendedItemsResponse?.forRecommendationData?.cardType)?.uppercase() ?: "FOR_TYPE_V1"
                        val scrollCardEnum = ForCardType.valueOf(scrollCardType)

                        // scroll to the added recommendation
                        viewModelRef.get()?.getRecommendedItemScrollLiveData()?.value = CommonsResult(
                            RecommendedItemScrollData(
                                true,
                                index,
                                paginatedMenuList.subList(index + 1, index + 3),
                                isBringToLeft,
                                scrollCardEnum
                            )
                        )

                        // unless its category rail, send an event for the item after the recommendation
                        if (!isCategoryRail && menuRepository?.curatorModel?.menuConfig?.itemConfig?.type == null) {
                            // Published only when the pivot is not a category rail and the
                            // curator's menu config has no item config type. It uses the removal
                            // form with a count of 1 at index + 2.
                            viewModelRef.get()?.getRecommendedItemScrollLiveData()?.value = CommonsResult(
                                RecommendedItemScrollData(
                                    false,
                                    index + 2,
                                    null,
                                    false,
                                    scrollCardEnum,
                                    1
                                )
                            )
                        }

                        // try to find parent expandable header id
                        if (index in 0 until paginatedMenuList.size) {
                            // Takes the nearest expandable header above the pivot. If none exists,
                            // the previous expandableHeaderId is left unchanged.
                            paginatedMenuList.subList(0, index).lastOrNull { rv ->
                                rv is BaseExpandableHeaderData
                            }?.let { header ->
                                expandableHeaderId = (header as? BaseExpandableHeaderData)?.id
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-runs every stored recommendation whose pivot is still in the list. Because isInitialAdd
     * is passed as true, showRecommendations always computes bring-to-left as false on this path,
     * whatever isChangeOrRemove is.
     */
    fun refreshRecommendations(
        source: String,
        paginatedMenuList: ArrayList<UniversalRvData>?,
        isChangeOrRemove: Boolean
    ) {

        if (recommendationConfigs.isNotEmpty()) {

            for (rec in recommendationConfigs) {
                val recommendationIndex = findRecommendationIndex(
                    paginatedMenuList,
                    rec.key,
                    rec.value.categoryId
                )

                // check if item is present or not in the list
                recommendationIndex?.let { index ->

                    val id = rec.key

                    // Resetting isAdded is what lets shouldShowRecommendation pass its isAdded ==
                    // false check for this entry.
                    recommendationConfigs[rec.key] = rec.value.copy(isAdded = false)

                    // run only if there are recommendations exists
                    if (shouldShowRecommendation(id, rec.value.categoryId, source, true)) {
                        // do not run if item is present in the unfiltered list
                        val itemToAdd = MenuCartHelper.getMenuItemData(
                            paginatedMenuList?.let { getSafely(index, it) }
                        )
                        // Runs only when the flag is explicitly false, so a null item data or a
                        // null flag skips the re-add.
                        if (itemToAdd?.isItemPresentInUnfilteredList == false) {
                            showRecommendations(
                                paginatedMenuList,
                                id,
                                index,
                                true,
                                isChangeOrRemove,
                                source
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with the item's quantity after a cart change. At zero it may strip the two rail rows
     * and insert a separator or padding row; otherwise it may show the rail again; finally it
     * drops configs that are not marked as added.
     */
    fun removeRecommendations(
        variantQuantityAfter: Int,
        itemId: String,
        source: String,
        paginatedItemList: ArrayList<UniversalRvData>?
    ) {
        // enabled is never changed inside this class, so this check only matters if it is set
        // false elsewhere.
        if (!enabled)
            return

        val config: RecommendationConfig? = recommendationConfigs[itemId]
        val categoryId = config?.categoryId
        // Without a stored config there is no category to locate the pivot, so nothing happens.
        if (categoryId != null) {
            // check if item is present or not in the list
            val recommendationIndex = findRecommendationIndex(
                paginatedItemList,
                itemId, categoryId
            )
            if (recommendationIndex != null) {

                // The removal path is considered only when the item's quantity dropped to zero.
                if (variantQuantityAfter == 0) {
                    val menuId = menuRepository?.menuMap?.get(itemId)?.nameSlug ?: ""
                    val allowedIds = menuRepository?.getAllowedItemIds(itemId, menuId)

                    val selectedItems = menuRepository?.selectedItems

                    var shouldRemoveRecommendation = false
                    // Removal needs the item to be gone from the selected items and still to have
                    // a config.
                    if (selectedItems?.get(itemId) == null && recommendationConfigs.containsKey(itemId)) {
                        // remove only if none of the recommended items is selected with a quantity
                        val selectedRecommendationItems = recommendationConfigs[itemId]?.recommendedItems?.none { recId ->
                            (menuRepository?.selectedItems?.get(recId)?.size ?: 0) > 0 &&
                                    menuRepository?.selectedItems?.get(recId)?.any { it.quantity > 0 } == true
                        } ?: true

                        // All three must hold: no recommended item is selected with a positive
                        // quantity, allowed ids are not an empty list (null counts as non-empty
                        // here), and the rail is marked added. For example, one recommended item
                        // in the cart with quantity 1 keeps the rail.
                        shouldRemoveRecommendation = selectedRecommendationItems
                                && !(allowedIds?.isEmpty() == true)
                                && recommendationConfigs[itemId]?.isAdded == true
                    }

                    if (shouldRemoveRecommendation) {
                        // The config is dropped before the list checks, so it is gone even if the
                        // rail rows are then not found after the pivot.
                        recommendationConfigs.remove(itemId)

                        val recommendationItem = recommendationIndex
                        // Requires at least two rows after the pivot; for pivot 5 the list size
                        // must be at least 8.
                        if (paginatedItemList != null && recommendationItem + 2 < paginatedItemList.size) {
                            // Whether the row two after the pivot is a recommended row decides
                            // which index is checked for a category rail.
                            val categoryRail = (getSafely(recommendationItem + 2, paginatedItemList) is BaseMenuRecommendedItemData)

                            val isCategoryRail = if (categoryRail) {
                                MenuCartUIHelper.isCategoryRailAt(
                                    recommendationItem + 2,
                                    paginatedItemList
                                )
                            } else {
                                MenuCartUIHelper.isCategoryRailAt(
                                    recommendationItem,
                                    paginatedItemList
                                )
                            }
                            val analyticsCardType = (menuRepository?.recommendedItemsResponse?.forRecommendationData?.cardType)?.uppercase() ?: "FOR_TYPE_V1"
                            val forCardEnum = ForCardType.valueOf(analyticsCardType)

                            // Removing at the same index twice drops both rail rows, because the
                            // second row shifts down after the first removal. For example, pivot 5
                            // with rail rows 6 and 7 removes 6 twice.
                            paginatedItemList.removeAt(recommendationItem + 1)
                            paginatedItemList.removeAt(recommendationItem + 1)

                            // Tells observers that two rows after the pivot were removed.
                            viewModelRef.get()?.getRecommendedItemScrollLiveData()?.value = CommonsResult(
                                RecommendedItemScrollData(
                                    false,
                                    recommendationItem,
                                    null,
                                    true,
                                    forCardEnum,
                                    2
                                )
                            )

                            // add separator/layoutPadding after removing recommendation unless its category rail
                            if (!isCategoryRail && menuRepository?.curatorModel?.menuConfig?.itemConfig?.type == null) {
                                val nextIndex = recommendationItem + 1

                                // A separator is chosen when a header comes before the first
                                // separator after the pivot, or when neither exists. For example,
                                // header at 0 and separator at 3 gives true; separator only gives
                                // false; header only gives false; nothing after the pivot gives
                                // padding.
                                val addSeparator = if (nextIndex < paginatedItemList.size) {
                                    val remainingList = paginatedItemList.subList(nextIndex, paginatedItemList.size)
                                    val separatorIndex = remainingList.indexOfFirst { MenuCartHelper.isSeparatorData(it) }
                                    val headerIndex = remainingList.indexOfFirst {
                                        it is MenuCategoryHeaderData || it is MenuHeaderData
                                    }
                                    (headerIndex != -1 || separatorIndex == -1) &&
                                            (separatorIndex > headerIndex || (separatorIndex == -1 && headerIndex == -1))
                                } else false

                                val dataGen: UniversalRvData = if (!addSeparator) {
                                    MenuCartUIHelper.getLayoutPaddingData()
                                } else {
                                    SeparatorItemData(R.color.sushi_grey_200).apply {
                                        sidePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                    }
                                }
                                // The new row goes directly after the pivot, where the removed
                                // rail used to start.
                                paginatedItemList.add(nextIndex, dataGen)

                                // send data event
                                viewModelRef.get()?.getRecommendedItemScrollLiveData()?.value = CommonsResult(
                                    RecommendedItemScrollData(
                                        true,
                                        recommendationItem,
                                        arrayListOf(dataGen),
                                        false,
                                        forCardEnum
                                    )
                                )
                            }

                            // reset below variable after items removed.
                            expandableHeaderId = null
                            // The header id is cleared only on this successful removal path.
                            return
                        }

                        // track removal when the recommendation rows are not in the list
                        val itemToTrack = paginatedItemList?.let { getSafely(recommendationItem, it) }
                        // Reached when fewer than two rows follow the pivot; only a depth view is
                        // tracked and the config stays removed.
                        trackRecommendationItem(
                            MenuCartHelper.getMenuItemData(itemToTrack), paginatedItemList?.size,
                            source
                        )
                        return
                    }

                }

                // For a non-zero quantity, or when removal was not allowed, the rail may be shown
                // again as a non-initial add with bring-to-left enabled.
                if (shouldShowRecommendation(itemId, categoryId, source, false)) {
                    // do not run if item is present in the unfiltered list
                    val itemToAdd = MenuCartHelper.getMenuItemData(
                        paginatedItemList?.let { getSafely(recommendationIndex, it) }
                    )
                    if (itemToAdd?.isItemPresentInUnfilteredList == false) {
                        // show recommendations again
                        showRecommendations(
                            paginatedItemList,
                            itemId,
                            recommendationIndex,
                            false,
                            true,
                            source
                        )
                        return
                    }
                }

                // remove only if any recommendation not added(isAdded) for that id
                if (!recommendationConfigs.containsKey(itemId) || (recommendationConfigs[itemId]?.isAdded != true)) {
                    // Keeps configs whose rail is still marked added and drops the rest.
                    recommendationConfigs.remove(itemId)
                }
            }
        }
    }

    /**
     * True only when the category is not ignored for rail addition, the item has a total quantity
     * of exactly 1 or this is an initial add, at least one allowed id exists in the menu map, and
     * a config exists with isAdded false. For example, quantity 2 on a non-initial call returns
     * false.
     */
    fun shouldShowRecommendation(
        itemId: String,
        categoryId: String?,
        source: String,
        isInitialAdd: Boolean
    ): Boolean {
        // if cat id present then we ll check that category is ignored for FOW rail addition or not.
        if (!categoryId.isNullOrEmpty()){
            // Finds the first menu holding a category whose id matches, ignoring case.
            val ignoredForFOWRailAdditionMenu = menuRepository?.menuInfo?.menus?.find { menu ->
                menu.categories?.any { category ->
                    category.id.equals(categoryId, true)
                } == true
            }
            if (ignoredForFOWRailAdditionMenu?.shouldIgnoreMenuForFOWRailAddition() == true){
                return false
            }
        }

        val menuId = menuRepository?.menuMap?.get(itemId)?.nameSlug ?: ""
        val allowedIds = menuRepository?.getAllowedItemIds(itemId, menuId)
        // check if item quantity = 1 to show recommendations
        val singleQuantity =
            menuRepository?.selectedItems?.get(itemId)?.sumOf { it.quantity } == 1
        // Allowed ids that are not an ArrayList fall through the safe cast to null, and the check
        // then fails.
        if ((singleQuantity || isInitialAdd) && allowedIds?.isEmpty() == false && (allowedIds as? ArrayList<String>)?.any {
                menuRepository?.menuMap?.get(it) != null
            } == true) {
            if (recommendationConfigs.containsKey(itemId) && recommendationConfigs[itemId]?.isAdded == false) {
                return true
            }
        }

        return false
    }

    /**
     * Tracks a depth view for an item. Depth data is looked up only when both the item id and its
     * menu id are present.
     */
    private fun trackRecommendationItem(
        item: MenuItemData?,
        listSize: Int?, source: String
    ) {
        viewModelRef.get()?.getMenuTracker()?.run {
            val menuItemDepth = item?.id?.let { id ->
                item.menuId?.let { menuId ->
                    menuRepository?.getItemDepthData(id, menuId)
                }
            }

            // A null item id becomes the string "null" here through toString.
            this.trackDepthItemViewed(
                menuRepository?.resId.toString(),
                item?.id.toString(),
                menuItemDepth,
                listSize, source
            )
        }
    }

    /**
     * Returns the index of the first row whose item id equals the menuId argument (callers pass an
     * item id) and whose category matches. It returns null when the list is null or nothing
     * matches. Linked dish rows and rows from snippet menus are excluded. With no repository the
     * snippet check never equals false, so nothing matches.
     */
    fun findRecommendationIndex(
        paginatedMenuList: ArrayList<UniversalRvData>?,
        menuId: String,
        categoryId: String
    ): Int? {
        return paginatedMenuList?.indexOfFirst { data ->
            // pivot menuItem
            val isMenuId =
                MenuCartHelper.getMenuItemData(data)?.id == menuId

            // has same category
            val inSameCategory = isMenuId && (MenuCartHelper.getMenuItemData(data)?.categoryId == categoryId)

            // linked dishes and items of snippet menus are not a pivot
            inSameCategory &&
                    !LinkedDishHelper.LinkedDishChecker.isLinkedDishItem(data) &&
                    menuRepository?.snippetList?.contains(MenuCartHelper.getMenuItemData(data)?.menuId) == false
        }?.takeIf { it != -1 }
    }
}
