package com.zomato.loginkit.callbacks;

import com.zomato.loginkit.model.OtpLoginResponse;

/** Told how asking for a one-time login code went. */
public interface OtpLoginCallback {
    void onStart();

    void onSuccess(OtpLoginResponse response);

    void onFailure(String message, String errorType);
}
