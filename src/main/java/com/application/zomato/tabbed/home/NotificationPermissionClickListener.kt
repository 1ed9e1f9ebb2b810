/*
 * Dismisses the full-screen notification permission prompt: it marks permission as requested,
 * hides the placeholder, logs a result with permission not granted for this screen source, then
 * closes the screen.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.library.zomato.jumbo2.tables.NotificationTracking

class NotificationPermissionClickListener(val fragment: NotificationPermissionsFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setPermissionRequested(true)
        fragment.setPlaceHolderVisibility(shouldShowPlaceHolder = false)
        fragment.notificationKitTracker?.trackPermissionResult(
            hasPermission = false,
            eventSourceType = NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
        )
        fragment.closeScreen()
    }
}
