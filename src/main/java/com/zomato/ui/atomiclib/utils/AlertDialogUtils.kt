package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows a server-described alert; a tapped button closes it and hands its click action on. */
object AlertDialogUtils {

    /** Nothing shows without alert data, or on a finishing screen. Returns the dialog shown. */
    @JvmStatic
    fun showAlert(alertData: AlertData?, context: Context?, onAction: ((ActionItemData?) -> Unit)?): AlertDialog? {
        if (alertData == null || context == null || ActivityUtils.getActivity(context)?.isFinishing == true) return null
        val builder = AlertDialog.Builder(context)
        alertData.title?.text?.let { builder.setTitle(it) }
        (alertData.message ?: alertData.subtitle1)?.text?.let { builder.setMessage(it) }
        fun listener(button: ButtonData) = { _: android.content.DialogInterface, _: Int -> onAction?.invoke(button.clickAction); Unit }
        alertData.positiveAction?.let { builder.setPositiveButton(it.text, listener(it)) }
        alertData.negativeAction?.let { builder.setNegativeButton(it.text, listener(it)) }
        alertData.neutralAction?.let { builder.setNeutralButton(it.text, listener(it)) }
        return builder.show()
    }
}
