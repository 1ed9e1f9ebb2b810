package androidx.camera.camera2.internal

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarHolder
import com.library.zomato.ordering.menucart.gold.views.OrderGoldView
import com.zomato.commons.helpers.CollectionUtils

/**
 * A merged runnable of the app's: [kind] says what runs on [target]. Kind 27, the cart's gold
 * element's delayed tap: its card's action goes to the element's listener. Kind 28, the gold
 * snackbar's delayed tap.
 */
class f2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            27 -> {
                val goldView = target as OrderGoldView
                goldView.handleClickAction(goldView.goldStateData?.stateData?.cardData?.clickAction)
            }
            28 -> {
                // The gold snackbar's delayed tap: its button's action goes to its listener, with a
                // null action when it has no button.
                val holder = target as GoldSnackBarHolder
                val listener = holder.actionListener ?: return
                listener.onGoldActionButtonClicked(
                    GoldActionData(holder.snackBarData?.button?.clickAction, holder.source, CollectionUtils.asString(holder.extraData))
                )
            }
            else -> throw IllegalArgumentException("f2: no runnable of kind $kind")
        }
    }
}
