package com.application.zomato.language.sideProfile.genericForm

import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

/** The remove-picture confirmation: a confirm removes the photo with the next save. */
class GenericFormDialogListener(val activity: GenericFormActivity) : ZomatoDialogSnippet.DialogListener {
    override fun onPositiveClick(dialog: ZomatoDialogSnippet) {
        activity.viewModel.removePicture()
        dialog.dismiss()
    }
}
