package com.application.zomato.subscription.view

import android.content.DialogInterface

/** The subscription page's custom alert: a tap on any of its buttons closes it. */
class SubscriptionAlertListener(val fragment: SubscriptionFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
