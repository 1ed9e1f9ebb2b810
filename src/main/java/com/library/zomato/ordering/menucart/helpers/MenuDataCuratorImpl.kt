/*
 * Turns the loaded menu into list rows and counts. menus() picks the curator model's menu info, or
 * else the repository's, and every count and row builder walks those menus' items through isShown,
 * which asks filterChecker whether the repository's applied filters keep an item. buildMenuRows
 * changes the caller's list and recommendationConfigs map in place, so a second call for the same
 * pivot returns null while its config is marked added. Many of the remaining overrides return
 * empty lists, null, -1 or false; a few hand back or search their inputs.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PureVegConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterHelper
import com.library.zomato.ordering.menucart.filter.MenuFilterSelection
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.library.zomato.ordering.menucart.rv.data.StoryMenuItemConfig
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * Builds the menu's rows from the loaded menu of [repo]: each menu's header and the items the
 * applied filters ([MenuCartRepository.menuFilter]) leave, the counts under those filters, and the
 * recommendation rail under an added item. Members no menu job calls yet keep plain bodies.
 */
class MenuDataCuratorImpl(private val repo: MenuCartRepository) : MenuDataCurator {

    /**
     * Created on the first isShown call and reused for every later check; it is handed this
     * curator and the repository.
     */
    override val filterChecker: MenuFilterHelper by lazy { MenuFilterHelperImpl(this, repo) }

    /** Whether [item] stays under the filters applied now. */
    private fun isShown(item: ZMenuItem): Boolean = MenuFilterHelper.matchesFilter(
        filterChecker, item, MenuFilter(emptyList(), repo.menuFilter?.appliedFilters, false),
        repo.menuInfo, repo.shouldFilterCustomisationItem()
    )

    /**
     * The curator model's menu info wins over the repository's. When both are null, or the info
     * has no menus, this is empty, so the counts are 0 and buildMenuItems returns an empty list.
     */
    private fun menus(curatorModel: CuratorModel?): List<ZMenu> = (curatorModel?.menuInfo ?: repo.menuInfo)?.menus.orEmpty()

    /**
     * An item with a null categoryId never counts, even when the category or its id is null,
     * because the first check stops null matching null. Example: shown items with categoryIds "a",
     * "a" and null, asked for category "a", give 2.
     */
    override fun getCategoryItemCount(category: ZMenuCategory?, curatorModel: CuratorModel): Int =
        menus(curatorModel).flatMap { it.items.orEmpty() }.count { it.categoryId != null && it.categoryId == category?.id && isShown(it) }

    /**
     * Counts per menu and adds the counts, so an item listed in two menus is counted twice.
     */
    override fun getItemCount(curatorModel: CuratorModel): Int = menus(curatorModel).sumOf { menu -> menu.items.orEmpty().count { isShown(it) } }

    /**
     * Each menu's header and its item rows ([categoryId] keeps one category's items); [showAll]
     * ignores the filters. A menu whose items the filters all leave out gets no header.
     */
    override fun buildMenuItems(curatorModel: CuratorModel, showAll: Boolean, categoryId: String?): ArrayList<UniversalRvData> {
        // Rows go out in menu order, each header followed by its kept items.
        val rows = ArrayList<UniversalRvData>()
        menus(curatorModel).forEach { menu ->
            val items = menu.items.orEmpty().filter { (showAll || isShown(it)) && (categoryId == null || it.categoryId == categoryId) }
            // A menu is skipped only when it had items and the filters or categoryId left none.
            // Example: a menu of 3 items, all filtered out, adds no rows, while a menu with no
            // items still adds its header.
            if (items.isEmpty() && menu.items.orEmpty().isNotEmpty()) return@forEach
            rows.add(MenuHeaderData(menu.id))
            items.forEach { item ->
                rows.add(MenuItemData(item.id, menu.id, item.categoryId ?: menu.id, item.name, item.price).apply {
                    menuItem = item
                    menuName = menu.name
                })
            }
        }
        return rows
    }

    /**
     * Inserts the rail of [allowedIds] (items of [menuMap], less those in the cart with
     * [skipCartItems]) and a separator after the pivot at [index] of [list], records the pivot's
     * [RecommendationConfig], and returns the rail's items; null while the pivot's rail is in the
     * list or with fewer than [minItemRequiredCount] (at least one) items.
     */
    override fun buildMenuRows(
        curatorModel: CuratorModel?,
        menuMap: HashMap<String, ZMenuItem>,
        index: Int,
        list: ArrayList<UniversalRvData>,
        allowedIds: List<String>?,
        title: TextData?,
        bgColor: ColorData?,
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        itemId: String,
        skipCartItems: Boolean,
        recommendationConfigs: HashMap<String, RecommendationConfig>,
        forCardType: String?,
        showTooltip: Boolean,
        pivotItemData: MenuItemData?,
        isCategoryRail: Boolean,
        minItemRequiredCount: Int?,
        source: String,
        fowPlaceHolder: String?
    ): List<UniversalRvData>? {
        // Returns null before touching the list when there is no pivot, or when a rail for itemId
        // is already recorded as added.
        if (pivotItemData == null || recommendationConfigs[itemId]?.isAdded == true) return null
        // Drops the pivot itself and, with skipCartItems, any id with a cart line of positive
        // quantity; ids missing from menuMap fall out afterwards. allowedIds' order is kept, and a
        // repeated id gives a repeated rail item.
        val picked = allowedIds.orEmpty().filter { id ->
            id != itemId && !(skipCartItems && selectedItems[id].orEmpty().any { it.quantity > 0 })
        }.mapNotNull { menuMap[it] }
        // A null minimum means 1, and the isEmpty check still needs one item when the minimum is 0
        // or below. Example: 2 picked items with a minimum of 3 give null.
        if (picked.isEmpty() || picked.size < (minItemRequiredCount ?: 1)) return null
        // The parent's id falls back to itemId when the pivot row has no id.
        val parent = BaseMenuRecommendedItemData.ParentItemData(pivotItemData.id ?: itemId, pivotItemData.menuId, pivotItemData.menuName)
        val rows = picked.map {
            // A picked item without an image uses fowPlaceHolder, or an empty string when that is
            // null.
            BaseMenuRecommendedItemData(it.id, it.price, it.name, it.menuName, null, it.imageUrl ?: fowPlaceHolder.orEmpty(), parent, isCategoryRail)
        }
        // The rail goes right after the pivot and the separator after the rail, so every later row
        // shifts down by two. index + 1 must not exceed the list's size, or add throws
        // IndexOutOfBoundsException.
        list.add(index + 1, HorizontalRvData(rows, forCardType))
        list.add(index + 2, SeparatorItemData())
        // Marks the rail as added, which makes the check at the start of this method return null
        // for this pivot on later calls; a pivot without a category is stored with an empty one.
        recommendationConfigs[itemId] = RecommendationConfig(pivotItemData.categoryId.orEmpty(), true, picked.map { it.id })
        return rows
    }

    /**
     * Both checks rest on equals: two rows are the same item exactly when no update is needed.
     */
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: Any): Boolean = oldItem == newItem
    override fun shouldUpdateItem(oldItem: UniversalRvData, newItem: Any): Boolean = oldItem != newItem
    override fun buildItemList(curatorModel: CuratorModel): ArrayList<UniversalRvData> = ArrayList()
    override fun buildItem(curatorModel: CuratorModel): UniversalRvData? = null
    override fun buildInteractionList(interaction: MenuRvInteractionImpl, presentationInteraction: MenuRvInteractionImpl): ArrayList<UniversalRvData> = ArrayList()
    override fun applyPureVeg(items: ArrayList<UniversalRvData>?, pvConfig: PureVegConfig?) {}
    override fun buildSearchBar(curatorModel: CuratorModel): SearchBarData? = null
    /**
     * Appends at the end whatever curatorModel holds.
     */
    override fun addItem(items: ArrayList<UniversalRvData>, menuItem: MenuItemData, curatorModel: CuratorModel) {
        items.add(menuItem)
    }
    override fun buildIndexedData(
        menuMap: Map<String, ZMenuItem>,
        infoMap: Map<String, Pair<String, Set<String>>>,
        curatorModel: CuratorModel,
        header: String
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> = Pair(HashMap(), emptyList())
    override fun buildTopItems(curatorModel: CuratorModel): ArrayList<UniversalRvData> = ArrayList()
    override fun getMenuItemData(curatorModel: CuratorModel, itemId: String): MenuItemData? = null
    override fun buildSectionItem(curatorModel: CuratorModel, isEnabled: Boolean): UniversalRvData? = null
    override fun buildInteractionItems(interaction: MenuRvInteractionImpl, presentationInteraction: MenuRvInteractionImpl): ArrayList<UniversalRvData> = ArrayList()
    /**
     * False for a null id; otherwise it looks only at the repository's menuMap, not at the rows
     * built.
     */
    override fun containsItem(itemId: String?): Boolean = itemId != null && repo.menuMap.containsKey(itemId)
    override fun buildStoryItems(curatorModel: CuratorModel, itemIds: ArrayList<String>?, storyConfig: StoryMenuItemConfig?): ArrayList<UniversalRvData> = ArrayList()
    override fun buildCategorySection(
        curatorModel: CuratorModel,
        categoryId: String,
        isExpanded: Boolean,
        searchQuery: String?,
        showHeader: Boolean
    ): Pair<MenuHeaderData, List<UniversalRvData>>? = null
    override fun buildTabSnippet(curatorModel: CuratorModel, items: ArrayList<UniversalRvData>?): TabSnippetType5Data = TabSnippetType5Data()
    override fun addLayoutItems(curatorModel: CuratorModel, items: ArrayList<UniversalRvData>, layoutConfig: LayoutConfigData?): Boolean = false
    override fun buildEmptyOverlay(message: String?): UniversalOverlayData = UniversalOverlayData()
    override fun getSupportedDataTypes(): List<Class<out UniversalRvData>> = emptyList()
    /**
     * Matches by equals and gives -1 when the item is not in the list.
     */
    override fun getCollapsibleItemIndex(items: ArrayList<UniversalRvData>, collapsibleItem: MenuCollapsibleItemData): Int = items.indexOf(collapsibleItem)
    /**
     * Returns the given index map and items unchanged; a null items list becomes empty.
     */
    override fun buildIndexedItems(
        curatorModel: CuratorModel?,
        itemIndexMap: HashMap<String, Int>,
        items: List<UniversalRvData>?,
        categoryIndexMap: HashMap<String, Int>
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> = Pair(itemIndexMap, items.orEmpty())
    /**
     * Only MenuItemData rows can match; any other row type gives false.
     */
    override fun isItemWithId(itemId: String, item: UniversalRvData): Boolean = (item as? MenuItemData)?.id == itemId
    override fun buildMenuItemSnippet(itemData: MenuItemData, menuItem: ZMenuItem, menu: ZMenu?, curatorModel: CuratorModel, position: Int): UniversalRvData = itemData
    override fun getCategoryPosition(category: ZMenuCategory?, curatorModel: CuratorModel): Int = -1
    override fun hasCategory(curatorModel: CuratorModel, categoryId: String): Boolean = false
    override fun buildFilteredItems(
        curatorModel: CuratorModel,
        query: String?,
        isVegOnly: Boolean?,
        isSearch: Boolean,
        source: String,
        filterSelection: MenuFilterSelection,
        showAll: Boolean?
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> = Pair(HashMap(), emptyList())
    override fun getOrderGoldStateData(menuInfo: ZMenuInfo?, goldState: GoldState?): OrderGoldStateData? = null
    override fun buildOverlay(message: String?, showRetry: Boolean): UniversalOverlayData = UniversalOverlayData()
    override fun buildCategoryItems(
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
    ): ArrayList<UniversalRvData>? = null
    /**
     * Returns the given overlay, or a new default one when it is null.
     */
    override fun buildNoContentOverlay(overlayData: UniversalOverlayData?, noContentViewData: NoContentViewData?): UniversalOverlayData =
        overlayData ?: UniversalOverlayData()
    override fun buildRecommendedItem(itemId: String, curatorModel: CuratorModel, categoryId: String, source: String): MenuRecommendedItemData? = null
    override fun buildItemSection(
        curatorModel: CuratorModel,
        itemId: String,
        categoryId: String,
        isExpanded: Boolean,
        source: String?,
        showAll: Boolean
    ): Triple<UniversalRvData, List<UniversalRvData>, Boolean>? = null
    override fun buildSearchItems(curatorModel: CuratorModel): ArrayList<UniversalRvData> = ArrayList()
}
