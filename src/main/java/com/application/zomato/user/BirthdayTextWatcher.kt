package com.application.zomato.user

import android.text.Editable
import android.text.TextWatcher

/** A picked birthday is kept; with a date the toggled footer (and the anniversary field) shows. */
class BirthdayTextWatcher(private val activity: EditProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val presenter = activity.viewModel ?: return
        val section = presenter.profileData?.birthdaySection ?: return
        if (section.text == s?.toString()) return
        section.text = s?.toString()
        activity.isBirthdayToggled = !s.isNullOrEmpty()
        activity.updateBirthdayFooter()
        presenter.setEditedFlag(true)
    }
}
