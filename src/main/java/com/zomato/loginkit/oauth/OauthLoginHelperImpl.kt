package com.zomato.loginkit.oauth

/** The app's OAuth login helper (see [OauthBaseLoginHelperImpl]). */
class OauthLoginHelperImpl : OauthBaseLoginHelperImpl()
