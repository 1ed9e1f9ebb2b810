/*
 * Handles two kinds of taps, chosen by the actionType given at construction. The back button logs
 * an event and calls the activity's back handling, while any other type collapses whichever menu
 * is open.
 */
package com.library.zomato.ordering.smartmenu

import android.view.View
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics

class MenuClickListener(private val smartMenuFragment: SmartMenuFragment, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            ActionType.BACK_BUTTON -> {
                MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_AR_BACK_BUTTON_PRESS, smartMenuFragment.menuRepo?.resId)
                smartMenuFragment.activity?.onBackPressed()
            }
            else -> if (smartMenuFragment.communicator?.getMenuButton()?.isMenuButtonExpanded == true) {
                smartMenuFragment.communicator?.getMenuButton()?.let { menuButton -> menuButton.collapse() }
            } else smartMenuFragment.getFab().fabCallback?.collapseMenu(null)
        }
    }

    internal interface ActionType {
        companion object {
            const val BACK_BUTTON = 0
            const val MENU_BUTTON = 1
        }
    }

}
