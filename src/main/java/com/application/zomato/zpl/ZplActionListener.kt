package com.application.zomato.zpl

import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An action of the ZPL page that the resolver does not handle itself runs through the app's own click-action handling. */
class ZplActionListener(private val fragment: ZPLFragment) : (ActionItemData?, UniversalRvData?, Any?) -> Unit {
    override fun invoke(action: ActionItemData?, data: UniversalRvData?, extra: Any?) {
        val context = fragment.context ?: return
        d_2.s_2?.handleActionItem(context, action, null, true)
    }
}
