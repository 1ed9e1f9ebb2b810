/*
 * Every method has an empty body, so a call that an implementer does not override does nothing.
 * One page can have a method in each naming family; the cart, for example, has onCartRefresh,
 * onCartRefreshPage and refreshCartPage, all taking CartRefreshPageData. Nothing here forwards one
 * to another, so an implementer must override the exact one its caller invokes.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Told which page a refresh action asks to reload. Its implementers name the callbacks in three
 * ways (onXRefresh, onXRefreshPage, refreshXPage); each is declared here with an empty default so
 * that every implementer overrides only what it handles.
 */
interface RefreshActionListener {
    fun onCartRefresh(refreshCartActionData: CartRefreshPageData?) {}
    fun onGenericCartRefresh(refreshCartActionData: RefreshGenericCartData?) {}
    fun onProfileRefresh(refreshProfileData: RefreshProfileData?) {}
    fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?) {}
    fun onGenericRefresh(genericRefreshData: GenericRefreshData?) {}
    fun onTrBookingRefresh(refreshTrBookingPageActionData: RefreshTrBookingPageActionData?) {}
    /**
     * Carries no data; overriding implementers must act on the call alone.
     */
    fun onRefreshCancelled() {}
    fun onRefreshReset() {}
    fun onZomatoPayCartRefresh(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?) {}
    fun onBottomSheetRefresh(bottomSheetData: GenericBottomSheetData?) {}
    fun onOrpRefresh(refreshPageData: ORPRefreshPageData?) {}
    fun onSearchRefresh(searchRefreshData: SearchRefreshData?) {}

    /**
     * onRefreshStarted and onRefreshFinished also carry no data.
     */
    fun onRefreshStarted() {}
    fun onRefreshFinished() {}
    fun onMenuRefreshPage(data: MenuRefreshPageData?) {}
    fun onCartRefreshPage(data: CartRefreshPageData?) {}
    fun onZomatoPayRefreshCart(data: ZomatoPayRefreshCartActionData?) {}
    fun onOrpRefreshPage(data: ORPRefreshPageData?) {}

    fun refreshCartPage(data: CartRefreshPageData?) {}
    /**
     * refreshCurrentPage and refreshParentPage name no page data; the implementer decides which
     * page is current or parent.
     */
    fun refreshCurrentPage() {}
    fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {}
    fun refreshProfile(data: RefreshProfileData?) {}
    /**
     * RefreshGenericCartData is in this interface's own package, so it needs no import.
     */
    fun refreshGenericCart(data: RefreshGenericCartData?) {}
    fun genericRefresh(data: GenericRefreshData?) {}
    fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}
    fun refreshOrpPage(data: ORPRefreshPageData?) {}
    fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}
    fun refreshMenuPage(data: MenuRefreshPageData?) {}
    fun refreshParentPage() {}
    fun refreshSearch(data: SearchRefreshData?) {}
}
