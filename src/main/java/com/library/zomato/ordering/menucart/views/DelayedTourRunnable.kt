package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.view.View
import android.view.Window
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTourHelper
import com.library.zomato.ordering.menucart.tours.OfseTourHelper
import com.library.zomato.ordering.menucart.tours.OtofTourHelper
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTourHelper
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import kotlin.jvm.internal.Ref

/**
 * The cart tour's retry once its row was scrolled to: it anchors on the view already found, else on
 * the row the cart scrolled to; with neither, or once the activity is finishing, no tour is shown.
 */
class DelayedTourRunnable(
    private val fragment: BaseCartFragment,
    private val viewAtPosition: Ref.ObjectRef<View?>,
    private val tourData: TourData,
    private val activity: Activity,
    private val window: Window,
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val anchor = viewAtPosition.element
            ?: fragment.recyclerView.layoutManager?.findViewByPosition(fragment.itemDecoration.targetPosition)
            ?: return
        when (tourData.id) {
            TourType.OFSE_TOUR -> OfseTourHelper.showTour(activity, anchor, window, tourData)
            TourType.OTOF_TOUR -> OtofTourHelper.showTour(activity, anchor, window, tourData)
            TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTourHelper.showTour(activity, anchor, window, tourData)
            TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTourHelper.showTour(activity, anchor, window, tourData)
            else -> Unit
        }
    }
}
