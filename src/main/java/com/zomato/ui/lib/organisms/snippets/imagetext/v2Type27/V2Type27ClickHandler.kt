package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Taps on an image-text snippet (V2 type 27): the action the tapped view carries as its tag is performed by the host. */
object V2Type27ClickHandler {
    @JvmStatic
    fun onViewClicked(view: View?) {
        val action = view?.tag as? ActionItemData ?: return
        AtomicLibInit.providers?.getUiProvider()?.performAction(action)
    }
}
