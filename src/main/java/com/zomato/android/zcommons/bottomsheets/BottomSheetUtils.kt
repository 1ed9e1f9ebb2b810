package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** Showing bottom sheets, and the close button that floats above a sheet's content. */
object BottomSheetUtils {

    /** Shows [sheet] over the activity, while the activity is alive and can still take fragments. */
    @JvmStatic
    fun showBottomsheet(activityRef: WeakReference<out FragmentActivity?>?, sheet: DialogFragment, tag: String?) {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        sheet.show(manager, tag)
    }

    /**
     * Shows the close button above [container], colors the container with [bgColor] when given,
     * and runs [onCrossButtonClickListenerCallBack] when the button is tapped.
     */
    @JvmStatic
    fun setUpCrossButton(
        dialog: Dialog?,
        container: View?,
        crossButtonContainer: View?,
        crossButton: View?,
        bgColor: Int?,
        onCrossButtonClickListenerCallBack: (() -> Unit)?
    ) {
        bgColor?.let { container?.setBackgroundColor(it) }
        crossButtonContainer?.visibility = View.VISIBLE
        crossButton?.setOnClickListener { onCrossButtonClickListenerCallBack?.invoke() }
        dialog?.setCanceledOnTouchOutside(true)
    }
}
