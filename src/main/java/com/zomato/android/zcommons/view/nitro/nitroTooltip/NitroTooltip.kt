package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A tooltip popup holding [contentView], shown below an anchor; [dismissListener] is told when it goes away. */
class NitroTooltip(val contentView: View, var dismissListener: NitroTooltipDismissListener? = null) {

    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setOnDismissListener { dismissListener?.onDismiss() }
    }

    val isShowing: Boolean get() = popup.isShowing

    fun show(anchor: View) {
        contentView.visibility = View.VISIBLE
        if (!popup.isShowing) popup.showAsDropDown(anchor)
    }

    /** Hides the content but keeps the popup, so a later [show] brings it back. */
    fun hide() {
        contentView.visibility = View.GONE
    }

    fun dismiss() {
        popup.dismiss()
    }

    interface NitroTooltipDismissListener {
        fun onDismiss()
    }
}
