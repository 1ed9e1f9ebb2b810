/*
 * Copies each change of the bio field into the presenter.
 */
package com.application.zomato.user

import android.text.Editable
import android.text.TextWatcher

/** The typed bio is kept and marks the profile edited. */
class BioTextWatcher(private val presenter: EditProfilePresenter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Every change, even one typed back to the old text, marks the profile edited.
        presenter.bio = s?.toString()
        presenter.setEditedFlag(true)
    }
}
