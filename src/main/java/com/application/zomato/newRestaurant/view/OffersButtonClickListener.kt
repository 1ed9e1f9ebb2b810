/*
 * Handles a tap on the menu's offers button. It first logs a cart analytics event with the offer
 * count, then passes the action to the menu fragment, if one is found.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class OffersButtonClickListener(
    private val actionItemData: ActionItemData,
    private val activity: ResMenuCartActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val actionData = actionItemData.actionData as? OffersBottomSheetData
        // Action data that is not OffersBottomSheetData, or that has no id list, counts as zero
        // offers, which also sets noOffers to "true".
        val offersCount = actionData?.offerIdList?.size ?: 0
        val resId = activity.menuInitModel?.resId.toString()
        val builder = JumboCartEvents.builder()
        builder.eventName = "O2MenuOfferButtonTapped"
        builder.resId = resId
        builder.offerCount = offersCount.toString()
        builder.noOffers = (offersCount == 0).toString()
        builder.source = "header"
        Jumbo.sendEvent(builder.build())
        activity.findMenuFragment()?.handleActionItemData(actionItemData)
    }
}
