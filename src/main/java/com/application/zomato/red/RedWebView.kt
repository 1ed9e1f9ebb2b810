/*
 * Reads a WebViewIntentModel from the extra EXTRA_MODEL, which is written by newIntent. It sets
 * the screen title, then loads the url into a WebView that fills the screen.
 */
package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.red.webview.WebViewIntentModel

/** A web page screen: loads its model's url, with the model's title as the screen's title. */
open class RedWebView : AppCompatActivity() {

    companion object {
        /**
         * The extra key shared by newIntent (writer) and onCreate (reader).
         */
        const val EXTRA_MODEL = "web_view_intent_model"

        @JvmStatic
        fun newIntent(context: Context, model: WebViewIntentModel): Intent =
            Intent(context, RedWebView::class.java).putExtra(EXTRA_MODEL, model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives a null model, and the screen then stays blank with its default
        // title.
        val model = intent.getSerializableExtra(EXTRA_MODEL) as WebViewIntentModel?
        model?.title?.let { title = it }
        val webView = WebView(this)
        setContentView(webView)
        model?.url?.let { webView.loadUrl(it) }
    }
}
