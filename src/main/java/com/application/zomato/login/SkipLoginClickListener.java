package com.application.zomato.login;

import android.view.View;

import com.zomato.commons.helpers.KeyboardHelper;

/**
 * Click handler for "skip login". It hides the keyboard, starts the activity's skip-login flow
 * with source "login_page", and records a skip_login action with the activity's tracking page and
 * params.
 */
public final class SkipLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public SkipLoginClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onClick(View view) {
        ZomatoActivity zomatoActivity = this.activity;
        // The keyboard is hidden first so it does not stay open over the progress and the next
        // screen.
        KeyboardHelper.hideKeyboard(zomatoActivity);
        zomatoActivity.skipLogin("login_page", true);
        LoginTracker.INSTANCE.trackAction("skip_login", zomatoActivity.trackingPage, zomatoActivity.getTrackingParams());
    }
}
