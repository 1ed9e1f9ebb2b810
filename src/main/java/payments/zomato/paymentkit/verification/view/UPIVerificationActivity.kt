package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Waits while a UPI payment is verified, showing a progress view, and returns once it is settled. */
class UPIVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val progress = ProgressBar(this)
        progress.id = R.id.renamedprogress_view
        progress.visibility = View.GONE
        root.addView(progress)
        setContentView(root)
    }

    /** The verification settled: the result goes back to the payment screen with this screen's extras, and it closes. */
    fun handleVerificationResult() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
