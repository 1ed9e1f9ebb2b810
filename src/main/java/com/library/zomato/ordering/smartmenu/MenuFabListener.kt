/*
 * Reacts to the floating menu button: it fades the fab shadow in or out, scrolls the fragment to a
 * chosen category, and sends analytics for taps and expansions. The fragment's single animator
 * field is shared by the fade paths, so each path cancels the running animator before replacing
 * and starting it.
 */
package com.library.zomato.ordering.smartmenu

import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class MenuFabListener(private val fragment: SmartMenuFragment) : MenuFab.FabInteractionListener {
    override fun onDataCountChanged(dataCount: Int) {}
    override fun onFabClicked(isExpand: Boolean) {
        MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_AR_MENU_TAP, fragment.menuRepo?.resId)
        // Cancelling first keeps an earlier fade from running alongside the new one on the same
        // shadow view.
        if (fragment.animator != null) fragment.animator!!.cancel()
        // When the fab collapses, the shadow fades out; when it expands, it fades in. Both cases
        // request full screen.
        if (!isExpand) {
            fragment.animator = AnimatorUtil.fadeOut(fragment.getFabShadowView(), 0L, true)
            fragment.animator!!.start()
            fragment.setFullScreen(true)
        } else {
            fragment.animator = AnimatorUtil.fadeIn(fragment.getFabShadowView())
            fragment.animator!!.start()
            fragment.setFullScreen(true)
        }
    }

    override fun onFabShown() {}
    override fun onCategoryExpanded(fabListData: MenuFab.FabListData, itemsCount: Int, pillClicked: Boolean) {
        MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_CATEGORY_EXPAND_TAP,
                fragment.menuRepo?.resId,
                title = fabListData.title,
                prevCount = fabListData.subListItem?.size,
                position = itemsCount)
    }

    override fun onMenuDismissed() {}
    override fun onFabItemClicked(fabListData: MenuFab.FabListData, itemsCount: Int) {
        fragment.animator?.cancel()
        fragment.animator = AnimatorUtil.fadeOut(fragment.getFabShadowView(), 0L, true)
        fragment.animator?.start()
        // Scrolls to the tapped entry's menu and subcategory before any tracking.
        SmartMenuFragment.scrollToTarget(fragment, fabListData.menuId, fabListData.subCategoryId, null, null)
        if (fabListData.fabListItemType == "category") {
            val fabListItem: ZMenuInfo? = fragment.menuRepo?.menuInfo
            // For a top-level category, the AR item count comes from the menu whose id matches
            // categoryId, or 0 if none matches.
            val itemCountAR = fabListItem
                    ?.menus?.find { it.id == fabListData.categoryId }
                    ?.itemCountAR
            // Position is reported one-based, so itemsCount 2 is sent as 3.
            MenuARAnalytics.trackCategoryTap(fragment.menuRepo?.resId, fabListData.title, itemCountAR ?: 0, MenuARMetrics.TapType.TAP_TYPE_CATEGORY, itemsCount + 1)
        } else if (fabListData.fabListItemType == "sub_category") {
            var subCategory: ZMenuCategory? = null
            // Every menu with a matching id is searched and the last one wins. A later match
            // without the subcategory leaves subCategory null, and the count becomes 0.
            fragment.menuRepo?.menuInfo?.menus?.forEach {
                if (it.id == fabListData.categoryId) {

                    subCategory = it.categories?.find { subCategory -> subCategory.id == fabListData.subCategoryId }
                }
            }
            MenuARAnalytics.trackCategoryTap(fragment.menuRepo?.resId, fabListData.title, subCategory?.itemCountAR
                    ?: 0,
                    MenuARMetrics.TapType.TAP_TYPE_SUBCATEGORY, itemsCount + 1)
        } else {
            MenuARAnalytics.trackCategoryTap(fragment.menuRepo?.resId, fabListData.title, 0, MenuARMetrics.TapType.TAP_TYPE_UNSPECIFIED, itemsCount + 1)
        }
    }

    override fun onFabHidden() {}
    override fun onShareClicked(menuId: Int?, innovationId: String?) {}

}
