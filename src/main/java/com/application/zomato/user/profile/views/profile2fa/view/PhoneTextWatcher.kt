package com.application.zomato.user.profile.views.profile2fa.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Enables the contact step's submit button only for a phone number of digits that differs from
 * the profile's current phone.
 */
class PhoneTextWatcher(private val fragment: UpdateContact2FAFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val phone = s?.toString().orEmpty()
        fragment.binding?.submitButton?.isEnabled =
            phone.isNotEmpty() && phone.all { it.isDigit() } && phone != fragment.mViewModel.editProfileData?.phone
    }
}
