/*
 * After each edit, afterTextChanged stores the text as the view model's phone and relabels the
 * phone button; it does nothing while the activity has no view model.
 */
package com.application.zomato.user

import android.text.Editable
import android.text.TextWatcher

/** A shown phone number relabels its button ("Add" or "Change"). */
class PhoneTextWatcher(private val activity: EditProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val presenter = activity.viewModel ?: return
        presenter.phone = s?.toString()
        // The label is read after phone is set, so it reflects the new text.
        activity.phoneEditButton?.text = presenter.getPhoneLabel()
    }
}
