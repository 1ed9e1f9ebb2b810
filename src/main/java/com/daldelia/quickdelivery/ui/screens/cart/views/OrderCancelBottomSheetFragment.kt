package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Asks whether to cancel an order before its checkout ends: a tap on the cancel button (a bar that
 * fills while the order is about to go) tells [dialogInteractionListener] and closes the sheet.
 */
class OrderCancelBottomSheetFragment : BottomSheetDialogFragment() {

    interface DialogInteractionListener {
        fun onCancelConfirmed()
    }

    /** The sheet's views: the cancel button, whose progress shows the time left before the order goes. */
    class Binding(val root: View, val cancelButton: ProgressBar)

    var dialogInteractionListener: DialogInteractionListener? = null

    /** Whether the user cancelled, so that the sheet's closing is not taken for a go-ahead. */
    var isCancelClicked = false

    private var binding: Binding? = null

    fun getViewBinding(): Binding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).apply { setText(R.string.cancel_order_confirmation) })
        val cancelButton = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            contentDescription = getString(R.string.cancel_order)
            setOnClickListener(ClickActionListener(this@OrderCancelBottomSheetFragment, 19))
        }
        root.addView(cancelButton)
        binding = Binding(root, cancelButton)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
