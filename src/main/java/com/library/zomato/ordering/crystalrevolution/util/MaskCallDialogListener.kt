/*
 * Listener for the masked-call retry prompt: the positive button repeats the masked number request
 * for the same action, and the negative button only closes the dialog.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity

import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.zomato.ui.atomiclib.snippets.dialog.CustomAlertDialog

class MaskCallDialogListener(
    val activity: Activity?, val maskCallAction: MaskCallAction
) : CustomAlertDialog.DialogListener {

    /**
     * Retries without a progress listener, then dismisses the dialog.
     */
    override fun onPositiveButtonClicked(dialog: CustomAlertDialog?) {
        fetchMaskedNumber(
            activity = activity,
            actionData = maskCallAction,
            action = null
        )
        dialog?.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: CustomAlertDialog?) {
        dialog?.dismiss()
    }

}
