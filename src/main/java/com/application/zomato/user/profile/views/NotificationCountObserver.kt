package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/** The unread notifications' count as the toolbar's badge ([id] 0: the second action's). */
class NotificationCountObserver(private val fragment: ProfileFragment, private val toolbar: ZToolBar, private val id: Int) :
    Observer<Int?> {

    override fun onChanged(value: Int?) {
        if (id == 0 && fragment.isAdded) toolbar.setSecondActionBadgeCount(value ?: 0)
    }
}
