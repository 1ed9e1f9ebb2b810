package com.zomato.dining.commons.ui

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dining pages' location header. Its icons run their actions; the location icon opens the
 * location search once location may be read, and asks for the permission first otherwise.
 */
open class DiningLocationFragment : Fragment() {

    /** The action waiting on the location permission, run once it is granted. */
    var pendingLocationAction: ActionItemData? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PermissionChecks.LOCATION_PERMISSION_REQUEST_CODE) return
        val action = pendingLocationAction ?: return
        pendingLocationAction = null
        if (PermissionChecks.hasLocationPermission(context)) runAction(this, action)
    }

    companion object {

        /** A header icon was tapped: its action ([action], else the icon's own) runs. */
        @JvmStatic
        fun handleIconClick(fragment: DiningLocationFragment, iconData: IconData, action: ActionItemData?) {
            (action ?: iconData.clickAction)?.let { runAction(fragment, it) }
        }

        /** The location icon: the search opens now, or once the location permission is granted. */
        @JvmStatic
        fun checkPermissionAndLaunchLocationSearch(fragment: DiningLocationFragment, iconData: IconData, action: ActionItemData?) {
            val search = action ?: iconData.clickAction ?: return
            if (PermissionChecks.hasLocationPermission(fragment.context)) {
                runAction(fragment, search)
            } else {
                fragment.pendingLocationAction = search
                fragment.requestPermissions(PermissionChecks.requiredPermissions, PermissionChecks.LOCATION_PERMISSION_REQUEST_CODE)
            }
        }

        private fun runAction(fragment: DiningLocationFragment, action: ActionItemData) {
            val activity = fragment.activity ?: return
            ZCommonsInit.communicator.handleActionItemClick(action, activity, context = activity)
        }
    }
}
