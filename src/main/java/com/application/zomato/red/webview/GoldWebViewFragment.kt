package com.application.zomato.red.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** The Gold web page as a fragment: loads its model's url (argument "web_view_intent_model"). */
class GoldWebViewFragment : Fragment() {

    var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryLoading()
    }

    /** Loads the model's url again (the error state's retry). */
    fun retryLoading() {
        val url = (arguments?.getSerializable("web_view_intent_model") as WebViewIntentModel?)?.url ?: return
        webView?.loadUrl(url)
    }
}
