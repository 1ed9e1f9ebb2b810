package payments.zomato.paymentkit.linkpaytm

import androidx.appcompat.app.AppCompatActivity

/**
 * Links a wallet (its name and type come in the extras). Wallet SDKs are not rebuilt: the screen
 * links nothing and returns RESULT_CANCELED.
 */
class LinkWalletActivity : AppCompatActivity()
