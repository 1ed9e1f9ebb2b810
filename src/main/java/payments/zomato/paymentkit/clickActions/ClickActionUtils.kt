package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a payment screen's click action through the app's action handling. */
object ClickActionUtils {

    @JvmStatic
    fun handleActionItemData(context: Context, actionItemData: ActionItemData): Boolean =
        ZCommonsInit.communicator.handleActionItemClick(actionItemData, context as? Activity, context = context)

    /** The same, under the name the snippets' click listeners call. */
    @JvmStatic
    fun handleClickAction(context: Context, actionItemData: ActionItemData): Boolean = handleActionItemData(context, actionItemData)

    /** The same with two more arguments left at their defaults ([defaults] marks them: bits 1 shl 2 and 1 shl 3). */
    @JvmStatic
    fun handleClickAction(context: Context, actionItemData: ActionItemData, extra1: Any?, extra2: Any?, defaults: Int): Boolean =
        handleActionItemData(context, actionItemData)
}
