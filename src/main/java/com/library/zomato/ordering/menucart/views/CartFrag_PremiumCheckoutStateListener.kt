/*
 * Passes a state string to the PremiumCheckoutFragment found by tag in the host activity, through
 * updateState. It does so only while the activity is alive and a payments kit exists.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

internal class CartFrag_PremiumCheckoutStateListener(
    private val fragment: BaseCartFragment
) : (String?) -> Unit {
    override fun invoke(p: String?) {
        val activity = fragment.hostActivity
        if (!(!(activity?.isFinishing ?: true) && !(activity?.isDestroyed ?: true))
            || activity == null || fragment.getPaymentsKit() == null) {
            return
        }
        // A null state throws here only after the activity and payments kit checks have passed;
        // with no activity, it is ignored.
        val state = p!!
        if (!(!(activity.isFinishing) && !(activity.isDestroyed))) {
            return
        }
        val premiumCheckoutFragment =
            activity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")
        // Skipped when no fragment has the tag or when the one found is not a
        // PremiumCheckoutFragment.
        if (premiumCheckoutFragment is PremiumCheckoutFragment) {
            premiumCheckoutFragment.updateState(state)
        }
    }

}
