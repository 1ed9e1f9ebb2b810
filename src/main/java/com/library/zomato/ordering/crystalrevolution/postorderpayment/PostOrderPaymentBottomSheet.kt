/*
 * Builds its whole view from the init model stored in its arguments, so a sheet recreated by the
 * fragment manager shows the same outcome; only listener has to be set again by the host. A
 * success state shows the paid title and amount and hides retry. Any other state, or no model at
 * all, shows the failure message with retry. Both buttons call the listener before dismissing.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The post-order payment's outcome: the paid amount on success, or the failure with a retry.
 * How it was dismissed (by an action or by the user) is kept for its listener.
 */
class PostOrderPaymentBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun retryPayment()

        fun onCloseClicked()

        fun onAnimationComplete()
    }

    var listener: Listener? = null
    var dismissedByAction = false
    var dismissedByUser = false
    var animationEnded = false

    val initModel: PostOrderBottomSheetInitModel?
        get() = arguments?.getSerializable(KEY_INIT_MODEL) as? PostOrderBottomSheetInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.post_order_payment_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = initModel
        val success = model?.state == BottomSheetState.TYPE_SHOW_SUCCESS
        view.findViewById<TextView>(R.id.post_order_sheet_title).setText(
            if (success) R.string.post_order_payment_success else R.string.post_order_payment_failed
        )
        view.findViewById<TextView>(R.id.post_order_sheet_message).text = if (success) {
            // Title and amount are joined by a space, so title "Paid" with amount 249.5 gives
            // "Paid 249.5"; a missing part is left out.
            model?.paymentSuccessData?.let { listOfNotNull(it.title, it.amount?.toString()).joinToString(" ") }
        } else {
            // This is the message carried over from errorLD, or the sheet's own failure text when
            // there is none.
            model?.message ?: getString(R.string.post_order_payment_failed_message)
        }
        val retry = view.findViewById<View>(R.id.post_order_sheet_retry)
        retry.visibility = if (success) View.GONE else View.VISIBLE
        retry.setOnClickListener {
            listener?.retryPayment()
            // The flag is set before dismiss(), so it already holds while the dismissal runs.
            dismissedByAction = true
            dismiss()
        }
        view.findViewById<View>(R.id.post_order_sheet_close).setOnClickListener {
            listener?.onCloseClicked()
            dismissedByUser = true
            dismiss()
        }
    }

    companion object {
        const val TAG = "PostOrderPaymentBottomSheet"
        private const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: PostOrderBottomSheetInitModel) = PostOrderPaymentBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
