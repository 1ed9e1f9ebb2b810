/*
 * Forwards a click to Otp2FAFragment.sendOtp with the fragment and text given at construction.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.view.View

class Otp2FAClickListener(
    val otpFragment: Otp2FAFragment,
    val text: String
) : View.OnClickListener{
    override fun onClick(view: View?) {
        Otp2FAFragment.sendOtp(otpFragment, text)
    }
}
