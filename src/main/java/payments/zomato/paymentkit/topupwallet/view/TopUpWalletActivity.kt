package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.databinding.ActivityTopUpWalletBinding
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel

/** Adds money to the top-up wallet: an amount, a payment method picked on the payment options screen, then the payment. */
class TopUpWalletActivity : AppCompatActivity() {

    lateinit var binding: ActivityTopUpWalletBinding
    val viewModel: TopUpWalletViewModel by lazy { ViewModelProvider(this)[TopUpWalletViewModel::class.java] }
    val paymentsFunctions = PaymentsFunctions()
    var paymentInstrument: PaymentInstrument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The payment steps before money is added. */
    class PaymentsFunctions {
        fun getPaymentMethodsIntent(activity: Activity, request: PaymentMethodRequest): Intent =
            Intent(activity, PaymentOptionsActivity::class.java).putExtra("payment_method_request", request)

        /** The payment may proceed with an instrument and an amount; without an instrument the user picks a method first. */
        fun preparePreOrderPayment(activity: Activity, instrument: PaymentInstrument?, request: PreOrderPaymentRequest): PreOrderPaymentCheck =
            if (instrument?.paymentMethodId != null && !request.getAmount().isNullOrBlank()) {
                PreOrderPaymentCheck(true, null)
            } else {
                PreOrderPaymentCheck(false, Redirect(getPaymentMethodsIntent(activity, PaymentMethodRequest(amount = request.getAmount(), isTopUpFlow = "1"))))
            }
    }

    class PreOrderPaymentCheck(val canProceed: Boolean, val redirect: Redirect?)

    class Redirect(val intent: Intent)
}
