// Stand-in for the app's Facebook sign-in helper: the Facebook SDK's sign-in is not rebuilt, so there is no Facebook session to end.
package com.application.zomato.helpers

object FacebookHelper {
    @JvmStatic
    fun logout() = Unit
}
