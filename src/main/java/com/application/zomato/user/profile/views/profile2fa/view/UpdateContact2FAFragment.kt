/*
 * Lets the user enter a new email or phone number for a two-factor update and request an OTP for
 * it. After the view inflates, the entity in the activity-scoped view model's verify response
 * decides which input is shown. It also wires the submit button to the matching private send
 * method. Each send method calls the view model with the entered value and the response's hash,
 * then observes the returned resource. While loading, the progress view shows; success opens
 * Otp2FAFragment through Profile2FAActivity, and an error shows a toast. A country picked
 * elsewhere returns through onActivityResult and updates the ISD input and countryId.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.p1
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.databinding.Fragment2faUpdateContactBinding
import com.application.zomato.faq.views.MultiClickListener
import com.application.zomato.activities.SwitchingClickListener
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.AfterTextChangedWatcher
import com.zomato.ui.android.utils.EditorActionCallbackListener
import com.zomato.ui.android.utils.ToastUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.application.zomato.R

class UpdateContact2FAFragment : LazyStubFragment() {
    /**
     * Stays null until onViewInflated runs with an attached activity, so every use goes through
     * safe calls.
     */
    var binding: Fragment2faUpdateContactBinding? = null
    /**
     * Scoped to the host activity rather than this fragment, so verify2FAResponse and
     * editProfileData come from that shared instance.
     */
    val mViewModel: Profile2FAViewModel by lazy {
        ViewModelProvider(requireActivity(), Profile2FAVMFactory()).get(Profile2FAViewModel::class.java)
    }

    /**
     * Holds the country from profile data or the latest country selection, and is handed to the
     * OTP screen after a phone OTP is sent.
     */
    var countryId: Int? = null


    /**
     * Exposes the private send methods by class name, passing the instance as both receiver and
     * argument.
     */
    companion object {
        fun sendPhoneOtp(fragment: UpdateContact2FAFragment) = fragment.sendPhoneOtp(fragment)

        fun sendEmailOtp(fragment: UpdateContact2FAFragment) = fragment.sendEmailOtp(fragment)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_2fa_update_contact
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the country selection
        if (requestCode == 1037 && resultCode == Activity.RESULT_OK) {
            // The "91" fallback applies only when there is no intent or no extras; an ISD of 44
            // becomes "+44".
            val country_isd_code = "+" + (data?.extras?.getInt("country_isd_code") ?: "91")
            countryId = data?.extras?.getInt("country_id") ?: 1
            binding?.isdCodeInput?.setCountryData(countryId ?: 1, country_isd_code, false)
        }
    }

    override fun onDestroyView() {
        KeyboardHelper.hideKeyboard(requireActivity())
        super.onDestroyView()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The lazy view model calls requireActivity, so nothing here may touch it without an
        // attached activity.
        if (activity != null) {
            binding = viewBinding as Fragment2faUpdateContactBinding?
            binding?.setLifecycleOwner(viewLifecycleOwner)

           // Only "email" and "phone" configure the inputs; any other entity, or a null one,
           // leaves the layout as inflated and only the toolbar is set.
           when (mViewModel.verify2FAResponse?.results?.entity) {
               "email" -> {
                   binding?.emailInput?.visibility = View.VISIBLE
                   binding?.phoneContainer?.visibility = View.GONE
                   binding?.phoneExtraView?.visibility = View.GONE
                   val response : Verify2FAResponse? = mViewModel.verify2FAResponse
                   binding?.titleText?.let {
                       ViewUtils.setTextData(it, response?.title, null, 6)
                   }
                   binding?.submitButton?.text = response?.button?.text
                   binding?.emailInput?.editText?.addTextChangedListener(AfterTextChangedWatcher {
                       // Submit is enabled only for non-empty text that matches
                       // Patterns.EMAIL_ADDRESS and is not equal to the stored profile email.
                       binding?.submitButton?.isEnabled =
                           !TextUtils.isEmpty(it) && Patterns.EMAIL_ADDRESS.matcher(it).matches() && it != mViewModel.editProfileData?.email

                   })
                   binding?.emailInput?.editText?.let { editText ->
                       editText.setOnEditorActionListener(EditorActionCallbackListener(editText) {
                           // Applies the same rule when the keyboard action fires, so the button
                           // state matches the text at that moment.
                           binding?.submitButton?.isEnabled =
                               !TextUtils.isEmpty(it) && Patterns.EMAIL_ADDRESS.matcher(it).matches() && it != mViewModel.editProfileData?.email
                       })
                   }
                   binding?.emailInput?.post(p1(this, 18))

                   binding?.submitButton?.setOnClickListener { sendEmailOtp(this) }

               }
               "phone" -> {
                   binding?.emailInput?.visibility = View.GONE
                   binding?.phoneContainer?.visibility = View.VISIBLE
                   binding?.phoneExtraView?.visibility = View.VISIBLE
                   val updateContact2FAModel : Verify2FAResponse? = mViewModel.verify2FAResponse

                   binding?.titleText?.let {
                       ViewUtils.setTextData(it, updateContact2FAModel?.title, null, 6)
                   }
                   binding?.submitButton?.text = updateContact2FAModel?.button?.text

                   val countryCode = mViewModel.editProfileData?.countryISDCode

                   val countryId: Int = mViewModel.editProfileData?.countryId ?: 1
                   // The local countryId shadows the field; null becomes 1 and any value of zero
                   // or below is clamped to 1.
                   val countryIdFinal = if(countryId > 0) countryId else 1

                   // The "+91" default is used only for an empty code or an id of exactly 0. So id
                   // -3 with code "44" shows id 1 with "+44", while id 0 shows id 1 with "+91".
                   binding?.isdCodeInput?.setCountryData(countryIdFinal, if (countryCode.isNullOrEmpty() || countryId == 0) "+91" else "+$countryCode", false)
                   // Stores the clamped id in the field, which is later passed to Otp2FAInitModel.
                   this.countryId = if(countryId > 0) countryId else 1
                   
                   binding?.phoneInput?.setTextWatcher(PhoneTextWatcher(this))
                   binding?.isdCodeInput?.setOnClickListener(SwitchingClickListener(this, 12))
                   binding?.submitButton?.setOnClickListener { sendPhoneOtp(this) }
               }
           }
                // Runs whatever the entity is, so the header title is always taken from the verify
                // response.
                binding?.toolbar?.setTitle(mViewModel.verify2FAResponse?.header?.title?.text)
            binding?.toolbar?.setNavigationOnClickListener(MultiClickListener(this, 18))
        }
    }


    private fun sendPhoneOtp(fragment: UpdateContact2FAFragment) {
        Jumbo.g("send_otp_to_new_phone", "edit_profile_page", "", "", "button_tap")
        // Strips the plus sign so parseInt gets a bare number, for example "+44" becomes 44. The
        // value falls back to "91" when the binding or text is null.
        val isdCode: String = binding?.isdCodeInput?.text?.let { it.replace("+", "") } ?: "91"
        val phoneNumber: String = binding?.phoneInput?.text ?: ""
        fragment.mViewModel.initiatePhoneOtp(
            Integer.parseInt(isdCode),
            phoneNumber,
            fragment.mViewModel.verify2FAResponse?.results?.hash ?: ""
        )
            .observe(fragment) {
                // The progress view is visible only during LOADING and hides on both success and
                // error.
                binding?.progressView?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                if (it.status == Resource.Status.SUCCESS) {
                    // Tags the response as a phone verification before navigating; if data is
                    // null, this step is skipped.
                    it.data?.sfaResults?.authVerificationType = "phone"
                    val activity = fragment.requireActivity()
                    // Navigation happens only when hosted by Profile2FAActivity; under any other
                    // activity, success changes nothing but the progress view.
                    if (activity is Profile2FAActivity) {
                        // Uses the phone and ISD values read at tap time together with the
                        // countryId field.
                        activity.openFragment(Otp2FAFragment.newInstance(Otp2FAInitModel(phoneNumber = phoneNumber, isdCode = isdCode, countryId = countryId)), true)
                    }
                } else if (it.status == Resource.Status.ERROR) {
                    // The server message from the error resource is shown as a toast.
                    ToastUtils.showToast(fragment.requireContext(), it.message)
                }
            }
    }

    private fun sendEmailOtp(fragment: UpdateContact2FAFragment) {
        Jumbo.g("send_otp_to_new_email", "edit_profile_page", "", "", "button_tap")
        // Read at tap time; a missing binding sends an empty string.
        val emailId: String? = fragment.binding?.emailInput?.editText?.text?.toString()
        fragment.mViewModel.initiateEmailOtp(
            emailId ?: "",
            fragment.mViewModel.verify2FAResponse?.results?.hash ?: ""
        ).observe(fragment.viewLifecycleOwner) {resource ->
            binding?.progressView?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            // Unlike the phone flow, this observer is tied to the view lifecycle, so it stops with
            // the view.
            if (resource.status == Resource.Status.SUCCESS) {
                resource.data?.sfaResults?.authVerificationType = "email"
                val activity = fragment.requireActivity()
                if (activity is Profile2FAActivity) {
                    // The email captured when the request was sent is passed on, so edits made
                    // during loading do not reach the next screen.
                    activity.openFragment(Otp2FAFragment.newInstance(Otp2FAInitModel(emailId = emailId)), true)
                }
            } else if (resource.status == Resource.Status.ERROR) {
                // Errors show the resource message as a toast and leave the user on this screen.
                ToastUtils.showToast(fragment.requireContext(), resource.message)
            }
        }
    }
}
