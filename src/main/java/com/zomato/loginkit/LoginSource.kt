package com.zomato.loginkit

/** Where a sign-in or sign-up started. */
enum class LoginSource(val source: String) {
    EMAIL_SIGN_UP("email_sign_up")
}
