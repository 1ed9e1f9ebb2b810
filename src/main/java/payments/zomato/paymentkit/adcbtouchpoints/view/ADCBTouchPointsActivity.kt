package payments.zomato.paymentkit.adcbtouchpoints.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.databinding.ActivityAdcbTouchPointsBinding

/** The bank's touch points (reward points) screen: its header with a T&C link, and the points chosen returned as the result. */
class ADCBTouchPointsActivity : AppCompatActivity() {

    lateinit var binding: ActivityAdcbTouchPointsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdcbTouchPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The T&C link after the header: opens the "tnc_url" the screen was started with, if any. */
    class TncClickableSpan(private val activity: ADCBTouchPointsActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = activity.intent?.getStringExtra("tnc_url") ?: return
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
