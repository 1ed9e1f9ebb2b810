package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.databinding.FragmentOrderCancelBottomSheetBinding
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

    var dialogInteractionListener: DialogInteractionListener? = null

    /** Whether the user cancelled, so that the sheet's closing is not taken for a go-ahead. */
    var isCancelClicked = false

    /** The sheet's views: the cancel button, whose progress shows the time left before the order goes, and its fill. */
    private var binding: FragmentOrderCancelBottomSheetBinding? = null

    fun getViewBinding(): FragmentOrderCancelBottomSheetBinding = binding!!

    fun getBinding(): ViewBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).apply { setText(R.string.cancel_order_confirmation) })
        val cancelButton = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            contentDescription = getString(R.string.cancel_order)
            setOnClickListener(ClickActionListener(this@OrderCancelBottomSheetFragment, 19))
        }
        val animatedView = View(context).apply { setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_red_100)) }
        root.addView(FrameLayout(context).apply {
            addView(cancelButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            addView(animatedView, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT))
        })
        binding = FragmentOrderCancelBottomSheetBinding(root, cancelButton, animatedView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
