/*
 * Reads its payment request and page type from the intent, keeping the defaults when an extra is
 * absent or has another type. It builds a root column with a warning banner that starts hidden.
 * Each selection handler first tracks an "SDKPaymentOptionsSelected" event and then returns one
 * extra through returnResult, under a key naming the method's kind. getTrackingSource maps a page
 * to its tracking name.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The payment options screen: selects a payment method for the "payment_method_request" it is started with
 * (page SELECT) or manages the saved ones (MANAGE). A selection goes back to the caller as the result.
 */
class PaymentOptionsActivity : AppCompatActivity() {

    /**
     * The delegate is lazy, so ViewModelProvider is asked only on first use and not while the
     * activity is being constructed.
     */
    val viewModel: PaymentOptionsViewModel by lazy { ViewModelProvider(this)[PaymentOptionsViewModel::class.java] }
    /**
     * This stays SELECT unless the intent carries a "page_type" of this enum type.
     */
    var page: PaymentOptionsPageType = PaymentOptionsPageType.SELECT
    var paymentMethodRequest: PaymentMethodRequest = PaymentMethodRequest()
    var warningBannerContainer: LinearLayout? = null
    var warningBannerText: TextView? = null
    var warningBannerIcon: ZIconFontTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra("payment_method_request") as? PaymentMethodRequest)?.let { paymentMethodRequest = it }
        (intent.getSerializableExtra("page_type") as? PaymentOptionsPageType)?.let { page = it }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // The banner and both of its children start GONE, so showing a warning needs the container
        // and the wanted child made visible.
        warningBannerContainer = LinearLayout(this).also { it.visibility = View.GONE; root.addView(it) }
        // The icon is added before the text, so it sits first in the container's default
        // horizontal row.
        warningBannerIcon = ZIconFontTextView(this).also { it.visibility = View.GONE; warningBannerContainer?.addView(it) }
        warningBannerText = TextView(this).also { it.visibility = View.GONE; warningBannerContainer?.addView(it) }
        setContentView(root)
    }

    /** The chosen method goes back to the caller and the screen closes. */
    fun returnResult(data: Intent) {
        // The caller receives RESULT_OK together with the single extra that the handler put into
        // data.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun handleUpiCollectSelection(sectionTitle: String?, upiCollect: ZUPICollect) {
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", upiCollect.vpa, "upi_collect", sectionTitle)
        returnResult(Intent().putExtra("upi_collect", upiCollect))
    }

    fun handleWalletSelection(wallet: ZWallet, sectionTitle: String?) {
        // The wallet's own type is the tracked kind, and unlike the UPI and bank handlers, no
        // identifier is tracked here.
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", null, wallet.getType(), sectionTitle)
        returnResult(Intent().putExtra("wallet", wallet))
    }

    fun handleCardSelection(sectionTitle: String?, card: ZCard) {
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", null, "card", sectionTitle)
        returnResult(Intent().putExtra("card", card))
    }

    /** A saved bank goes back under its kind ("saved_bank" or "bank_transfer"). */
    fun handleBankSelection(bank: ZBank, bankType: String, sectionTitle: String?) {
        // bankType serves as both the tracked kind and the extra's key, so the caller must read
        // the bank under that same string.
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", bank.id.toString(), bankType, sectionTitle)
        returnResult(Intent().putExtra(bankType, bank))
    }

    companion object {
        /** The page as the tracking source names it. */
        @JvmStatic
        fun getTrackingSource(page: PaymentOptionsPageType): String = when (page) {
            // The when expression covers both enum values, so a new page type will not compile
            // until it is mapped here.
            PaymentOptionsPageType.SELECT -> "payment_options"
            PaymentOptionsPageType.MANAGE -> "accounts_page"
        }
    }
}
