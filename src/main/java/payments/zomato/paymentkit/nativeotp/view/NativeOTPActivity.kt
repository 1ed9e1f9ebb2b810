/*
 * Builds the bank OTP page in code as one vertical column and lets the view model drive it. Input
 * flows one way: every edit hides the error and goes to validateOtp, a verify tap goes to
 * submitOtp, and a resend tap clears the field and restarts the timer. Output flows back through
 * the view model's LiveData, observed with this activity as lifecycle owner. A status shows an
 * error text and a toast, while a success message ends the screen with RESULT_OK. The countdown is
 * started only on a first creation.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuViewsObserver
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj

/**
 * The bank OTP page of a payment: the OTP typed is checked by [NativeOTPActivityViewModel] (and sent
 * once it is complete, or on verify), the resend countdown runs, and the payment's outcome is shown;
 * a completed payment returns RESULT_OK.
 */
class NativeOTPActivity : AppCompatActivity() {

    companion object {
        /** The payment to complete, a [NativeOTPInitModel]. */
        const val EXTRA_INIT_MODEL = "native_otp_init_model"
    }

    lateinit var viewModel: NativeOTPActivityViewModel
    lateinit var otpInput: EditText
    var verifyButton: ZButtonWithLoader? = null
    lateinit var resendButton: ZButton
    lateinit var timerText: TextView
    lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this)
        otpInput = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        errorText = TextView(this).apply { visibility = View.GONE }
        val verify = ZButtonWithLoader(this).apply { setText(getString(R.string.native_otp_verify)); setButtonEnabled(false) }
        verifyButton = verify
        timerText = TextView(this)
        resendButton = ZButton(this).apply { text = getString(R.string.native_otp_resend); visibility = View.GONE }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The order of this list is the on-screen order, from top to bottom.
            listOf(message, otpInput, errorText, verify, timerText, resendButton).forEach { addView(it) }
        })

        viewModel = ViewModelProvider(this)[NativeOTPActivityViewModel::class.java]
        // An absent extra falls back to a model whose fields are all null, so the view model
        // always gets a non-null init model.
        viewModel.nativeOTPInitModel = intent.getSerializableExtra(EXTRA_INIT_MODEL) as NativeOTPInitModel? ?: NativeOTPInitModel()

        otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The old failure text is hidden as soon as the user edits, before the new text is
                // checked.
                errorText.visibility = View.GONE
                viewModel.validateOtp(s?.toString().orEmpty())
            }
        })
        // Sends the field's text as it is at tap time, not the last text that validateOtp saw.
        verify.setOnClickListener { viewModel.submitOtp(otpInput.text.toString()) }
        resendButton.setOnClickListener {
            // Clearing the field fires afterTextChanged with an empty string, so validation runs
            // on "" before the timer restarts.
            otpInput.setText("")
            viewModel.startTimer()
        }

        viewModel.otpMessage.observe(this) { message.text = it }
        viewModel.otpValid.observe(this, MenuViewsObserver(this, 26))
        // verifyButton was assigned above, before any observer can fire, so the safe call here
        // does not skip in practice.
        viewModel.loading.observe(this) { verifyButton?.setLoading(it) }
        viewModel.timerText.observe(this) { timerText.text = it }
        viewModel.resendVisible.observe(this) { resendButton.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.resendEnabled.observe(this) { resendButton.isEnabled = it }
        // Only a MessageStatus shows the server's text. ErrorCodeStatus and UnknownStatus both
        // show the generic error string, and their codes are not shown to the user.
        viewModel.statusObj.observe(this) { status ->
            val text = (status as? NativeOTPStatusObj.MessageStatus)?.message ?: getString(R.string.payments_generic_error_message)
            errorText.text = text
            errorText.visibility = View.VISIBLE
            KeyboardHelper.hideKeyboard(this)
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
        viewModel.successMessage.observe(this) {
            // A null or empty message skips the toast, but the payment still finishes with
            // RESULT_OK.
            if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }

        // After a recreation such as rotation, ViewModelProvider returns the same view model, so
        // the timer is not started a second time.
        if (savedInstanceState == null) viewModel.startTimer()
    }
}
