package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A menu item row. */
open class MenuItemData(
    val id: String? = null,
    val menuId: String? = null,
    val categoryId: String? = null,
    val name: String? = null,
    val price: Double = 0.0,
) : UniversalRvData, Serializable {

    /**
     * The row of [menuItem] as the menu and the AR menu show it: its tags, the cart's [count] of
     * it, its gold and position details, and the menu ([menuName], [menuId]) and category
     * ([categoryName], [categoryId]) it is listed under.
     */
    constructor(
        menuItem: ZMenuItem,
        tagData: List<TagData>?,
        footerTagData: List<TagData>?,
        footerTags: List<String>?,
        currency: String,
        showAddButton: Boolean,
        count: Int,
        isHighlighted: Boolean,
        stepperEnabled: Boolean,
        showGoldAnimation: Boolean,
        hasGoldState: Boolean,
        isMenuHopeless: Boolean,
        rank: Int,
        menuName: String?,
        menuId: String?,
        categoryName: String?,
        categoryId: String?,
        isRecommendedItem: Boolean = false,
        minLines: Int = 0,
        hasDetailPage: Boolean = false,
        searchQuery: String? = null,
        isCustomizable: Boolean = false,
        containsFooterSlugs: Boolean = false,
        shouldAddBorder: Boolean = false,
        isItemDisabled: Boolean = false,
        pageSource: String? = null,
    ) : this(menuItem.id, menuId, categoryId, menuItem.name, menuItem.price) {
        this.menuItem = menuItem
        this.tagData = tagData
        this.footerTagData = footerTagData
        this.footerTags = footerTags
        this.currency = currency
        this.showAddButton = showAddButton
        this.count = count
        this.isHighlighted = isHighlighted
        this.stepperEnabled = stepperEnabled
        this.showGoldAnimation = showGoldAnimation
        this.hasGoldState = hasGoldState
        this.isMenuHopeless = isMenuHopeless
        this.rank = rank
        this.menuName = menuName
        this.categoryName = categoryName
        this.isRecommendedItem = isRecommendedItem
        this.minLines = minLines
        this.hasDetailPage = hasDetailPage
        this.searchQuery = searchQuery
        this.isCustomizable = isCustomizable
        this.containsFooterSlugs = containsFooterSlugs
        this.shouldAddBorder = shouldAddBorder
        this.isItemDisabled = isItemDisabled
        this.pageSource = pageSource
    }

    var menuItem: ZMenuItem? = null
    var tagData: List<TagData>? = null
    var footerTagData: List<TagData>? = null
    var footerTags: List<String>? = null
    var currency: String? = null
    var showAddButton: Boolean = true
    /** How many of the item the cart holds. */
    var count: Int = 0
    var isHighlighted: Boolean = false
    var stepperEnabled: Boolean = true
    var showGoldAnimation: Boolean = false
    var hasGoldState: Boolean = false
    var isMenuHopeless: Boolean = false
    /** The row's position, for tracking. */
    var rank: Int = 0
    var menuName: String? = null
    var categoryName: String? = null
    var isRecommendedItem: Boolean = false
    var minLines: Int = 0
    var hasDetailPage: Boolean = false
    var searchQuery: String? = null
    var isCustomizable: Boolean = false
    var containsFooterSlugs: Boolean = false
    var shouldAddBorder: Boolean = false
    var isItemDisabled: Boolean = false

    /** Whether the row is also in the menu as it stands without filters. */
    var isItemPresentInUnfilteredList: Boolean = false

    /** Whether the row is a dish shown under another dish it goes with. */
    var isLinkedDish: Boolean = false

    /** Whether the row is listed in a category shown as a rail. */
    var isInCategoryRail: Boolean = false
    /** Which page built the row ("ar_menu" for the AR menu's cards). */
    var pageSource: String? = null

    /** The card's one-based position in its category, and the category's card count (the AR menu's "2 of 5"). */
    var currentItemCategory: Int = 0
    var totalItemsInCategory: Int = 0
    var subCategoryName: String? = null
    /** Where an add or remove of this row comes from. */
    var sourceForDishModification: String? = null
    var sharingMetaData: SharingMetaData? = null
    /** Whether the card shows [currentItemCategory] of [totalItemsInCategory]. */
    var shouldShowCardCount: Boolean? = null

    /** The item's description, the customisation last picked for it (shown in its place), and whether the row shows the description in full. */
    var desc: String? = null
    var lastCustomization: String? = null
    var isDescriptionExpanded: Boolean = false

    /** The menu's item, as the row's bottom button reads it. */
    val item: ZMenuItem? get() = menuItem
    /** Whether the row shows its image expanded. */
    var imageExpanded: Boolean = false

    /** The item's position in the recommendation list it is shown in. */
    var positionInRecommendationList: Int = 0
}
