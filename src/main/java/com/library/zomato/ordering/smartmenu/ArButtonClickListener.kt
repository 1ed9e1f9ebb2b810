/*
 * Handles a tap on the AR button. With camera permission it switches the fragment into AR mode and
 * flips which mode button is enabled, so AR is disabled and 3D is enabled; without it, it asks for
 * the camera permission. An analytics event is sent on every tap, whether or not AR opened.
 */
package com.library.zomato.ordering.smartmenu

import android.Manifest
import android.view.View
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.smartmenu.helpers.CameraPermissionHelper
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class ArButtonClickListener(private val smartMenuFragment: SmartMenuFragment) : DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View?) {
        if (CameraPermissionHelper.hasCameraPermission(smartMenuFragment.activity)) {
            smartMenuFragment.openArMode()
            smartMenuFragment.arButton?.isEnabled = false
            smartMenuFragment.threeDButton?.isEnabled = true
        } else {
            // AR mode is not opened on this path; the permission request uses request code 1.
            smartMenuFragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
        MenuARAnalytics.trackEvent(MenuARMetrics.EventName.EVENT_MENU_MOVE_TO_AR_BUTTON_PRESS,
                smartMenuFragment.menuRepo?.restaurant?.id, SmartMenuViewHelper.lastErrorState.toString() + "", smartMenuFragment.viewHelper?.modelUrl, smartMenuFragment.viewHelper?.modelPath)
    }

}
