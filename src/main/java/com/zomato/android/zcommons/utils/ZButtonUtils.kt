package com.zomato.android.zcommons.utils

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Binds button data to the app's button containers. */
object ZButtonUtils {

    /** Shows [data] on [group]: a button with a loader, or else the first button inside it. */
    @JvmStatic
    fun setButtonData(group: ViewGroup?, data: ButtonData?) {
        group ?: return
        if (group is ZButtonWithLoader) {
            group.setButtonData(data)
            return
        }
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ZButton) {
                child.setButtonData(data)
                return
            }
        }
    }
}
