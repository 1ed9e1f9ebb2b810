package com.application.zomato.login;

import android.view.View;

/**
 * Click handler that asks the activity to resend the verification email and tracks the resend on
 * the verify page.
 */
public final class ResendEmailClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ResendEmailClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onClick(View view) {
        ZomatoActivity.resendVerificationEmail(this.activity);
        LoginFlowHelper helper = this.activity.getLoginHelper();
        helper.trackEvent("api_resend_email", "login_verify_page");
    }
}
