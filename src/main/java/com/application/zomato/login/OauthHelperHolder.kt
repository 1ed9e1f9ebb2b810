/*
 * Lazily creates one OauthLoginHelperImpl and caches it in a public field that callers can also
 * replace.
 */
package com.application.zomato.login

import com.zomato.loginkit.oauth.OauthLoginHelperImpl

object OauthHelperHolder {
    @JvmStatic
    var helper: OauthLoginHelperImpl? = null

    @JvmStatic
    fun getOauthLoginHelper(): OauthLoginHelperImpl {
        return helper ?: OauthLoginHelperImpl().also {
            helper = it
        }
    }
}
