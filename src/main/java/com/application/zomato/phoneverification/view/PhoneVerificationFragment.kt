/*
 * A phone-number form. onCreate reads the verification type and sets the view model's tracked
 * source; onCreateView builds the number box, send button and message line; onViewCreated observes
 * the view model. Send passes the trimmed number and the ISD argument to sendCode. While a send is
 * loading, the button stays disabled, and the message line shows the latest error or code-call
 * message.
 */
package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.TagDispatchObserver
import com.application.zomato.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel

/**
 * The phone number form of [PhoneVerificationActivity]; its type picks the tracked source name. The
 * number (the "PHONE_NUMBER_BUNDLE_KEY" argument, with "PHONE_NUMBER_ISD_BUNDLE_KEY") may be edited;
 * send asks for a code to it, and the server's message, or its error, shows below.
 */
class PhoneVerificationFragment : Fragment() {

    val verificationType = MutableLiveData<Int>()
    lateinit var viewModel: PhoneVerificationViewModel
    var numberInput: EditText? = null
    var sendButton: Button? = null
    var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // containsKey guards against getInt's default of 0; without the key the type stays null.
        arguments?.takeIf { it.containsKey("VERIFICATION_TYPE_KEY") }?.let {
            verificationType.value = it.getInt("VERIFICATION_TYPE_KEY")
        }
        // Scoped to this fragment, so the same view model outlives configuration changes.
        viewModel = ViewModelProvider(this)[PhoneVerificationViewModel::class.java]
        // A missing type falls back to 3, which getSourceName maps to "phone_verification"; type 2
        // gives "edit_profile".
        viewModel.tracker = PhoneVerificationActivity.getSourceName(verificationType.value ?: 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            numberInput = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_PHONE
                setText(arguments?.getString("PHONE_NUMBER_BUNDLE_KEY"))
            }.also { addView(it) }
            sendButton = Button(context).apply {
                setText(R.string.phone_verification_send_code)
                setOnClickListener {
                    // A missing ISD argument is sent as an empty string.
                    viewModel.sendCode(numberInput?.text.toString().trim(), arguments?.getString("PHONE_NUMBER_ISD_BUNDLE_KEY").orEmpty())
                }
            }.also { addView(it) }
            messageView = TextView(context).also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use the view's lifecycle, so they stop when the view is destroyed while the
        // fragment lives on.
        viewModel.sendCodeResult.observe(viewLifecycleOwner, TagDispatchObserver(viewModel, 8))
        // Both false and null enable the button; only true disables it.
        viewModel.isLoading.observe(viewLifecycleOwner) { sendButton?.isEnabled = it != true }
        viewModel.errorMessage.observe(viewLifecycleOwner) { messageView?.text = it }
        // This and the error observer write to the same view, so whichever value arrives last is
        // shown.
        viewModel.otpCallChangeLiveData.observe(viewLifecycleOwner) { messageView?.text = it.third }
    }
}
