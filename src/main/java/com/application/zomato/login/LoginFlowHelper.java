package com.application.zomato.login;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener;

/**
 * What the login screen does around a login: its analytics (a plain stand-in that sends nothing,
 * as analytics can't be had here) and going on once the user is in.
 */
public class LoginFlowHelper {
    public final ZomatoActivity activity;

    public LoginFlowHelper(ZomatoActivity activity) {
        this.activity = activity;
    }

    public void trackEvent(String event, String method) {
    }

    public void trackFailure(String event, String method, String errorText, String logString) {
    }

    /**
     * Leaves the login screen with a result for the screen that opened it. When nothing lies below
     * (the login screen was opened after a logout), the home screen opens instead. The screens waiting
 * for a sign-in hear of it first.
     */
    public void proceedAfterLogin(String source, String target, String params, Object data, Bundle extras, Boolean isNewUser) {
        LoginStateHolder.getLoginState().setValue(LoginPrefsHelper.INSTANCE.isLoggedIn());
        if (LoginPrefsHelper.INSTANCE.isLoggedIn()) {
            UserLoggedInCallBackListener.notifyUserLoggedIn();
        }
        Intent result = new Intent();
        result.putExtra("source", source);
        if (extras != null) {
            result.putExtras(extras);
        }
        activity.setResult(ZomatoActivity.RESULT_OK, result);
        if (activity.isTaskRoot()) {
            activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        activity.finish();
    }
}
