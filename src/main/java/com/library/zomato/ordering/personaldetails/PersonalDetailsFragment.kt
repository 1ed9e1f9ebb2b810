package com.library.zomato.ordering.personaldetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The phone number form of [PersonalDetailsActivity]; its verify call's result is handled by the shared dispatcher. */
class PersonalDetailsFragment : Fragment() {

    /** The chosen country (the country chooser's result, request 1037). */
    class CountryData(var countryId: Int = 1, var isIvrVerification: Boolean = false)

    class SubmitButton(context: Context) : Button(context) {
        fun setLoading(loading: Boolean) {
            isEnabled = !loading
        }
    }

    class ViewHolder(val rootLayout: LinearLayout) {
        val submitButton = SubmitButton(rootLayout.context)
    }

    lateinit var viewHolder: ViewHolder
    var phoneInputContainer: View? = null
    lateinit var phoneInputView: EditText
    var countryData = CountryData()
    val verificationArgs = Bundle()

    val hostActivity: FragmentActivity
        get() = requireActivity()

    val phoneNumber: String
        get() = phoneInputView.text.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        viewHolder = ViewHolder(root)
        phoneInputView = EditText(inflater.context).apply { setText(arguments?.getString("phone").orEmpty()) }
        root.addView(phoneInputView)
        root.addView(viewHolder.submitButton)
        return root
    }

    /** A verification error of type 1: the number is cleared for a new entry. */
    fun handleVerificationError() {
        phoneInputView.setText("")
        phoneInputView.requestFocus()
    }
}
