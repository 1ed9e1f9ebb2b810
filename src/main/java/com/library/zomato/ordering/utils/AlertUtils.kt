package com.library.zomato.ordering.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.ui.atomiclib.data.AlertData

/** Alerts of the ordering screens. */
object AlertUtils {

    /** Shows the server's [alertData] as a popup on [activity]; its buttons go to [listener]. */
    @JvmStatic
    fun showCustomAlert(activity: Activity, alertData: AlertData, listener: DialogInterface.OnClickListener?): AlertDialog? =
        BaseAlertPopupUtils.showAlertPopup(null, activity, activity, alertData, listener)
}
