package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A page shown as a bottom sheet: it opens expanded, and its header's close button dismisses it. */
object BottomSheetPageUtils {

    interface StyleCallback {
        fun isFullPage(): Boolean
    }

    @JvmStatic
    fun applyBottomSheetStyle(dialog: Dialog?, sheetContainer: View?, headerView: View?, closeButton: View?, callback: StyleCallback?) {
        closeButton?.setOnClickListener { dialog?.dismiss() }
        headerView?.visibility = View.VISIBLE
        if (callback?.isFullPage() == true) return
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        sheetContainer?.requestLayout()
    }
}
