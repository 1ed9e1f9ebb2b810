package com.zomato.cartkit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.ActivityUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * The carts' shared steps: the no-CVV card payment screen, shown inside the cart's own
 * no_cvv_flow_container. [listener] is the cart's payment listener; the no-CVV screen is a
 * stand-in that never completes a payment, so it is not handed on.
 */
object CartKitUtils {

    const val NO_CVV_TAG = "NoCvvFragment"

    /** Shows the no-CVV screen for [data] in [host]'s container, once: a screen already added stays. */
    @JvmStatic
    fun handleNoCvvDetails(host: Fragment, fragmentManager: FragmentManager, listener: Any?, data: NoCvvDetailsData) {
        if (fragmentManager.findFragmentByTag(NO_CVV_TAG) != null) return
        val container = host.view?.findViewById<View>(R.id.no_cvv_flow_container) ?: return
        container.visibility = View.VISIBLE
        ActivityUtils.addFragment(NoCvvFragment.newInstance(data), container.id, fragmentManager, NO_CVV_TAG)
    }

    /**
     * Puts back [host]'s payment container ([containerId]) as its screens stand: shown while
     * [fragmentManager] holds a screen in it (the no-CVV screen), hidden otherwise.
     */
    @JvmStatic
    fun addFragment(host: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        val container = host.view?.findViewById<View>(containerId) ?: return
        fragmentManager.executePendingTransactions()
        container.visibility = if (fragmentManager.findFragmentById(containerId) != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showNoCvvSheet(host: Fragment, fragmentManager: FragmentManager, listener: Any?, data: NoCvvDetailsData) =
        handleNoCvvDetails(host, fragmentManager, listener, data)

    @JvmStatic
    fun showNoCvvBottomSheet(host: Fragment, fragmentManager: FragmentManager, listener: Any?, data: NoCvvDetailsData) =
        handleNoCvvDetails(host, fragmentManager, listener, data)
}
