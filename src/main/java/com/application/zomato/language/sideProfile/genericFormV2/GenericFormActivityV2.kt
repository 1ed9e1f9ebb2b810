package com.application.zomato.language.sideProfile.genericFormV2

import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormViewModel
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

/**
 * The newer generic profile form (EditProfileActivity.createIntent opens it when the V2 flag is
 * on). It is the generic form whose load also sends the values a prefill step handed back
 * (portalFormViewModel.extraApiParams), and whose remove-picture option stays off while its
 * confirmation is open.
 */
class GenericFormActivityV2 : GenericFormActivity() {

    val portalFormViewModel: GenericFormViewModel
        get() = viewModel

    override fun onRemovePictureClicked() {
        ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(this).apply {
            setTitle(R.string.remove_picture)
            setMessage(R.string.logout_confirm)
            setPositiveText(R.string.remove)
            setNegativeText(R.string.cancel)
            listener = GenericFormRemovePictureListener(this@GenericFormActivityV2)
        }.show()
        setRemovePictureEnabled(false)
    }

    fun setRemovePictureEnabled(enabled: Boolean) {
        removePictureButton.isEnabled = enabled
    }

    companion object {
        const val QUERY_PARAMS_MAP = GenericFormActivity.QUERY_PARAMS_MAP
        const val FORM_PARAM_KEY = "form_param"
        const val FORM_RESULT_EXTRA = "form_result"
        val toastMessage: String
            get() = GenericFormActivity.TOAST_MESSAGE
    }
}
