package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Tells that the restaurant no longer delivers (the "message" argument); its button goes home, or
 * for a single-restaurant client tells [cartSheetListener].
 */
class DeliveryClosedDialogFragment : DialogFragment() {

    interface CartSheetListener {
        fun onDeliveryClosedDismissed()
    }

    var cartSheetListener: CartSheetListener? = null

    /** Set once the dialog's button ran, and when its dismissal was asked for. */
    var isActionTaken = false
    var dismissRequested = false

    val hostActivity: Activity?
        get() = activity

    val closedDialog: Dialog?
        get() = dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("message"))
            .create()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (cartSheetListener == null) cartSheetListener = (parentFragment ?: context) as? CartSheetListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissRequested = true
    }
}
