/*
 * Shows the payment kit's no-CVV screen in the host activity's no_cvv_flow_container. It looks up
 * the NoCvvFragment tag first, so only one such fragment is added to the fragment manager. It goes
 * on only when the activity is alive and the container view exists, and it adds the fragment only
 * when the fragment has a payments kit.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.android.utils.ActivityUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

internal class CartFrag_NoCvvFlowListener(
    private val fragment: BaseCartFragment
) : (NoCvvDetailsData?) -> Unit {
    override fun invoke(p: NoCvvDetailsData?) {
        val activity = fragment.hostActivity
        // A null activity makes both flags default to true, so this also returns when there is no
        // activity.
        if (!(!(activity?.isFinishing ?: true) && !(activity?.isDestroyed ?: true))) {
            return
        }
        if (activity != null && activity.supportFragmentManager.findFragmentByTag("NoCvvFragment") == null) {
            val container = activity.findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            if (container != null) {
                // The container is made visible before the payments kit check, so it is shown even
                // when no fragment is added.
                container.visibility = View.VISIBLE
                if (fragment.getPaymentsKit() != null) {
                    (activity.supportFragmentManager)?.let {
                        // p must be non-null here, because !! throws a NullPointerException
                        // otherwise.
                        ActivityUtils.addFragment(
                            NoCvvFragment.newInstance(p!!),
                            container.id,
                            it,
                            "NoCvvFragment"
                        )
                    }
                }
            }
        }
    }
}
