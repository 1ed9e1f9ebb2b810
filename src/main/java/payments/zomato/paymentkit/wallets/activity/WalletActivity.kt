package payments.zomato.paymentkit.wallets.activity

import androidx.appcompat.app.AppCompatActivity

/** The credits ledger of the wallet for the "city_id" it is started with. */
class WalletActivity : AppCompatActivity()
