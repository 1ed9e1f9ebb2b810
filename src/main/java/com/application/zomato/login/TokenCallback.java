package com.application.zomato.login;

/**
 * Told how a request for a guest token went.
 */
public interface TokenCallback {
    void onStart();

    void onTokenReceived(String token);

    void onFailure(String message, String errorType);
}
