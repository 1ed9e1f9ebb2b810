package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The payments screen; the screens it opens answer under these request codes. */
class PaymentsActivity : AppCompatActivity() {

    val linkWalletRequestCode = 2
    val webViewRequestCode = 3
    val walletRequestCode = 4
    val vpaRequestCode = 5
    val bankVerificationRequestCode = 6

    /** Returns [data] to the caller as RESULT_OK and closes. */
    fun finishWithResult(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
