package com.application.zomato.tabbed.data

import java.io.Serializable

/** The partner access token (HomeService.fetchCalvizoAccessToken). */
open class BlinkItAccessTokenData : Serializable
