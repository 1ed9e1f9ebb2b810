package com.zomato.android.zcommons.genericForm

import android.widget.CheckBox
import com.application.zomato.language.sideProfile.genericForm.GenericFormData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/** The base of the generic form screens: the form's check box, its model and the binding of a loaded form. */
abstract class BaseGenericFormActivity : ZToolBarActivity() {

    var checkBox: CheckBox? = null

    abstract val formViewModel: BaseGenericFormViewModel?

    /** Shows a loaded form; null when the answer had none. */
    abstract fun bindFormData(data: GenericFormData?)

    companion object {
        /** An event the form listens for (its value unread): the form loads again. */
        @JvmStatic
        fun handleEvent(activity: BaseGenericFormActivity) {
            activity.formViewModel?.onRetryClicked()
        }

        @JvmStatic
        fun onBackButtonClicked(activity: BaseGenericFormActivity) {
            activity.onBackPressed()
        }
    }
}
