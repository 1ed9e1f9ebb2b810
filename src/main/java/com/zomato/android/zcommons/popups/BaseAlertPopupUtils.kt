package com.zomato.android.zcommons.popups

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlin.jvm.internal.Ref

/**
 * Shows a "custom_alert" action's popup: its title, message and buttons. A tap on a button runs
 * that button's action through the tag's click handler, then [listener] hears of it.
 */
object BaseAlertPopupUtils {

    /** Whether a popup is on screen (set when one shows, cleared when it goes away). */
    @JvmStatic
    var isDialogShowing: Boolean = false

    @JvmStatic
    fun showAlertPopup(
        commonsKitTag: String?,
        context: Context?,
        activity: Activity?,
        alertData: AlertData?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        if (alertData == null || activity == null || activity.isFinishing || activity.isDestroyed) return null
        val builder = AlertDialog.Builder(context ?: activity)
            .setTitle(alertData.title?.text ?: alertData.header?.text)
            .setMessage(alertData.message?.text)
        val onTap = { button: ButtonData, dialog: DialogInterface, which: Int ->
            val action = button.clickAction
            if (action != null && commonsKitTag != null) {
                CommonsConfigRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(action, activity)
            }
            listener?.onClick(dialog, which)
        }
        alertData.positiveAction?.let { b -> builder.setPositiveButton(b.text) { d, w -> onTap(b, d, w) } }
        alertData.negativeAction?.let { b -> builder.setNegativeButton(b.text) { d, w -> onTap(b, d, w) } }
        alertData.neutralAction?.let { b -> builder.setNeutralButton(b.text) { d, w -> onTap(b, d, w) } }
        builder.setOnDismissListener { isDialogShowing = false }
        isDialogShowing = true
        return builder.show()
    }

    /** Hides a popup's success confetti once it has played. */
    class ConfettiListener(private val successConfetti: Ref.ObjectRef<ZLottieAnimationView?>) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            successConfetti.element?.visibility = View.GONE
        }
    }
}
