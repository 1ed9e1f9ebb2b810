/*
 * Keeps the anniversary section's text in step with the field and updates the footer toggle to
 * match.
 */
package com.application.zomato.user

import android.text.Editable
import android.text.TextWatcher

/** A picked anniversary is kept; with a date the toggled footer shows. */
class AnniversaryTextWatcher(private val activity: EditProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Does nothing until a presenter and a loaded anniversary section both exist.
        val presenter = activity.viewModel ?: return
        val section = presenter.profileData?.anniversarySection ?: return
        // Stops text that already matches the section, such as text bound from the loaded profile,
        // from marking the profile edited.
        if (section.text == s?.toString()) return
        section.text = s?.toString()
        // Clearing the field turns the toggle off.
        activity.isAnniversaryToggled = !s.isNullOrEmpty()
        activity.updateAnniversaryFooter()
        presenter.setEditedFlag(true)
    }
}
