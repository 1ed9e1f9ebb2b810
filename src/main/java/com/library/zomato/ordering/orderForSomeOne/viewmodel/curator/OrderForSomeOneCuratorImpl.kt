/*
 * Builds a renderer item for one server-supplied button and appends it to the caller's list.
 * Missing fields get defaults, and all four sides get fixed page-side spacing.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel.curator

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

object OrderForSomeOneCuratorImpl {
    @JvmStatic
    fun addButtonItem(buttonData: ButtonData, arrayList: ArrayList<BaseTrackingData>) {
        val type = buttonData.type
        // A null size falls back to "large" and a null text to an empty string, so the item always
        // has both.
        val size = buttonData.size ?: "large"
        val text = buttonData.text ?: ""
        val textData = TextData(text, null, null)
        val clickAction = buttonData.clickAction
        val color = buttonData.color
        // The same page-side spacing dimension is passed for all four LayoutConfigData arguments.
        val layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        val zButtonItemData = ZButtonItemData(null, -2, -2, type, size, textData, buttonData.prefixIcon, buttonData.suffixIcon, clickAction, color, buttonData.color, null, null, null, 0, false, layoutConfigData)
        val zButtonItemRendererData = ZButtonItemRendererData(zButtonItemData)
        // Tracking data is taken from the source ButtonData before the item joins the list, so the
        // appended entry carries it.
        zButtonItemRendererData.extractAndSaveBaseTrackingData(buttonData)
        // The list is changed in place. Nothing is returned, and each call adds exactly one item.
        arrayList.add(zButtonItemRendererData)
    }
}
