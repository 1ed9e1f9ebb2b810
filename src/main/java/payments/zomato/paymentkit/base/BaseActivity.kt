package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the payment kit's own screens. */
open class BaseActivity : AppCompatActivity()
