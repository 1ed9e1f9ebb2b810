package com.application.zomato.login;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.loginkit.callbacks.OtpLoginCallback;
import com.zomato.loginkit.model.LoginPageMetaData;
import com.zomato.loginkit.model.OtpLoginResponse;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.markdown.MarkdownParser;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the result of an OTP resend. On success it refreshes the shared page metadata, confirms
 * with a toast, disables resend, updates the disclaimer and restarts the resend countdown. On
 * failure it shows an error message.
 */
public final class ResendOtpCallback implements OtpLoginCallback {
    public final ZomatoActivity activity;
    public final ZButton resendButton;

    public ResendOtpCallback(ZomatoActivity zomatoActivity, ZButton zButton) {
        this.activity = zomatoActivity;
        this.resendButton = zButton;
    }

    @Override
    public final void onFailure(String str, String errorType) {
        // Same fallback as the login callbacks: server text if there is any, otherwise a generic
        // or no-internet message depending on connectivity.
        String message = TextUtils.isEmpty(str) ? ResourceUtils.getString(NetworkUtils.isNetworkAvailable(this.activity) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message) : str;
        ZomatoActivity zomatoActivity = this.activity;
        zomatoActivity.showError(message);
        zomatoActivity.hideProgress();
    }

    @Override
    public final void onSuccess(@NotNull OtpLoginResponse otpLoginResponse) {
        ZomatoActivity zomatoActivity = this.activity;
        LoginPageMetaData metaData = otpLoginResponse.getMetaData();
        LoginPageMetaData loginPageMetaData = zomatoActivity.loginPageMetaData;
        // Copied first, because the disclaimer and retry interval below are read back from the
        // updated metadata.
        loginPageMetaData.copy(metaData);
        zomatoActivity.hideProgress();
        String toastText = ResourceUtils.getString(R.string.otp_sent_toast);
        // A toast is skipped when the activity is finishing or destroyed, or when the string
        // resource is empty.
        if (!zomatoActivity.isFinishing() && !zomatoActivity.isDestroyed() && !TextUtils.isEmpty(toastText)) {
            Toast.makeText(zomatoActivity, toastText, Toast.LENGTH_SHORT).show();
        }
        // Stays disabled until the countdown timer's onFinish enables it again.
        this.resendButton.setEnabled(false);
        TextView textView = zomatoActivity.otpScreenViews.disclaimerText;
        LoginPageMetaData currentMetaData = zomatoActivity.loginPageMetaData;
        // A null disclaimer leaves the earlier text; otherwise it is rendered as markdown.
        if (currentMetaData.getDisclaimerText() != null) {
            textView.setText(MarkdownParser.parse(currentMetaData.getDisclaimerText(), true));
        }
        // The countdown restarts only when a timer exists and the server gave a positive retry
        // interval.
        if (zomatoActivity.resendTimer != null && zomatoActivity.loginPageMetaData.getRetryInterval() > 0) {
            int retryInterval = this.activity.loginPageMetaData.getRetryInterval();
            // The label is set right away because CountDownTimer's first tick comes later; for
            // example, an interval of 30 shows "00:30".
            this.resendButton.setText(ResourceUtils.getFormattedString(R.string.resend_verification_email_cdown, "00:" + (retryInterval < 10 ? "0" + retryInterval : Integer.valueOf(retryInterval))));
            this.activity.resendTimer.start();
        }
        LoginFlowHelper helper = this.activity.getLoginHelper();
        helper.trackEvent("ResendOtpSuccess", "Email");
    }

    @Override
    public final void onStart() {
        String text = ResourceUtils.getString(R.string.resending_otp_string);
        this.activity.showProgress(text);
    }
}
