/*
 * Opens PremiumCheckoutFragment in the host activity's no_cvv_flow_container and passes the
 * PremiumCheckoutConfig as its init_data argument. It checks the PremiumCheckoutFragment tag
 * first, so the fragment is added only once. It also acts only while the activity is alive, the
 * container exists and a payments kit is present.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.android.utils.ActivityUtils
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutConfig
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

internal class CartFrag_PremiumCheckoutConfigListener(
    private val fragment: BaseCartFragment
) : (PremiumCheckoutConfig?) -> Unit {
    override fun invoke(p: PremiumCheckoutConfig?) {
        val activity = fragment.hostActivity
        // This also returns for a null activity, since each flag then defaults to true.
        if (!(!(activity?.isFinishing ?: true) && !(activity?.isDestroyed ?: true))) {
            return
        }
        if (activity != null && activity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") == null) {
            val container = activity.findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            if (container != null && fragment.getPaymentsKit() != null) {
                // A null config throws here, and only after all other checks have passed.
                val initData = p!!
                // This local fragment hides the BaseCartFragment property for the rest of the
                // block.
                val fragment: Fragment = PremiumCheckoutFragment()
                val bundle = Bundle()
                // putSerializable only accepts a Serializable, so PremiumCheckoutConfig must be
                // one.
                bundle.putSerializable("init_data", initData)
                fragment.arguments = bundle
                // Unlike the no-CVV listener, this shows the container only when a fragment is
                // about to be added.
                container.visibility = View.VISIBLE
                ActivityUtils.addFragment(
                    fragment,
                    container.id,
                    activity.supportFragmentManager,
                    "PremiumCheckoutFragment"
                )
            }
        }
    }
}
