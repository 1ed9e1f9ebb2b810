package com.application.zomato.language.sideProfile.genericFormV2

import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

/** The V2 form's remove-picture confirmation: confirm removes the photo with the next save; either answer turns the option back on. */
class GenericFormRemovePictureListener(val activity: GenericFormActivityV2) : ZomatoDialogSnippet.DialogListener {
    override fun onPositiveClick(dialog: ZomatoDialogSnippet) {
        activity.portalFormViewModel.removePicture()
        activity.setRemovePictureEnabled(true)
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: ZomatoDialogSnippet) {
        activity.setRemovePictureEnabled(true)
        dialog.dismiss()
    }
}
