/*
 * Shows the OTP step of the 2FA contact update and runs its two server calls, checking the typed
 * OTP and resending one. The Otp2FAInitModel arrives in the arguments, and onViewInflated reads it
 * into the title and the resend listener. The companion's getOTPFor2FA and sendOtp work through
 * the view model that Profile2FAActivity also holds, so sendOtp can read the hash saved by the
 * activity's verify2FA call. Each call's LiveData drives showProgress.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatcher
import com.application.zomato.activities.SwitchingClickListener
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.application.zomato.views.customViews.CustomOtpEditText
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ToastUtils

/**
 * The OTP step of the 2FA contact update: the OTP sent to the new phone or email is entered and
 * checked; a right one hands the new contact back to [Profile2FAActivity]. Resend sends a new OTP
 * to the same contact.
 */
class Otp2FAFragment : LazyStubFragment() {

    /**
     * Scoped to the activity with the same factory, so this is the very instance
     * Profile2FAActivity uses. Reading it before the fragment is attached throws, because
     * requireActivity does.
     */
    val mViewModel: Profile2FAViewModel by lazy {
        ViewModelProvider(requireActivity(), Profile2FAVMFactory()).get(Profile2FAViewModel::class.java)
    }

    /**
     * Set in onViewInflated and null before it; the three views below follow the same rule.
     */
    var initModel: Otp2FAInitModel? = null
    var otpInput: CustomOtpEditText? = null
    var progressView: View? = null

    override fun getLayoutResourceId(): Int = R.layout.fragment_2fa_otp

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Null when the argument is missing or is not an Otp2FAInitModel.
        initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? Otp2FAInitModel
        otpInput = view.findViewById(R.id.otp_input)
        progressView = view.findViewById(R.id.progress_view)
        // The email wins; otherwise the ISD code and phone are joined and trimmed, so a null
        // isdCode with phone "12345" gives "12345".
        val contact = initModel?.email ?: "${initModel?.isdCode.orEmpty()} ${initModel?.phone.orEmpty()}".trim()
        view.findViewById<TextView>(R.id.title_text).text = getString(R.string.otp_2fa_sent_to, contact)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickDispatcher(this, 9))
        view.findViewById<View>(R.id.submit_button).setOnClickListener(SwitchingClickListener(this, 11))
        // The resend target is the email, else the phone, else "".
        view.findViewById<View>(R.id.resend_button).setOnClickListener(Otp2FAClickListener(this, initModel?.email ?: initModel?.phone.orEmpty()))
    }

    /**
     * The progress view is shown only while LOADING, and an ERROR also toasts the server's or the
     * exception's message.
     */
    private fun <T> showProgress(resource: Resource<T>) {
        progressView?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        if (resource.status == Resource.Status.ERROR) ToastUtils.showToast(requireContext(), resource.message)
    }

    companion object {
        const val KEY_INIT_MODEL = "otp_2fa_init_model"

        /**
         * The model goes under KEY_INIT_MODEL, which onViewInflated reads back.
         */
        fun newInstance(initModel: Otp2FAInitModel) = Otp2FAFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }

        /** Checks the entered OTP; a right one ends the update with the new contact. */
        @JvmStatic
        fun getOTPFor2FA(fragment: Otp2FAFragment) {
            // An empty string is sent when the field or its text is null.
            val otp = fragment.otpInput?.editText?.text?.toString().orEmpty()
            // Each call makes a new LiveData whose request starts once it is observed here. It is
            // tied to the view's lifecycle.
            fragment.mViewModel.verifyOtp(otp).observe(fragment.viewLifecycleOwner) {
                fragment.showProgress(it)
                // Only SUCCESS moves on, and only when the host is a Profile2FAActivity.
                if (it.status == Resource.Status.SUCCESS) {
                    (fragment.activity as? Profile2FAActivity)?.onOtpVerified(fragment.initModel)
                }
            }
        }

        /** Sends a new OTP to [text], the contact (email or phone number) the update is for. */
        @JvmStatic
        fun sendOtp(fragment: Otp2FAFragment, text: String) {
            val model = fragment.initModel
            // This is the hash from the start answer that the activity got; it is "" when that
            // answer is missing.
            val hash = fragment.mViewModel.verify2FAResponse?.results?.hash.orEmpty()
            // A non-null email picks the email OTP; otherwise the phone path is taken.
            val call = if (model?.email != null) {
                fragment.mViewModel.initiateEmailOtp(text, hash)
            } else {
                // An ISD code that is null or not a number, such as "+x", falls back to 91.
                fragment.mViewModel.initiatePhoneOtp(model?.isdCode?.toIntOrNull() ?: 91, text, hash)
            }
            // Only progress and errors are shown, and a successful resend stays on this screen.
            call.observe(fragment.viewLifecycleOwner) { fragment.showProgress(it) }
        }
    }
}
