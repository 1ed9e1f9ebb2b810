/*
 * Refresh-action listener for the home list that reacts to one signal only: a search refresh hands
 * the fragment to HomeListFragment.handleSearchRefresh. Every other refresh callback, including
 * cancel and reset, has an empty body, so those requests have no effect on this screen.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class HomeRefreshActionListener(
    internal val fragment: HomeListFragment,
) : RefreshActionListener {
    /**
     * Cart, generic cart, profile, menu, generic and booking refresh data are taken in and
     * dropped, whether null or not.
     */
    override fun onCartRefresh(refreshCartActionData: CartRefreshPageData?) {}
    override fun onGenericCartRefresh(refreshCartActionData: RefreshGenericCartData?) {}
    override fun onProfileRefresh(refreshProfileData: RefreshProfileData?) {}
    override fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?) {}
    override fun onGenericRefresh(genericRefreshData: GenericRefreshData?) {}
    override fun onTrBookingRefresh(refreshTrBookingPageActionData: RefreshTrBookingPageActionData?) {}
    override fun onRefreshCancelled() {
    }

    override fun onRefreshReset() {}

    override fun onZomatoPayCartRefresh(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?) {}

    override fun onBottomSheetRefresh(bottomSheetData: GenericBottomSheetData?) {}

    override fun onOrpRefresh(refreshPageData: ORPRefreshPageData?) {}
    /**
     * The search refresh data is never read, so null and non-null arguments lead to the same
     * handling.
     */
    override fun onSearchRefresh(searchRefreshData: SearchRefreshData?) {
        HomeListFragment.handleSearchRefresh(fragment)
    }

}
