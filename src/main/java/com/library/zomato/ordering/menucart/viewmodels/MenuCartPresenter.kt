package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.tracking.MenuAnalyticsEvents
import com.zomato.commons.common.CommonsResult

/**
 * What the menu list's helpers (smooth scroller, recommendation rail, observers) ask of the menu's
 * view model: its menu state, tracker and scroll stream, and the category and fab actions.
 */
interface MenuCartPresenter {
    /** The menu and cart state of the screen. */
    fun getRepo(): MenuCartRepo

    /** The menu data contract, once the menu is loaded. */
    fun getRepository(): MenuCartRepository?

    fun getMenuTracker(): MenuAnalyticsEvents?

    /** Rows the recommendation rail adds to or takes from the list, and where to scroll. */
    fun getRecommendedItemScrollLiveData(): MutableLiveData<CommonsResult<RecommendedItemScrollData>>

    /** The favourites category now holds [count] items; [isAdded] says an item was added to it. */
    fun updateFavoriteCategory(count: Int, catId: String?, isAdded: Boolean)

    /** Marks the category [categoryId] selected; [ignoreInView] leaves the list where it is. */
    fun selectCategory(categoryId: String, ignoreInView: Boolean)

    /** The menu fab's categories, from [source]. */
    fun handleFabListData(data: MenuFab.FabListData, source: String)

    fun onSmoothScrollStarted()

    /** Whether scrolls to a header leave the extra offset of a sticky header above it. */
    fun shouldApplyExtraOffset(): Boolean
}
