/*
 * Tests LogoutHelper against stored preferences and the server's token map. Each test seeds
 * BasePreferencesManager with a session, and sometimes LoginEndpoints.tokens. It calls the helper
 * with a WeakReference to a bare AppCompatActivity, then checks that the preferences are empty
 * and, when online, what reached the server. The auto-logout tests set Firebase Remote Config
 * defaults to turn flags on. They restore empty defaults in finally so later tests see every flag
 * off.
 */
package com.application.zomato.main

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import server.LoginEndpoints
import java.lang.ref.WeakReference
import testsupport.AppServerRule
import testsupport.waitFor
import com.application.zomato.login.ZomatoActivity
import org.robolectric.shadows.ShadowToast

/** Logout wipes the local session at once and ends the server session of the stored token. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LogoutHelperTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun logoutClearsTheSessionAndRevokesItsTokenOnTheServer() {
        // The server maps each live access token to an email. Removing the key is how it records a
        // revoked session.
        LoginEndpoints.tokens["token-1"] = "asha@example.com"
        // putInt takes the value before the key, while getInt takes the key first.
        BasePreferencesManager.putInt(42, "uid")
        BasePreferencesManager.putString("access_token", "token-1")
        BasePreferencesManager.putString("email", "asha@example.com")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        LogoutHelper.logout(WeakReference(activity), null)

        // These asserts run before any looper idle, so the local wipe happens inside logout
        // itself. The defaults differ from the cleared values, so a key that is still set fails
        // the check.
        assertEquals(0, BasePreferencesManager.getInt("uid", -1))
        assertEquals("", BasePreferencesManager.getString("access_token", "none"))
        assertEquals("", BasePreferencesManager.getString("email", "none"))
        // Revocation goes through the server, so the loop polls for up to 10 seconds and idles the
        // main looper between checks.
        val end = System.currentTimeMillis() + 10_000
        while (LoginEndpoints.tokens.containsKey("token-1") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(LoginEndpoints.tokens.containsKey("token-1"))
        val call = AppServer.received.first { it.path == "/oauth/logout" }
        // The revoked token is sent as the access_token form field.
        assertEquals("token-1", call.form["access_token"])
    }

    /** Online, a logout the server confirms toasts its message, opens the login screen and closes the page. */
    @Test
    fun aConfirmedLogoutOpensTheLoginScreenAndClosesThePage() {
        LoginEndpoints.tokens["token-1"] = "asha@example.com"
        BasePreferencesManager.putString("access_token", "token-1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        LogoutHelper.logout(WeakReference(activity), null)
        // The page closes only after the server's reply has been handled, so this waits instead of
        // asserting at once.
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("You have been logged out", ShadowToast.getTextOfLatestToast())
        // The safe calls make a missing start fail as a mismatch instead of a null-pointer error.
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** Offline with OAuth on, logout ends through the OAuth helper: tokens wiped, the caller's callback run, no server call. */
    @Test
    fun offlineOauthLogoutEndsThroughTheOauthHelper() {
        BasePreferencesManager.putBoolean("oauth_enabled", true)
        BasePreferencesManager.putString("access_token", "token-1")
        BasePreferencesManager.putString("zomato_access_token", "oauth-1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network, logout takes the offline path.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        var ended = false

        LogoutHelper.logout(WeakReference(activity)) { ended = true }

        // The callback has run without any looper idle, so this path completes within the logout
        // call.
        assertTrue(ended)
        assertEquals("", BasePreferencesManager.getString("zomato_access_token", "none"))
        assertEquals("", BasePreferencesManager.getString("access_token", "none"))
        // The offline path makes no logout request.
        assertTrue(AppServer.received.none { it.path == "/oauth/logout" })
    }

    /** Auto-logout clears the cached session only while its remote flag is on. */
    @Test
    fun autoLogoutClearsTheCachedSessionOnlyWhenItsFlagIsOn() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        try {
            BasePreferencesManager.putInt(42, "uid")
            BasePreferencesManager.putString("access_token", "token-1")
            // Empty defaults leave the clear-cache flag off, so the next call keeps both values.
            remoteConfig.setDefaultsAsync(emptyMap())
            LogoutHelper.clearLocalCachedData()
            assertEquals(42, BasePreferencesManager.getInt("uid", -1))
            assertEquals("token-1", BasePreferencesManager.getString("access_token", ""))

            // With the flag on, the same call wipes the user id and the token.
            remoteConfig.setDefaultsAsync(mapOf<String, Any>("should_enable_cache_clear_on_auto_logout_v2" to true))
            LogoutHelper.clearLocalCachedData()
            assertEquals(0, BasePreferencesManager.getInt("uid", -1))
            assertEquals("", BasePreferencesManager.getString("access_token", "none"))
        } finally {
            remoteConfig.setDefaultsAsync(emptyMap())
        }
    }
    /** With no user id, auto-logout clears only when its empty-user flag is on and both tokens are still kept. */
    @Test
    fun autoLogoutWithoutAUserIdNeedsItsFlagAndBothTokens() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        try {
            BasePreferencesManager.putString("access_token", "token-1")
            remoteConfig.setDefaultsAsync(mapOf<String, Any>("should_enable_cache_clear_on_auto_logout_v2" to true))
            LogoutHelper.clearLocalCachedData()
            // With no user id stored, the clear-cache flag alone does not clear anything.
            assertEquals("token-1", BasePreferencesManager.getString("access_token", ""))

            remoteConfig.setDefaultsAsync(mapOf<String, Any>("should_enable_cache_clear_on_auto_logout_v2" to true, "should_logout_if_user_is_empty" to true))
            LogoutHelper.clearLocalCachedData()
            // Both flags are on, but zomato_access_token is missing, so the token is still kept.
            assertEquals("token-1", BasePreferencesManager.getString("access_token", ""))

            BasePreferencesManager.putString("zomato_access_token", "oauth-1")
            // With both tokens present and both flags on, the call clears the session.
            LogoutHelper.clearLocalCachedData()
            assertEquals("", BasePreferencesManager.getString("access_token", "none"))
        } finally {
            remoteConfig.setDefaultsAsync(emptyMap())
        }
    }
}
