/*
 * Builds two endpoint URLs by appending fixed paths to the NetworkPreferences base URL, evaluated
 * once when the object is first used.
 */
package com.application.zomato.login

import androidx.compose.foundation.text.selection.t
import com.application.zomato.network.NetworkPreferences

object LoginUrls {
    @JvmField
    val zoauthCallbackUrl: String = "${(t.n() as NetworkPreferences).getBaseUrl()}zoauth/callback"

    @JvmField
    val oauthAuthUrl: String = "${(t.n() as NetworkPreferences).getBaseUrl()}oauth/auth"
}
