package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The dining checkout cart: the strip that tells of a failed payment shows over it until dismissed. */
class DineCheckoutCartFragment : Fragment() {

    var paymentFailureView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        paymentFailureView = View(inflater.context).apply { visibility = View.GONE }
        root.addView(paymentFailureView)
        return root
    }
}
