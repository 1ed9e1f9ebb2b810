/*
 * Declares the contract for turning a CuratorModel and menu data into the UniversalRvData rows of
 * the menu list, and for lookups over those rows. It extends MenuRvDataProvider and
 * MenuItemBuilder. Most builders take the CuratorModel as their source and return an ArrayList, a
 * nullable row or a nullable pair. Several methods, such as buildIndexedItems and
 * buildFilteredItems, return a string-keyed Int map paired with the rows. Some also take such maps
 * as arguments, so one call's map can be handed to the next.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterSelection
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.StoryMenuItemConfig
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * An implementation must also provide everything from MenuRvDataProvider and MenuItemBuilder. That
 * includes the filterChecker that MenuFilterHelperImpl reads through its dataCurator.
 */
interface MenuDataCurator : MenuRvDataProvider, MenuItemBuilder {

    /**
     * Returns a mutable ArrayList, so callers may append further rows to it.
     */
    fun buildTopItems(curatorModel: CuratorModel): ArrayList<UniversalRvData>

    /**
     * Takes a nullable category but always answers with a plain Int, so a null category still
     * needs a count.
     */
    fun getCategoryItemCount(category: ZMenuCategory?, curatorModel: CuratorModel): Int

    /**
     * The result is nullable, so callers must handle an itemId with no row data.
     */
    fun getMenuItemData(curatorModel: CuratorModel, itemId: String): MenuItemData?

    fun buildSectionItem(curatorModel: CuratorModel, isEnabled: Boolean): UniversalRvData?

    fun buildInteractionItems(
        interaction: MenuRvInteractionImpl,
        presentationInteraction: MenuRvInteractionImpl
    ): ArrayList<UniversalRvData>

    /**
     * Accepts a null itemId and still answers with a plain Boolean.
     */
    fun containsItem(itemId: String?): Boolean

    fun buildStoryItems(
        curatorModel: CuratorModel,
        itemIds: ArrayList<String>?,
        storyConfig: StoryMenuItemConfig?
    ): ArrayList<UniversalRvData>

    /**
     * Returns the header and its rows together or null as a whole, so a caller never gets rows
     * without a header.
     */
    fun buildCategorySection(
        curatorModel: CuratorModel,
        categoryId: String,
        isExpanded: Boolean,
        searchQuery: String?,
        showHeader: Boolean
    ): Pair<MenuHeaderData, List<UniversalRvData>>?

    fun buildTabSnippet(curatorModel: CuratorModel, items: ArrayList<UniversalRvData>?): TabSnippetType5Data

    /**
     * Takes the target list as a mutable ArrayList together with a nullable layoutConfig, and
     * reports the outcome as a Boolean.
     */
    fun addLayoutItems(
        curatorModel: CuratorModel,
        items: ArrayList<UniversalRvData>,
        layoutConfig: LayoutConfigData?
    ): Boolean

    fun buildEmptyOverlay(message: String?): UniversalOverlayData

    /**
     * categoryId is nullable, while showAll is a plain flag.
     */
    fun buildMenuItems(curatorModel: CuratorModel, showAll: Boolean, categoryId: String?): ArrayList<UniversalRvData>

    fun getSupportedDataTypes(): List<Class<out UniversalRvData>>

    /**
     * Returns a plain Int position of collapsibleItem within items.
     */
    fun getCollapsibleItemIndex(items: ArrayList<UniversalRvData>, collapsibleItem: MenuCollapsibleItemData): Int

    /**
     * The model and the rows may be null, while both maps are mutable HashMaps. The result pairs a
     * string-keyed Int map with the resulting rows.
     */
    fun buildIndexedItems(
        curatorModel: CuratorModel?,
        itemIndexMap: HashMap<String, Int>,
        items: List<UniversalRvData>?,
        categoryIndexMap: HashMap<String, Int>
    ): Pair<HashMap<String, Int>, List<UniversalRvData>>

    fun isItemWithId(itemId: String, item: UniversalRvData): Boolean

    fun buildMenuItemSnippet(
        itemData: MenuItemData,
        menuItem: ZMenuItem,
        menu: ZMenu?,
        curatorModel: CuratorModel,
        position: Int
    ): UniversalRvData

    fun getCategoryPosition(category: ZMenuCategory?, curatorModel: CuratorModel): Int

    fun hasCategory(curatorModel: CuratorModel, categoryId: String): Boolean

    /**
     * isVegOnly and showAll are nullable Booleans, so each can reach the implementation as true,
     * false or null. The result has the same map-and-rows shape as buildIndexedItems.
     */
    fun buildFilteredItems(
        curatorModel: CuratorModel,
        query: String?,
        isVegOnly: Boolean?,
        isSearch: Boolean,
        source: String,
        filterSelection: MenuFilterSelection,
        showAll: Boolean?
    ): Pair<HashMap<String, Int>, List<UniversalRvData>>

    fun getOrderGoldStateData(menuInfo: ZMenuInfo?, goldState: GoldState?): OrderGoldStateData?

    fun buildOverlay(message: String?, showRetry: Boolean): UniversalOverlayData

    /**
     * This is the widest builder here. It receives the category and sub-category ids, three
     * string-keyed Int maps, an optional parent item and an optional maxItems, and its result list
     * is nullable.
     */
    fun buildCategoryItems(
        curatorModel: CuratorModel?,
        itemIndexMap: HashMap<String, Int>,
        position: Int,
        categoryIds: ArrayList<String>?,
        items: List<UniversalRvData>?,
        title: TextData?,
        bgColor: ColorData?,
        categoryIndexMap: HashMap<String, Int>,
        categoryId: String?,
        isExpanded: Boolean,
        itemCountMap: HashMap<String, Int>,
        subCategoryId: String?,
        isLastCategory: Boolean,
        parentItem: MenuItemData?,
        showDivider: Boolean,
        maxItems: Int?,
        source: String,
        searchQuery: String?
    ): ArrayList<UniversalRvData>?

    fun buildNoContentOverlay(
        overlayData: UniversalOverlayData?,
        noContentViewData: NoContentViewData?
    ): UniversalOverlayData

    /**
     * The result is nullable, so callers must handle an itemId that yields no recommended row.
     */
    fun buildRecommendedItem(
        itemId: String,
        curatorModel: CuratorModel,
        categoryId: String,
        source: String
    ): MenuRecommendedItemData?

    fun getItemCount(curatorModel: CuratorModel): Int

    /**
     * Returns the item's row, a list of further rows and a Boolean, or null. showAll defaults to
     * false, so callers may omit it.
     */
    fun buildItemSection(
        curatorModel: CuratorModel,
        itemId: String,
        categoryId: String,
        isExpanded: Boolean,
        source: String?,
        showAll: Boolean = false
    ): Triple<UniversalRvData, List<UniversalRvData>, Boolean>?

    fun buildSearchItems(curatorModel: CuratorModel): ArrayList<UniversalRvData>

    /**
     * The recommendation rows to insert after the pivot item [itemId] at [index] of [list]: the
     * [allowedIds] items of [menuMap] (without those in the cart with [skipCartItems]), under
     * [title] on [bgColor], as cards of [forCardType]; a rail is built only with at least
     * [minItemRequiredCount] items, and [recommendationConfigs] gets the pivot's config. Null or
     * empty when there is nothing to show.
     */
    fun buildMenuRows(
        curatorModel: CuratorModel?,
        menuMap: HashMap<String, com.library.zomato.ordering.data.ZMenuItem>,
        index: Int,
        list: ArrayList<UniversalRvData>,
        allowedIds: List<String>?,
        title: TextData?,
        bgColor: ColorData?,
        selectedItems: HashMap<String, ArrayList<com.library.zomato.ordering.data.OrderItem>>,
        itemId: String,
        skipCartItems: Boolean,
        recommendationConfigs: HashMap<String, com.library.zomato.ordering.menucart.rv.data.RecommendationConfig>,
        forCardType: String?,
        showTooltip: Boolean,
        pivotItemData: MenuItemData?,
        isCategoryRail: Boolean,
        minItemRequiredCount: Int?,
        source: String,
        fowPlaceHolder: String?
    ): List<UniversalRvData>?
}
