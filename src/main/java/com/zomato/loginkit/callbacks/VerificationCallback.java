package com.zomato.loginkit.callbacks;

import com.zomato.loginkit.model.LoginOTPVerificationResponse;

/** Told how verifying a one-time code (or creating the user) went. */
public interface VerificationCallback {
    void onStart();

    void onSuccess(LoginOTPVerificationResponse response);

    void onError(String errorText, String logString);
}
