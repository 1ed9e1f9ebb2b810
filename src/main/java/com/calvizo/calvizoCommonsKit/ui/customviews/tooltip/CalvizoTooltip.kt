package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zomato.ui.atomiclib.atom.ZTextView

/** A tooltip shown in a popup window under an anchor; its close button dismisses the popup. */
class CalvizoTooltip(context: Context, text: CharSequence?) {

    val popupWindow = PopupWindow(
        ZTextView(context).apply { this.text = text },
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    fun show(anchor: View) {
        popupWindow.showAsDropDown(anchor)
    }
}
