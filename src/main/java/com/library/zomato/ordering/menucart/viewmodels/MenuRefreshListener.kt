/*
 * Receives refresh actions for a menu screen's view model but acts on only three of them. A menu
 * page refresh reloads the menu, a search refresh goes to the shared search refresh helper, and a
 * cart page refresh asks the gold cart updater to refresh this view model's cart. Every other
 * callback, including the start and finish notices, has an empty body, so those actions end here.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.views.GoldActionListener
import com.library.zomato.ordering.utils.ActionCallbackUtils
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

class MenuRefreshListener(@JvmField val viewModel: MenuFragmentViewModelImpl): RefreshActionListener {
    override fun onBottomSheetRefresh(data: GenericBottomSheetData?) {

    }

    override fun onGenericRefresh(data: GenericRefreshData?) {

    }

    override fun onRefreshStarted() {

    }

    override fun onRefreshFinished() {

    }

    override fun onMenuRefreshPage(data: MenuRefreshPageData?) {
        // The page data is not read, and loadMenu is always called with null.
        viewModel.loadMenu(null)
    }

    override fun onSearchRefresh(data: SearchRefreshData?) {
        ActionCallbackUtils.refreshSearch()
    }

    override fun onCartRefreshPage(data: CartRefreshPageData?) {
        // The cart data is ignored as well; the updater gets the view model with the fixed
        // arguments false and 3.
        GoldActionListener.GoldCartUpdater.refreshCart(viewModel, false, 3)
    }

    override fun onGenericCartRefresh(data: RefreshGenericCartData?) {

    }

    override fun onZomatoPayRefreshCart(data: ZomatoPayRefreshCartActionData?) {

    }

    override fun onOrpRefreshPage(data: ORPRefreshPageData?) {

    }

    override fun onProfileRefresh(data: RefreshProfileData?) {

    }

    override fun onTrBookingRefresh(data: RefreshTrBookingPageActionData?) {

    }
}
