package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper

/**
 * The review page of a combo (EDV) pick: its checkout button at the bottom shows the count and
 * price of what is picked, and shows only once something is.
 */
class EDVReviewFragment : Fragment() {

    /** A checkout button: the count with its line, the price (and the old one), the tax footer and a message. */
    class CheckoutButton(context: Context) : LinearLayout(context) {
        private val countView = TextView(context)
        private val priceView = TextView(context)
        private val footerView = TextView(context)
        private val messageView = TextView(context)
        private val nextView = TextView(context)
        private var price: Double? = null
        private var oldPrice: Double? = null
        private var taxesExtra = false

        init {
            orientation = VERTICAL
            listOf(countView, priceView, footerView, messageView, nextView).forEach { addView(it) }
        }

        fun updateCount(count: Int, extraText: String?, animate: Boolean) {
            countView.text = listOfNotNull(count.toString(), extraText).joinToString(" ")
        }

        fun setPrice(price: Double?) {
            this.price = price
            showPrice()
        }

        fun setOldItemPrice(price: Double?) {
            oldPrice = price
            showPrice()
        }

        /** Whether taxes come on top of the price (marked by an asterisk). */
        fun setTax(taxesExtra: Boolean) {
            this.taxesExtra = taxesExtra
            showPrice()
        }

        private fun showPrice() {
            val now = price?.let { MenuCartUIHelper.formatAmount(it) } ?: ""
            val before = oldPrice?.takeIf { it != price }?.let { " " + MenuCartUIHelper.formatAmount(it) } ?: ""
            priceView.text = now + before + if (taxesExtra) "*" else ""
        }

        fun setNextPriceFooter(text: String?) {
            footerView.text = text
            footerView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        fun updateMessage(show: Boolean, message: String?) {
            messageView.text = message
            messageView.visibility = if (show && !message.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        fun updateEnabled(enabled: Boolean, animate: Boolean) {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }

        fun setNextMessage(message: String) {
            nextView.text = message
        }
    }

    var menuButton: CheckoutButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        menuButton = CheckoutButton(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(menuButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onDestroyView() {
        menuButton = null
        super.onDestroyView()
    }

    /** The menu's cart, which says whether the combo is picked. */
    var menuCartViewModel: com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelBridge? = null
}
