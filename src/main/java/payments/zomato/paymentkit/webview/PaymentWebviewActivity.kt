package payments.zomato.paymentkit.webview

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * The payment web page (a bank's or wallet's page a payment goes through), opened with the page's
 * url in the "url" extra. A stand-in, as the payment's pages can't be had: the page loads nothing
 * that pays, and the screen answers cancelled (unpaid) when closed.
 */
class PaymentWebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this))
        setResult(Activity.RESULT_CANCELED)
    }
}
