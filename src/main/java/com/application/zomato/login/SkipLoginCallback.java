package com.application.zomato.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;

/**
 * Token callback for skipping login. It shows a wait message on start. When a token arrives it
 * saves the token, tracks the skip, and continues with the activity's stored post-login source,
 * target, params and data plus the intent extras. Both results do nothing if the activity is no
 * longer active.
 */
public final class SkipLoginCallback implements TokenCallback {
    public final ZomatoActivity activity;

    public SkipLoginCallback(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onFailure(String str, String errorType) {
        ZomatoActivity zomatoActivity = this.activity;
        // Returning early keeps the UI of an inactive activity untouched.
        if (zomatoActivity.isInactive()) {
            return;
        }
        zomatoActivity.hideProgress();
        // The message argument is null, so the text always comes from resources: generic error
        // when online, no-internet text otherwise.
        zomatoActivity.showError(TextUtils.isEmpty(null) ? ResourceUtils.getString(NetworkUtils.isNetworkAvailable(zomatoActivity) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message) : null);
    }

    @Override
    public final void onTokenReceived(@NonNull String str) {
        ZomatoActivity zomatoActivity = this.activity;
        if (zomatoActivity.isInactive()) {
            return;
        }
        // The token is saved before proceedAfterLogin so the next screen runs with it.
        ZUtil.saveToken(str);
        ZomatoActivity.trackLoginEvent("tapped_skiplogin");
        zomatoActivity.hideProgress();
        LoginFlowHelper helper = zomatoActivity.getLoginHelper();
        helper.proceedAfterLogin(zomatoActivity.postLoginSource, zomatoActivity.postLoginTarget, zomatoActivity.postLoginParams, zomatoActivity.postLoginData, zomatoActivity.getIntent().getExtras(), Boolean.FALSE);
    }

    @Override
    public final void onStart() {
        String text = ResourceUtils.getString(R.string.please_wait_generic);
        this.activity.showProgress(text);
    }
}
