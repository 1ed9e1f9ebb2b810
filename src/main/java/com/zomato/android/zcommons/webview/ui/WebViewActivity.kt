package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel

/** The kit's web page screen: the app's web view screen (RedWebView) under the kit's name. */
class WebViewActivity : RedWebView() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, url: String?, title: String?, source: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_MODEL, WebViewIntentModel(url, title, source))

        /** A page opened with its [title] first. */
        @JvmStatic
        fun newIntent(context: Context, title: String?, url: String?): Intent = newIntent(context, url, title, null)
    }
}
