/*
 * Cancels a pending unlock: it sets unlockCancelled, removes its own click listener, hides the
 * progress overlay, restores the default list alpha, resets the button item's state and sends a
 * cancellation event.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.View
import android.widget.ProgressBar
import com.application.zomato.databinding.ActivityGoldUnlockBinding
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockAdapter
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockViewModel
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.android.buttons.viewHolder.ButtonItemData
import com.zomato.ui.atomiclib.atom.ZButton

class UnlockCancelClickListener(
    @JvmField val activity: GoldUnlockActivity,
    @JvmField val button: ZButton,
    @JvmField val progressBar: ProgressBar?,
    @JvmField val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Set first so an onAnimationEnd reaching UnlockAnimationListener after this point skips
        // the unlock.
        activity.unlockCancelled = true

        button.setOnClickListener(null)

        progressBar?.clearAnimation()
        (activity.binding as ActivityGoldUnlockBinding).progressContainer.visibility = View.GONE
        (activity.binding as ActivityGoldUnlockBinding).recyclerView.alpha = activity.defaultListAlpha

        with(activity.viewModel as GoldUnlockViewModel) {
            // Only a ButtonItemData at position gets buttonState reset to 0; any other item type
            // skips the reset.
            val vh = CollectionUtils.getOrNull(position, (getAdapter() as GoldUnlockAdapter).items) as? ButtonItemData
            if (vh != null) {
                vh.buttonState = 0
                if (position >= 0) {
                    // Refreshes the adapter row holding animator, not position, and does nothing
                    // when animator is null.
                    animator?.let {
                        (getAdapter() as GoldUnlockAdapter).refreshItemAt(getPositionOf(it))
                    }
                }
            }

            val event = JumboCartEvents.newBuilder()
            event.eventName = "GoldUnlockFlowUnlockCancelled"
            event.eventCategory = "GoldUnlockFlow"
            event.moduleName = dataMediator.getGoldUnlockFlowId().toString()
            event.serviceSpecificData = dataMediator.getEntityList()
            event.send()
        }
    }
}
