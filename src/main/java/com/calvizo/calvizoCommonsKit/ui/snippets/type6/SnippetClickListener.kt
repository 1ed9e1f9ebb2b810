package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A tap on a snippet's button, bound to its [clickAction] and [data]; [kind] selects what [target]
 * is. Kind 1: a generic bottom sheet, which runs the action (the tap is tracked unless the button
 * opts out). Other kinds do nothing.
 */
class SnippetClickListener(
    private val target: Any,
    private val kind: Int,
    private val clickAction: ActionItemData?,
    private val data: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val sheet = target as GenericBottomSheet
                val button = data as? ButtonData
                if (button != null && !button.disableClickTracking()) {
                    com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()?.trackClick(button)
                }
                sheet.handleClickAction(clickAction)
            }
        }
    }
}
