package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import android.content.Context
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.TagData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.safeGetColorInt
import java.math.BigDecimal

/** UI settings and helpers of the menu and cart screens. */
object MenuCartUIHelper {

    /** A blank row that keeps the list's spacing where a separator would be. */
    class LayoutPaddingData : com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData(android.R.color.transparent)

    fun getLayoutPaddingData(): LayoutPaddingData = LayoutPaddingData()

    /** Whether the row at [index] belongs to a category shown as a rail. */
    fun isCategoryRailAt(index: Int, list: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>): Boolean =
        when (val row = list.getOrNull(index)) {
            is com.library.zomato.ordering.menucart.rv.data.MenuItemData -> row.isInCategoryRail
            is com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData -> row.isCategoryRail
            else -> false
        }

    /** Delay before a scrolled-to menu item is highlighted, in ms. */
    const val HIGHLIGHT_DELAY = 500L

    /** Smooth scroll speed of the menu: ms to scroll one inch. */
    const val MILLISECONDS_PER_INCH = 50f

    private const val CART_CONFIG_FULL_PAGE = "full_page"

    /** The tags [item] shows by its name: the menu's [foodTags] it names, less the [excludedSlugs]. */
    @JvmStatic
    fun getItemTagData(item: ZMenuItem, foodTags: List<FoodTag>?, excludedSlugs: List<String>?): List<TagData> =
        tagsOf(item.tags, foodTags).filter { excludedSlugs?.contains(it.slug) != true }.mapNotNull { it.tagData }

    /** The tags [item] shows below it, from the menu's [foodTags]. */
    @JvmStatic
    fun getItemFooterTagData(item: ZMenuItem, foodTags: List<FoodTag>?): List<TagData> =
        tagsOf(item.footerTags, foodTags).mapNotNull { it.tagData }

    private fun tagsOf(slugs: List<String>?, foodTags: List<FoodTag>?): List<FoodTag> =
        slugs.orEmpty().mapNotNull { slug -> foodTags?.firstOrNull { it.slug == slug } }

    /** Paints [stepper] from [config]; a colour the config leaves out keeps the stepper's own. */
    @JvmStatic
    fun setStepperColors(context: Context, stepper: ZStepper, config: CustomisationBottomSheetColorConfig.StepperColorConfig?) {
        if (config == null) return
        val red = ResourceUtils.getColor(R.color.sushi_red_500)
        stepper.setStepperColors(
            context.safeGetColorInt(config.textColor) ?: ResourceUtils.getColor(R.color.sushi_black),
            context.safeGetColorInt(config.borderColor) ?: red,
            null,
            context.safeGetColorInt(config.iconColor) ?: red,
            context.safeGetColorInt(config.bgColor) ?: ResourceUtils.getColor(R.color.sushi_red_050)
        )
    }

    /** The cart opens as a bottom sheet over the menu unless its config mode is full page (the default). */
    @JvmStatic
    fun isBottomSheetMode(cartConfigMode: String?): Boolean =
        cartConfigMode != null && cartConfigMode != CART_CONFIG_FULL_PAGE

    /** An amount without trailing zeros: 120.0 gives "120", 12.50 gives "12.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String =
        BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()

    /**
     * The full-page cart's header for [location]: the address's title, or the place's name, with
     * its subtitle; a tap asks to change the location. Null without a location, or in bottom
     * sheet mode (the sheet shows no header).
     */
    @JvmStatic
    fun getCartHeaderData(location: CartRepoImpl.SelectedLocation?, configMode: CartConfigMode, headerConfig: ActionItemData?): CartHeaderData? {
        if (location == null || configMode != CartConfigMode.full_page) return null
        val address = location.userAddress
        val title = address?.displayTitle ?: location.zomatoLocation?.entityTitle ?: location.zomatoLocation?.entityName
        val subtitle = address?.displaySubtitle ?: location.zomatoLocation?.entityName
        return CartHeaderData(TextData(title), subtitle?.takeIf { it != title }?.let { TextData(it) }, headerConfig)
    }

    /** A "tag_v2" rating of [value]: the value with a star in a green tag (no tag without a value). */
    fun getTagV2RatingData(value: Double?): com.zomato.ui.atomiclib.snippets.RatingSnippetItemData {
        val data = com.zomato.ui.atomiclib.snippets.V2TagRatingData().apply {
            titleData = value?.let { TextData(it.toString()) }
            iconData = com.zomato.ui.atomiclib.data.IconData(code = "2605")
            bgColor = com.zomato.ui.atomiclib.data.ColorData("green", "500")
        }
        return com.zomato.ui.atomiclib.snippets.RatingSnippetItemData("tag_v2", data)
    }

    /** Shows the first of [tags] (a dish's secondary information) in [view], or hides it without one. */
    fun setSecondaryInfoData(view: com.zomato.ui.lib.snippets.ZImageTagView?, tags: List<com.zomato.ui.atomiclib.data.TagData>?) {
        view ?: return
        val tag = tags?.firstOrNull()
        view.setTagData(tag)
        view.visibility = if (tag == null) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** Rebinds the row whose data has [id] with [payload]; without such a row nothing happens. */
    @JvmStatic
    fun updateSnippetWithPayload(adapter: UniversalAdapter, id: String?, payload: Any) {
        val index = com.library.zomato.ordering.home.BounceBackHelper.getItemIndex(id, adapter.items)
        if (index != -1) adapter.notifyItemChanged(index, payload)
    }
}
