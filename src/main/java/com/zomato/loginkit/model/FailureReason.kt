/*
 * Names the one reason a sign-in provider's step can fail with.
 */
package com.zomato.loginkit.model

enum class FailureReason {
    FAILURE_LOGOUT_LAST_ACCOUNT
}
