/*
 * Keeps login and OAuth state in BasePreferencesManager under fixed string keys and serves as the
 * LoginKitManager AuthStateStore. The OAuth state, login challenge and code verifier are read and
 * cleared here, and clearLoginState resets them to empty strings. saveTokens is the write path for
 * a finished login: it stores the user id and access token when given, the current time, and each
 * OauthToken field. Login status itself comes from CommonLib.
 */
package com.application.zomato.login

import com.application.zomato.app.CommonLib
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.Strings
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.model.OauthToken

object LoginPrefsHelper : LoginKitManager.AuthStateStore {
    // Without a stored state a fresh random one is returned
    @JvmStatic
    fun getOauthState(): String {
        // The stored value is read twice. A generated value is not written back here, so two calls
        // made while nothing is stored can return different strings.
        return if (BasePreferencesManager.getString("oauth_state", "").length == 0) {
            Strings.randomString()
        } else BasePreferencesManager.getString("oauth_state", "")
    }

    fun setOauthEnabled(isOauthEnabled: Boolean) {
        BasePreferencesManager.putBoolean("oauth_enabled", isOauthEnabled)
    }

    fun clearLoginState() {
        BasePreferencesManager.putString("login_challenge", "")
        BasePreferencesManager.putString("code_verifier", "")
        BasePreferencesManager.putString("oauth_state", "")
        // Besides blanking the three OAuth values, this raises a flag under the key "refresh
        // cookie_store" that other code can read.
        BasePreferencesManager.putBoolean("refresh cookie_store", true)
    }

    fun getLoginChallenge(): String {
        return BasePreferencesManager.getString(
            "login_challenge",
            ""
        )
    }

    @JvmStatic
    fun saveTokens(oauthToken: OauthToken, accessToken: String?, userId: Int?) {
        // A null user id or access token leaves the earlier stored value in place. The timestamp
        // and OauthToken fields below are written on every call.
        if (userId != null) {
            BasePreferencesManager.putInt(userId, "uid")
        }
        if (accessToken != null) {
            BasePreferencesManager.putString("access_token", accessToken)
        }
        BasePreferencesManager.putLong(System.currentTimeMillis(), "token_last_updated_at")
        BasePreferencesManager.putString("zomato_access_token", oauthToken.accessToken)
        BasePreferencesManager.putString("zomato_refresh_token", oauthToken.refreshToken)
        BasePreferencesManager.putString("token_expires_at", oauthToken.expiresAt)
        BasePreferencesManager.putString("access_token_type", oauthToken.type)
    }

    fun isLoggedIn(): Boolean {
        return CommonLib.isLoggedIn()
    }
}
