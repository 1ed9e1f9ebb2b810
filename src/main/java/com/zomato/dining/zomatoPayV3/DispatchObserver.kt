/*
 * Routes LiveData changes to one of four screen handlers chosen by kind: 0 for the pay cart view
 * model, 1 for an address field view holder, 2 for the ADCB touch-points screen, and any other
 * value for the top-up wallet screen. owner and extra are cast per branch, so each kind must be
 * created with the matching pair, or onChanged throws ClassCastException. The wallet branch takes
 * the binding as owner and the activity as extra, the reverse of the others.
 */
package com.zomato.dining.zomatoPayV3

import android.text.SpannableString
import android.text.method.LinkMovementMethod

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.library.zomato.ordering.menucart.gold.views.DispatchRunnable
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel

import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.databinding.ActivityAdcbTouchPointsBinding
import payments.zomato.paymentkit.databinding.ActivityTopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

// Shared observer; [kind] selects which screen's handler runs.
class DispatchObserver(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val extra: Any?) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val self = owner as ZomatoPayV3CartViewModelImpl
                @Suppress("UNCHECKED_CAST")
                val combinedLD = extra as MediatorLiveData<Any?>
                var message = value as String?
                self.hideKeyboardLD.postValue(1)
                if (message != null) {
                    // An empty message counts as no message, so only non-empty text reaches
                    // showToastLD, while hideKeyboardLD and combinedLD are posted either way.
                    if (message.isEmpty()) {
                        message = null
                    }
                    if (message != null) {
                        self.showToastLD.postValue(message)
                    }
                }
                combinedLD.postValue(null)
            }

            1 -> {
                val self = owner as AddressFieldViewHolder
                val vm = extra as AddressFieldViewModel?
                val hasFocus = value as Boolean?
                if (hasFocus == true) {
                    // Passing null clears every pending callback on this handler, so repeated
                    // focus events within 400 ms leave only the latest DispatchRunnable scheduled;
                    // false or null focus values do nothing.
                    self.handler.removeCallbacksAndMessages(null)
                    self.handler.postDelayed(DispatchRunnable(self, 23), 400L)
                    vm?.addressField?.isFocused()?.postValue(false)
                }
            }

            2 -> {
                val self = owner as ADCBTouchPointsActivity
                val binding = extra as ActivityAdcbTouchPointsBinding
                val headerText = value as String?
                val tncString =
                    " " + self.getString(R.string.payments_TnC)
                val clickableSpan = ADCBTouchPointsActivity.TncClickableSpan(
                    self
                )
                val modifiedTextCTA = SpannableString(tncString)
                // The span covers the whole appended string, including its leading space, so that
                // space is clickable too; LinkMovementMethod below is what lets the span receive
                // taps.
                modifiedTextCTA.setSpan(clickableSpan, 0, modifiedTextCTA.length, 33)
                binding.infoText.setText(headerText)
                binding.infoText.append(modifiedTextCTA)
                binding.infoText.setMovementMethod(LinkMovementMethod.getInstance())
                binding.infoText.setHighlightColor(0)
            }

            else -> {
                val binding = owner as ActivityTopUpWalletBinding
                val self = extra as TopUpWalletActivity
                val isTrue = value as Boolean?
                if (isTrue == true) {
                    val preOrderPaymentRequest = PreOrderPaymentRequest(
                        binding.inputField.getEditText()
                            ?.getText().toString()
                    )
                    val paymentCheck = self.paymentsFunctions.preparePreOrderPayment(
                        self,
                        self.paymentInstrument,
                        preOrderPaymentRequest
                    )
                    // When the payment kit cannot proceed, redirect must be non-null or the !!
                    // throws; its intent is launched with request code 2, and the result comes
                    // back through the activity's onActivityResult.
                    if (paymentCheck.canProceed) {
                        self.viewModel.proceedWithPayment()
                    } else {
                        self.startActivityForResult(
                            paymentCheck.redirect!!.intent,
                            2
                        )
                    }
                    // Runs on both paths; setValue delivers synchronously and must be called on
                    // the main thread.
                    self.viewModel.startPaymentLD.setValue(false)
                }
            }
        }
    }
}
