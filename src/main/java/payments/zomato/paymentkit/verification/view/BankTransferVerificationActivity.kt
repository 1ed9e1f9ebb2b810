package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Waits for a bank transfer to be verified; the transfer instructions show in their container. */
class BankTransferVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.renamedtransfer_instruction_fragment_container })
    }
}
