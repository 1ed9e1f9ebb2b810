package com.application.zomato.user.profile.views

import android.content.Intent
import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/** A push that comes in while the own profile is shown counts as one more unread notification. */
class PushNotificationListener(private val fragment: ProfileFragment, private val toolbar: ZToolBar) : PushReceiver.PushListener {

    override fun onPushReceived(intent: Intent) {
        fragment.viewModel?.onPushReceived()
    }
}
