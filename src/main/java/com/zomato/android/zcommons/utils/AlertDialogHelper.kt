package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AlertDialogUtils

/** Alerts of the commons kit. */
object AlertDialogHelper {

    /** The app-rating alert: shown as any server alert, its buttons' actions handed to [onAction]. */
    @JvmStatic
    fun showRatingAlert(alertData: AlertData?, context: Context?, onAction: ((ActionItemData?) -> Unit)?): AlertDialog? =
        AlertDialogUtils.showAlert(alertData, context, onAction)
}
