package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatcher
import com.application.zomato.activities.SwitchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Asks whether to cancel a quick-delivery order ("order_id" in its arguments): its cancel button
 * hands the order to the host's [CancelOrderListener] and closes; its close button only closes.
 */
class CancelOrderBottomSheet : BottomSheetDialogFragment() {

    interface CancelOrderListener {
        fun onCancelOrderConfirmed(orderId: String?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).apply { setText(R.string.cancel_order_confirmation) })
        root.addView(ZButton(context).apply {
            setText(R.string.cancel_order)
            setOnClickListener(ClickDispatcher(this@CancelOrderBottomSheet, 21))
        })
        root.addView(ZButton(context).apply {
            setText(R.string.keep_order)
            setOnClickListener(SwitchingClickListener(this@CancelOrderBottomSheet, 22))
        })
        return root
    }

    companion object {
        const val KEY_ORDER_ID = "order_id"

        fun newInstance(orderId: String?): CancelOrderBottomSheet =
            CancelOrderBottomSheet().apply { arguments = Bundle().apply { putString(KEY_ORDER_ID, orderId) } }

        /** The cancel button: the host (parent fragment, else activity) cancels the order, and the sheet closes. */
        @JvmStatic
        fun handleClick(sheet: CancelOrderBottomSheet) {
            val listener = sheet.parentFragment as? CancelOrderListener ?: sheet.activity as? CancelOrderListener
            listener?.onCancelOrderConfirmed(sheet.arguments?.getString(KEY_ORDER_ID))
            sheet.dismiss()
        }
    }
}
