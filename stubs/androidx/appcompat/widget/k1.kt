// Stands in for the shrunk runnable k1 of the app's merged code: the delayed step that a screen posts on a view, picked by kind.
package androidx.appcompat.widget

import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment

class k1(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The payment status page's top container animation starts once its pause is over.
            28 -> (target as DinePaymentStatusFragment).topContainerLottieView.playAnimation()
            else -> throw IllegalArgumentException("no step $kind")
        }
    }
}
