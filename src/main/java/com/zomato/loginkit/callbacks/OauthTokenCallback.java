package com.zomato.loginkit.callbacks;

import com.zomato.loginkit.model.OauthToken;

/** Receives the tokens of a completed sign-in. */
public interface OauthTokenCallback {
    void onStart();

    void onTokenReceived(OauthToken oauthToken, String accessToken, Integer userId);

    void onError(String errorText, String logString);
}
