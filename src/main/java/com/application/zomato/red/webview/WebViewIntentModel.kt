package com.application.zomato.red.webview

import java.io.Serializable

/** What a web page screen opens: the page's url, its title and where it was opened from. */
class WebViewIntentModel @JvmOverloads constructor(
    val url: String? = null,
    val title: String? = null,
    val source: String? = null
) : Serializable
