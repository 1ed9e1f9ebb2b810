package payments.zomato.paymentkit.webview

import android.webkit.WebView
import java.lang.ref.WeakReference

/** Holds the payment page's web view weakly, so a deferred task can load a URL into it while it lives. */
class PaymentWebViewHolder(webView: WebView? = null) {
    var webViewRef: WeakReference<WebView>? = webView?.let { WeakReference(it) }
}
