package com.application.zomato.faq.views

import android.view.View
import com.application.zomato.phoneverification.view.OTPVerificationActivity

/** A tap on a screen's view, by [kind]: 9 is the OTP screen's skip, which leaves the screen. */
class ViewClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            9 -> (target as OTPVerificationActivity).finish()
        }
    }
}
