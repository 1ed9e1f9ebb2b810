package com.zomato.ui.lib.utils

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** Shows bottom sheets on an activity that may already be gone. */
object BottomSheetUtils {

    /** Shows [sheet] under [tag] when the referenced activity is still alive and its state not yet saved. */
    @JvmStatic
    fun showBottomsheet(activityReference: WeakReference<out Activity?>?, sheet: DialogFragment, tag: String?) {
        val activity = activityReference?.get() as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        sheet.show(activity.supportFragmentManager, tag)
    }
}
