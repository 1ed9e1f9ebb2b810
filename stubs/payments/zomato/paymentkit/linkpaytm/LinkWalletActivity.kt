// Stands in for the payment kit's wallet-linking screen, whose wallet SDKs can't be had: it links nothing.
package payments.zomato.paymentkit.linkpaytm

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Links a wallet (its name and type come in the extras): here none is linked and the screen returns RESULT_CANCELED. */
class LinkWalletActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
