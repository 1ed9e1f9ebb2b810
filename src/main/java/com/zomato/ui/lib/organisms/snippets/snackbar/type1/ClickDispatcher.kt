/*
 * Routes a view click to one handler chosen by an integer fixed at construction: explicit cases 0
 * through 20, with any other value falling to the wallet branch. Each branch casts the stored
 * target to the one type it expects, then reads that object's data and forwards it to its
 * listener, callback or view model, or changes the view directly. The dispatcher keeps no state
 * beyond its two immutable properties. The caller must pair each kind with a target of the
 * matching type.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.view.View
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.menucart.views.DispatchRunnable
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6View
import com.zomato.ui.lib.utils.rv.viewrenderer.ListingViewRenderer
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditTextBox
import payments.zomato.wallet.WalletView

/**
 * Click listener shared by several views; [kind] selects which handling runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view v is only used by kind 20, which forwards it to another listener. A target
     * whose type does not match its kind throws ClassCastException here on every click.
     */
    override fun onClick(v: View) {
        when (kind) {
            // After the `as` cast, target is smart-cast, so target.data needs no second cast.
            0 -> run {
                (target as ActionCallback).listener?.onAction(
                    target.data,
                )
            }
            1 -> run {
                val this0 = target as SnackbarSnippetType3
                val data = this0.data
                this0.callback?.onSnackbarAction(
                    data?.iconData?.clickAction,
                    this0.data,
                )
            }
            // Both calls receive the element at index 1 of the element at index 1 of items.
            // ListUtils2.getItemAt yields null when an index is missing, and the null is passed on
            // rather than skipping the calls.
            2 -> run {
                val this0 = target as TabularSnippetType2View
                this0.listener?.onSingleImageClicked(
                    this0.data?.items?.let {
                        ListUtils2.getItemAt(1, it)
                    }?.let {
                        ListUtils2.getItemAt(1, it)
                    }?.actionItemData,
                )
                d_2.u_2?.uiProvider()?.handleAction(
                    this0.data?.items?.let {
                        ListUtils2.getItemAt(1, it)
                    }?.let {
                        ListUtils2.getItemAt(1, it)
                    },
                )
            }
            3 -> run {
                (target as TextBoxSnippet)
                    .editText.editText.text?.clear()
            }
            // The order is: hand the text field to handleAction, clear the text, and hide the end
            // icon (mode 0 is END_ICON_NONE in TextInputLayout).
            4 -> run {
                val this0 = target as TextFieldSnippetType3View
                d_2.u_2?.uiProvider()?.handleAction(
                    this0.data?.textField,
                )
                this0.editText.text?.clear()
                this0.textInputLayout.setEndIconMode(0)
                // removeCallbacksAndMessages(null) drops every runnable still queued on this
                // view's handler. Repeated clicks therefore leave at most one DispatchRunnable(13)
                // pending. The zero delay still defers it to a later turn of the message loop.
                this0.handler.let {
                    it.removeCallbacksAndMessages(null)
                    it.postDelayed(
                        DispatchRunnable(13, this0, null),
                        0,
                    )
                }
            }
            5 -> run {
                val this0 = target as TextSnippetType15View
                this0.listener?.onTextSnippetType15Clicked(
                    this0.data,
                )
            }
            6 -> run {
                val this0 = target as ZTicketSnippetType2
                this0.listener?.onZTicketSnippetType2BottomButtonClicked(
                    this0.data,
                )
            }
            7 -> run {
                val this0 = target as ZTicketSnippetType7
                val data = this0.data
                // The callback fires only when a clickAction exists. With data or clickAction
                // null, the click does nothing.
                if (data?.clickAction != null) {
                    val callback = this0.callback
                    if (callback != null) {
                        val data2 = this0.data
                        callback.onTicketSnippetType7Click(data2?.clickAction)
                    }
                }
            }
            8 -> run {
                val this0 = target as TipsSnippetType3
                // The branch toggles the checkbox instead of reading data, so any checked-change
                // listener on it runs as usual.
                this0.checkBox.isChecked = !this0.checkBox.isChecked
            }
            9 -> run {
                val this0 = target as ZVideoAllControlsView1
                this0.controls?.toggleMute()
            }
            10 -> run {
                val this0 = target as VideoSnippetType4View
                val data = this0.data
                this0.callback?.onVideoSnippetType4Clicked(
                    data?.clickAction,
                    this0.data?.id,
                )
            }
            11 -> run {
                val this0 = target as ViewPagerSnippetType6View
                this0.listener?.onViewPagerSnippetType6BottomContainerButtonClicked(
                    this0.data?.bottomContainer?.button?.clickAction,
                    this0.data,
                )
            }
            // The click is forwarded only when both the bound listing and the callback are
            // present.
            12 -> run {
                val this0 = target as ListingViewRenderer.ListingViewHolder
                val data = this0.listingData
                if (data != null) {
                    val callback = this0.callback
                    if (callback != null) {
                        callback.onListingClicked(data)
                    }
                }
            }
            // A successful card scan forces blockUserFromContinue to true, which skips the consent
            // check below. For example, with no scan result, a block value of false and showPopUp
            // true with a popup object, the popup data is published and proceed is not called.
            // With a block value of null, `null == false` is false, so proceed runs.
            13 -> run {
                val this0 = target as CardCVVFragment
                val scanResult = this0.viewModel.cardScanSuccessResult.value
                val cvv = this0.viewModel.blockUserFromContinue
                if (scanResult != null) {
                    cvv.value = true
                }
                if (cvv.value == false) {
                    val cardCvvDetails = this0.viewModel.recacheModel.zCard.cardCvvDetails
                    if (cardCvvDetails?.showPopUp == true &&
                        cardCvvDetails?.consentPopUpObject != null
                    ) {
                        this0.viewModel.consentPopUpData.value =
                            this0.viewModel.recacheModel.zCard.cardCvvDetails?.consentPopUpObject
                        // Because run is inline, this return leaves onClick itself and skips
                        // proceed().
                        return
                    }
                }
                this0.viewModel.proceed()
            }
            14 -> run {
                (target as CreditLineWalletViewModel).fetchCreditLine()
            }
            15 -> run {
                val this0 = target as PaymentSnippetType1View
                val rightButtonData = this0.data?.rightButtonData
                // The result of the button callback decides whether the container callback also
                // runs. When rightButtonData has no clickAction, or the listener is null, data is
                // null and the container path is taken instead.
                val data = if (rightButtonData?.clickAction != null) {
                    this0.listener?.onPaymentSnippetType1ButtonClicked(
                        this0.data?.rightButtonData,
                    )
                } else { null }
                if (data == null) {
                    this0.listener?.onPaymentSnippetType1ContainerClicked(
                        this0.data,
                    )
                }
            }
            16 -> run {
                (target as PaymentOptionsFragment).viewModel?.setLoading(false)
            }
            17 -> run {
                (target as RetryFragment).dismiss()
            }
            // retry() is requested on the view model before the sheet is dismissed. With no view
            // model, the sheet still closes.
            18 -> run {
                val this0 = target as RetryV2BottomSheetFragment
                this0.viewModel?.retry()
                this0.dismiss()
            }
            19 -> run {
                val binding = (target as TopUpWalletActivity)
                    .viewModel
                // The !! makes an unset submitState throw NullPointerException on click.
                val value = binding.submitState.value!!
                // Both payment-method states raise the same event, and PROCEED_TO_ADD_MONEY raises
                // the add-money event. Any other state ignores the click.
                when (value) {
                    SubmitButtonState.ADD_PAYMENT_METHOD,
                    SubmitButtonState.CHANGE_PAYMENT_METHOD
                    -> {
                        binding.addPaymentMethodEvent.value = true
                    }
                    SubmitButtonState.PROCEED_TO_ADD_MONEY -> {
                        binding.addMoneyEvent.value = true
                    }
                    else -> {}
                }
            }
            // With non-null text of length 6, the caret moves to index 6, the end of the text. The
            // same clicked view is then passed to the box's own clickListener. When the text is
            // null, neither step happens.
            20 -> run {
                val box = target as PaymentsOtpEditTextBox
                val text = box.text
                if (text != null) {
                    box.setSelection(text.length)
                    val listener = box.clickListener
                    if (listener != null) {
                        listener.onClick(v)
                    }
                }
            }
            else -> run {
                // Every kind outside 0 through 20 lands here, so an unexpected kind paired with a
                // non-WalletView target fails the cast.
                val this0 = target as WalletView
                this0.listener?.onWalletAction(this0.data)
            }
        }
    }
}
