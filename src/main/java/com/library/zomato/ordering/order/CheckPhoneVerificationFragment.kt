/*
 * Holds the code-entry step of phone verification. In onCreate it reads source,
 * force_handle_result and the call-or-SMS mode from its arguments. onCreateView builds a plain
 * input above a hidden progress container. The phone and country getters read the arguments each
 * time they are asked. verifyViaCall rewrites those arguments, so later reads of phoneNumber and
 * countryId return the new values.
 */
package com.library.zomato.ordering.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R

/**
 * The code entry step of phone verification, pushed by PersonalDetailsFragment with the arguments
 * it puts ("verification_request_id", "verification_code", "verfication_phone",
 * "verification_country_id", "ivr_verification_flag").
 */
class CheckPhoneVerificationFragment : Fragment() {

    lateinit var rootView: View
    lateinit var phoneInput: EditText
    var source: String? = null
    /**
     * False when the argument is missing or there are no arguments.
     */
    var forceHandleResult = false
    var isVerifying = false
    var verificationMode: String? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()

    val phoneNumber: String?
        get() = arguments?.getString("verfication_phone")

    val countryId: String?
        get() = arguments?.getString("verification_country_id")

    val countryCode: String?
        get() = countryId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = arguments?.getString("source")
        forceHandleResult = arguments?.getBoolean("force_handle_result") ?: false
        // Only a true flag gives "call"; an absent or false flag means "sms".
        verificationMode = if (arguments?.getBoolean("ivr_verification_flag") == true) "call" else "sms"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        phoneInput = EditText(inflater.context)
        root.addView(phoneInput)
        root.addView(FrameLayout(inflater.context).apply {
            id = R.id.progress_bar_container
            visibility = View.GONE
            addView(ProgressBar(inflater.context))
        })
        rootView = root
        return root
    }

    /** Asks for the code again by a call: the mode switches to "call" and the entry is cleared. */
    fun verifyViaCall(phoneNumber: String?, countryId: String?) {
        verificationMode = "call"
        // Writes into the existing bundle when there is one, so other keys such as source stay,
        // and the phone getters return these new values.
        arguments = (arguments ?: Bundle()).apply {
            putString("verfication_phone", phoneNumber)
            putString("verification_country_id", countryId)
            putBoolean("ivr_verification_flag", true)
        }
        // Guarded because verifyViaCall can run before onCreateView has set phoneInput, and
        // reading an unset lateinit would throw.
        if (::phoneInput.isInitialized) phoneInput.setText("")
    }
}
