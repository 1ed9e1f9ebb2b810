package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The sheet where a tip is added to a placed order and paid: the tip snippets, a footer for a
 * custom amount, the pay button, a "processing payment" state and the payment-failure view. The
 * payment itself runs through [paymentListener].
 */
class TipsCartBottomSheet : BaseBottomSheetProviderFragment() {

    /** Runs the tip's payment for this sheet. */
    interface PaymentListener {
        fun retryPayment()
    }

    var paymentListener: PaymentListener? = null

    val adapter = UniversalAdapter(emptyList())
    lateinit var footerContainer: LinearLayout
    lateinit var cartButtonContainer: FrameLayout
    lateinit var genericCartButton: GenericCartButton
    lateinit var refreshProgressContainer: LinearLayout
    lateinit var processingPaymentText: ZTextView
    lateinit var pgFailure: View

    /** Whether the pay button is on screen, so that it slides in once each time it appears. */
    var isCartButtonShown = false

    /** Posts the delayed refresh of the sheet after a payment. */
    var handler: Handler? = null

    fun tipsAdapter(): UniversalAdapter = adapter

    /** Shows the footer for a custom tip, or hides it. */
    fun updateFooterState(show: Boolean) {
        footerContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TipsCartBottomSheet.adapter
        })
        footerContainer = LinearLayout(context).apply { visibility = View.GONE }
        root.addView(footerContainer)
        genericCartButton = GenericCartButton(context)
        cartButtonContainer = FrameLayout(context).apply {
            visibility = View.GONE
            addView(genericCartButton)
        }
        root.addView(cartButtonContainer)
        processingPaymentText = ZTextView(context)
        refreshProgressContainer = LinearLayout(context).apply {
            visibility = View.GONE
            addView(ProgressBar(context))
            addView(processingPaymentText)
        }
        root.addView(refreshProgressContainer)
        pgFailure = FrameLayout(context).apply { visibility = View.GONE }
        root.addView(pgFailure)
        root.addView(FrameLayout(context).apply { id = R.id.no_cvv_flow_container })
        return root
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
