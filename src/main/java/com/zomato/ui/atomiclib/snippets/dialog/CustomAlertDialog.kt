/*
 * Collects a title, a message, a cancel flag, up to two button labels and one listener in a
 * Builder, then builds a platform AlertDialog from them. show() builds and shows in one call. Each
 * button exists only when its label is set, and its click goes to the Builder's listener along
 * with the dialog.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** An alert with a title, a message and up to two buttons whose clicks go to a [DialogListener]. */
class CustomAlertDialog private constructor(context: Context) : AlertDialog(context) {

    interface DialogListener {
        fun onPositiveButtonClicked(dialog: CustomAlertDialog?)
        fun onNegativeButtonClicked(dialog: CustomAlertDialog?)
    }

    /** Builds on [context]; with no context nothing is shown. */
    class Builder(private val context: Context?) {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var negativeButtonText: CharSequence? = null
        var cancelable: Boolean = true
        var dialogClickListener: DialogListener? = null

        fun build(): CustomAlertDialog? {
            // A null context ends the build before any dialog is made, so build() and show() both
            // return null.
            val dialog = CustomAlertDialog(context ?: return null)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            dialog.setCancelable(cancelable)
            positiveButtonText?.let {
                // The lambda reads dialogClickListener at tap time, not at build time, so a
                // listener set on the Builder after build() still gets the click.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, it) { _, _ ->
                    dialogClickListener?.onPositiveButtonClicked(dialog)
                }
            }
            negativeButtonText?.let {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it) { _, _ ->
                    dialogClickListener?.onNegativeButtonClicked(dialog)
                }
            }
            return dialog
        }

        fun show(): CustomAlertDialog? = build()?.also { it.show() }
    }
}
