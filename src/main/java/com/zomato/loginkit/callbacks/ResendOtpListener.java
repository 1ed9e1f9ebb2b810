package com.zomato.loginkit.callbacks;

import com.zomato.loginkit.model.OtpLoginResponse;

/** Told how sending the one-time code again went. */
public interface ResendOtpListener {
    void onStart();

    void onOtpSent(OtpLoginResponse response);

    void onError(String errorText, String logString);
}
