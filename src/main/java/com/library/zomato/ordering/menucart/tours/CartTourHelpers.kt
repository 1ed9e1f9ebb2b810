package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/** Shows a cart tour: the tour's title and subtitle in a popup just below its anchor row, dismissed on an outside tap. */
open class CartTourHelper {
    fun showTour(activity: Activity, anchor: View, window: Window, tourData: TourData) {
        val text = TextView(activity).apply {
            text = listOfNotNull(tourData.title?.text, tourData.subtitle?.text).joinToString("\n")
        }
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAtLocation(window.decorView, Gravity.TOP or Gravity.START, location[0], location[1] + anchor.height)
    }
}

object OfseTourHelper : CartTourHelper()

object OtofTourHelper : CartTourHelper()

object PriorityDeliveryTourHelper : CartTourHelper()

object DeliveryInstructionTourHelper : CartTourHelper()
