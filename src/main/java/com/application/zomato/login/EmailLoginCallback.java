package com.application.zomato.login;

import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.loginkit.callbacks.OtpLoginCallback;
import com.zomato.loginkit.model.LoginPageMetaData;
import com.zomato.loginkit.model.OtpLoginResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the result of an email OTP login request. It shows progress on start. On success it
 * stores the returned page metadata and username and moves to OTP verification. On failure it
 * shows an error or routes to the not-registered flow. Every result re-enables the continue button
 * and hides progress.
 */
public final class EmailLoginCallback implements OtpLoginCallback {
    public final ZomatoActivity activity;
    /**
     * Email or username typed by the user, written into the metadata on success.
     */
    public final String userName;

    public EmailLoginCallback(ZomatoActivity zomatoActivity, String str) {
        this.activity = zomatoActivity;
        this.userName = str;
    }

    @Override
    public final void onFailure(String str, String errorType) {
        ZomatoActivity zomatoActivity = this.activity;
        zomatoActivity.hideProgress();
        // Re-enabled on every result so the user can submit again, including after an error.
        zomatoActivity.emailLoginViews.continueButton.setEnabled(true);
        // An unregistered user is not treated as an error: no message is shown and no failure is
        // tracked.
        if ("not_registered".equals(errorType)) {
            zomatoActivity.onUserNotRegistered();
            return;
        }
        // Server message wins; if it is empty, the fallback is the generic error when the network
        // is up and the no-internet text otherwise.
        zomatoActivity.showError(TextUtils.isEmpty(str) ? ResourceUtils.getString(NetworkUtils.isNetworkAvailable(zomatoActivity) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message) : str);
        LoginFlowHelper helper = zomatoActivity.getLoginHelper();
        helper.trackFailure("OtpFail", "Email", str, errorType);
    }

    @Override
    public final void onSuccess(@NotNull OtpLoginResponse otpLoginResponse) {
        ZomatoActivity zomatoActivity = this.activity;
        zomatoActivity.hideProgress();
        zomatoActivity.emailLoginViews.continueButton.setEnabled(true);
        // A response that counts as success can still carry a not_registered error type, so it is
        // checked here too.
        if ("not_registered".equals(otpLoginResponse.getErrorType())) {
            zomatoActivity.onUserNotRegistered();
        } else {
            LoginFlowHelper helper = zomatoActivity.getLoginHelper();
            String str = this.userName;
            helper.trackEvent("OtpSuccess", "Email");
            // The username is set after the response metadata is copied into the activity's shared
            // loginPageMetaData, which showOtpVerification and later callbacks read.
            zomatoActivity.loginPageMetaData.copy(otpLoginResponse.getMetaData());
            LoginPageMetaData loginPageMetaData = zomatoActivity.loginPageMetaData;
            loginPageMetaData.setUserName(str);
            zomatoActivity.showOtpVerification();
        }
    }

    @Override
    public final void onStart() {
        String text = ResourceUtils.getString(R.string.verifying_creds);
        this.activity.showProgress(text);
    }
}
