/*
 * Makes the PremiumCheckoutFragment already in the host activity reload: it sets shouldRefresh,
 * then calls refresh. It acts only when the activity is alive and the fragment has a payments kit.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

internal class CartFrag_PremiumCheckoutResumeListener(
    private val fragment: BaseCartFragment
) : (Unit?) -> Unit {
    override fun invoke(p: Unit?) {
        val activity = fragment.hostActivity
        if (!(!(activity?.isFinishing ?: true) && !(activity?.isDestroyed ?: true)) ||
            activity == null || fragment.getPaymentsKit() == null) {
            return
        }
        if (!(!(activity.isFinishing) && !(activity.isDestroyed))) {
            return
        }
        val premiumCheckoutFragment =
            activity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")
        // Nothing happens when no fragment has the tag or when the one found is of another type.
        if (premiumCheckoutFragment is PremiumCheckoutFragment) {
            premiumCheckoutFragment.shouldRefresh=true
            premiumCheckoutFragment.refresh()
        }
    }

}
