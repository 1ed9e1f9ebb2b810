package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

/** Opens a scratch card from its action: what it reveals, with its button running the button's action. */
object ScratchCardHelper {

    /** Nothing opens unless the action carries a scratch card. Returns the card shown. */
    @JvmStatic
    fun openScratchCard(activity: Activity, actionItemData: ActionItemData?, source: String?, tag: String?): AlertDialog? {
        val card = actionItemData?.actionData as? ScratchCardDetailData ?: return null
        val builder = AlertDialog.Builder(activity)
        card.title?.text?.let { builder.setTitle(it) }
        card.subtitle?.text?.let { builder.setMessage(it) }
        card.button?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> ZCommonsInit.communicator.handleActionItemClick(button.clickAction, activity) }
        }
        return builder.show()
    }
}
