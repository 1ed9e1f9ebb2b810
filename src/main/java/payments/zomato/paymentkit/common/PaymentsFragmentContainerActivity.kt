package payments.zomato.paymentkit.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The payment kit's screen for one of its pages, picked by the intent's extras. The one asked for
 * here is an external wallet's recharge ("ExternalWalletRechargeFragment", with its "wallet"):
 * recharging is a payment, which the kit's stand-ins leave unpaid, so it adds no money and the
 * screen closes cancelled.
 */
class PaymentsFragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
