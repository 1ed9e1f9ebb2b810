package com.application.zomato.login

import android.view.View

/** Views of the login screen shared by its backgrounds; [skipButton] lets the user go on as a guest. */
open class LoginViewHolder(val rootView: View) {
    var skipButton: View? = null
}
