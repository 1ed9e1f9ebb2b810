package com.zomato.loginkit.callbacks;

/** Told how signing out went. */
public interface LogoutCallback {
    void onStart();

    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
