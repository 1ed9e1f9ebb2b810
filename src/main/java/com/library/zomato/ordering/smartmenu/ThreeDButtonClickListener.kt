/*
 * Switches the smart menu into 3D mode on a tap when the repository allows 3D support, disabling
 * the 3D button and re-enabling AR. The move-to-3D event is tracked on every tap, even when 3D
 * mode is not opened.
 */
package com.library.zomato.ordering.smartmenu

import android.view.View
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class ThreeDButtonClickListener(private val smartMenuFragment: SmartMenuFragment) : DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View?) {
        // Without a repository, the tap only logs the event.
        if (smartMenuFragment.menuRepo != null && smartMenuFragment.menuRepo!!.shouldEnableThreeDSupport()) {
            smartMenuFragment.open3DMode()
            smartMenuFragment.threeDButton?.isEnabled = false
            smartMenuFragment.arButton?.isEnabled = true
        }
        MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_MENU_MOVE_TO_3D_BUTTON_PRESS,
                smartMenuFragment.menuRepo?.restaurant?.id, SmartMenuViewHelper.lastErrorState.toString() + "", smartMenuFragment.viewHelper?.modelUrl, smartMenuFragment.viewHelper?.modelPath)
    }

}
