/*
 * Handles the two buttons of the confirm-location dialog. Yes stops the "confirm_location"
 * animations and the pin animator, then closes the dialog. No cancels the dialog, marks the
 * fragment dismissed and triggers the activity's back press.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

class ConfirmLocationDialogListener(val fragment: ConfirmLocationFragment) : ZomatoDialogSnippet.DialogListener {
    override fun onPositiveClick(zCustomDialog: ZomatoDialogSnippet) {
        ViewAnimatorUtils.cancelAnimations("confirm_location")
        fragment.viewmodel.getPinAnimator()?.cancel()
        zCustomDialog.dismiss()
    }

    override fun onNegativeClick(zCustomDialog: ZomatoDialogSnippet) {
        zCustomDialog.cancel()
        fragment.isDismissed = true
        fragment.activity?.onBackPressed()
    }
}
