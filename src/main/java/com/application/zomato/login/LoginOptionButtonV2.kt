package com.application.zomato.login

import java.io.Serializable

/** One sign-in option the login screen offers: its [type] ("email", "google", "facebook") and whether it is on. */
class LoginOptionButtonV2(val type: String?, val enabled: Boolean?) : Serializable
