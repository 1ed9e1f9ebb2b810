package payments.zomato.paymentkit.upicollect.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Waits for a UPI collect request to be approved; [infoTextView] tells the user what to do. */
class VPAVerificationActivity : AppCompatActivity() {

    var infoTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoTextView = TextView(this).also { setContentView(it) }
    }
}
