package com.application.zomato.user

import android.text.Editable
import android.text.TextWatcher

/** The typed name is kept; the profile counts as edited while it differs from the loaded one. */
class NameTextWatcher(private val activity: EditProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val presenter = activity.viewModel ?: return
        presenter.name = s?.toString()
        presenter.setEditedFlag(presenter.name != presenter.profileData?.name)
    }
}
