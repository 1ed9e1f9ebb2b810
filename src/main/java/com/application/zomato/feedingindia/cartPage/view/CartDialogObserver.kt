/*
 * Reacts to LiveData changes for a FeedingIndiaCartFragment. Kind 0 dismisses the fragment
 * whenever anything is emitted. Any other kind passes non-null no-CVV card details to
 * CartKitUtils, together with the fragment's child fragment manager and no-CVV listener.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.zomato.cartkit.CartKitUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData

class CartDialogObserver(
    private val fragment: FeedingIndiaCartFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (kind) {
            // The emitted value is ignored, because the emission itself is the signal to dismiss.
            // This path checks only the activity state, not isAdded.
            0 -> {
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing) {
                    if (!activity.isDestroyed) {
                        fragment.dismiss()
                    }
                }
            }
            else -> {
                // Null details are skipped. Otherwise they are handled only while the fragment is
                // added and its activity is alive.
                val it = newValue as NoCvvDetailsData?
                if (it != null) {
                    val f = if (fragment.isAdded) fragment else null
                    if (f != null) {
                        val activity = f.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val childFragmentManager = fragment.childFragmentManager
                            CartKitUtils.handleNoCvvDetails(
                                fragment,
                                childFragmentManager,
                                fragment.noCvvListener,
                                it,
                            )
                        }
                    }
                }
            }
        }
    }
}
