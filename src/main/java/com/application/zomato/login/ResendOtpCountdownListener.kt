/*
 * Reacts to a resend-OTP request. Errors get a readable message and a failure event. On success it
 * copies the response metadata into the activity's loginPageMetaData, and the disclaimer and retry
 * interval are read back from that object afterwards. Success also disables the resend controls,
 * shows a toast if the activity is still alive, and starts the activity's countdown timer when one
 * exists and the interval is positive.
 */
package com.application.zomato.login

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.loginkit.callbacks.ResendOtpListener
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.markdown.MarkdownParser

class ResendOtpCountdownListener(
    private val activity: ZomatoActivity,
    private val resendButton: ZButton,
    private val resendView: ZTextView,
    private val countdownView: ZTextView
) : ResendOtpListener {

    override fun onStart() {
        activity.showLoader(ResourceUtils.getString(R.string.resending_otp_string))
    }

    override fun onError(errorText: String?, logString: String?) {
        // An empty error text is replaced with a no-internet message when the network is down, and
        // a generic message otherwise.
        val message = if (TextUtils.isEmpty(errorText)) {
            ResourceUtils.getString(
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    R.string.something_went_wrong_generic
                } else {
                    R.string.app_no_internet_message
                }
            )
        } else {
            errorText
        }
        activity.showErrorMessage(message)
        activity.hideLoader()
        // Tracking receives the original error text, which may be null or empty, not the fallback
        // that was shown.
        LoginTracker.trackFailure("ResendOtpFail", "Email", errorText, logString)
    }

    override fun onOtpSent(otpRegResponse: OtpLoginResponse) {
        activity.hideLoader()
        val metaData = otpRegResponse.metaData
        val loginPageMetaData = activity.loginPageMetaData
        // The retry interval and disclaimer used below are read from loginPageMetaData after this
        // call, not from the response directly.
        loginPageMetaData.copy(metaData)
        val toastText = ResourceUtils.getString(R.string.otp_sent_toast)
        // The toast is skipped when the activity is finishing or destroyed, or when the string
        // resource is empty.
        if (!activity.isFinishing && !activity.isDestroyed && !TextUtils.isEmpty(toastText)) {
            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
        }
        // Resend stays disabled here. Re-enabling it is left to whatever the countdown timer does
        // when it runs.
        resendButton.setEnabled(false)
        resendView.setEnabled(false)
        resendView.setTextColor(
            ThemeUtils.getColorFromAttr(
                android.R.attr.textColorSecondary,
                activity
            )
        )
        val tvDisclaimer: TextView = activity.otpBinding.disclaimerText
        if (loginPageMetaData.getDisclaimerText() != null) {
            tvDisclaimer.text =
                MarkdownParser.parse(loginPageMetaData.getDisclaimerText(), true)
        }
        if (activity.countDownTimer != null) {
            val counterInSeconds = loginPageMetaData.getRetryInterval()
            // An interval of zero or less leaves the countdown hidden and the timer not started.
            if (counterInSeconds > 0) {
                // Countdown label in mm:ss form, seconds padded to two digits
                val initCountText = "00:" + if (counterInSeconds < 10) "0$counterInSeconds" else counterInSeconds
                countdownView.visibility = View.VISIBLE
                resendButton.text = ResourceUtils.getFormattedString(R.string.resend_verification_email_cdown, initCountText)
                activity.countDownTimer?.start()
            }
        }
        LoginTracker.trackSuccess("ResendOtpSuccess", "Email")
    }
}
