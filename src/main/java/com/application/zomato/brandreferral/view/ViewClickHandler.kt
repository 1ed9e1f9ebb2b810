package com.application.zomato.brandreferral.view

import android.view.View
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.init.ZCommonsInit

/**
 * Shared click listener; [id] selects the handler: 17 the edit-profile city field (the location
 * search, whose pick returns to the screen), 19 the profile toolbar's second action (the
 * notifications page).
 */
class ViewClickHandler(private val target: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            17 -> ZCommonsInit.communicator.startLocationSearch(target as EditProfileActivity, LocationSearchActivityStarterConfig())
            19 -> (target as ProfileFragment).handleDeepLink("zomato://notifications")
        }
    }
}
