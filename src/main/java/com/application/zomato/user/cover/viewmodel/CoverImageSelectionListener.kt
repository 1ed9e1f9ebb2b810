/*
 * When the confirmation dialog is confirmed, passes the view model's selected image to its
 * listener, unless there is none or its isSet is 1.
 */
package com.application.zomato.user.cover.viewmodel

import com.zomato.ui.android.internal.listeners.ConfirmationDialogListener

class CoverImageSelectionListener(val coverViewModel: ImageSelectionItemViewModel) : ConfirmationDialogListener.Callback {

    override fun onConfirmed() {
        val selectedImage = coverViewModel.selectedImage
        if (selectedImage != null && selectedImage.isSet != 1) {
            coverViewModel.listener?.onImageSelected(selectedImage)
        }
    }
}
