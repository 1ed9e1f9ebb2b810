package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Steps shared by the phone verification screens. */
object PhoneVerificationHelper {
    /** The code has been sent: the keyboard of the number entry is put away before the code screen opens. */
    @JvmStatic
    fun onVerificationStarted(activity: Activity?) {
        val focus = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
