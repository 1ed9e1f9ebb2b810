package com.library.zomato.ordering.newpromos.view

import android.content.DialogInterface

/** The buttons of an alert on the promo page: any of them closes the alert and leaves the page as it is. */
class PromoAlertListener(val activity: PromoActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
