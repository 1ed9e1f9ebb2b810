package androidx.camera.camera2.internal

import com.library.zomato.ordering.menucart.gold.views.OrderGoldView

/**
 * A merged runnable of the app's: [kind] says what runs on [target]. Kind 27, the cart's gold
 * element's delayed tap: its card's action goes to the element's listener.
 */
class f2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            27 -> {
                val goldView = target as OrderGoldView
                goldView.handleClickAction(goldView.goldStateData?.stateData?.cardData?.clickAction)
            }
            else -> throw IllegalArgumentException("f2: no runnable of kind $kind")
        }
    }
}
