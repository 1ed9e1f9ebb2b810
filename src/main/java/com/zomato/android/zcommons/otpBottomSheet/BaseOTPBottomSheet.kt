package com.zomato.android.zcommons.otpBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The base of the OTP sheets: its resend button stays off while the resend timer counts down
 * ("[resendText] 30s") and turns on again as "Resend OTP" when it ends.
 */
open class BaseOTPBottomSheet : BaseBottomSheetProviderFragment() {

    lateinit var resendOTPButton: ZButtonWithLoader

    /** The words before the countdown's seconds on the resend button. */
    var resendText: String = "Resend OTP in"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        resendOTPButton = ZButtonWithLoader(inflater.context)
        otpEditText = EditText(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(otpEditText)
            addView(resendOTPButton)
        }
    }

    /** The sheet's page: its bottom button, and the params posted with the typed code. */
    class OtpData(var bottomButton: BottomButton? = null, var postParams: String? = null) : Serializable {
        class BottomButton(var buttonData: ButtonData? = null) : Serializable
    }

    var otpData: OtpData? = null

    lateinit var otpEditText: EditText

    /** Set once the sheet is ready to hear the result of its button's action. */
    var viewModelInitialised = false
        private set

    open fun initViewModel() {
        viewModelInitialised = true
    }

    companion object {
        /** Shows [text] on [button] as a button of [type] and [size], on or off as [enabled]. */
        @JvmStatic
        fun updateButtonText(button: ZButtonWithLoader, enabled: Boolean, type: String, size: String, text: String) {
            button.setButtonData(
                ButtonData().apply {
                    this.text = text
                    this.type = type
                    this.size = size
                }
            )
            button.setButtonEnabled(enabled)
        }
    }

    /** The resend countdown: the seconds left, -1 once it has ended. */
    class TimerViewModel {
        val timerValue = androidx.lifecycle.MutableLiveData(-1L)
    }

    private val timerViewModel = TimerViewModel()

    fun getTimerViewModel(): TimerViewModel = timerViewModel

    /** The sheet's page: its OTP snippet, whose button runs once the countdown has ended. */
    class Data(var otpSnippetData: OtpSnippetData? = null) : Serializable
    class OtpSnippetData(var otpButtonData: ButtonData? = null) : Serializable

    var data: Data? = null
}
