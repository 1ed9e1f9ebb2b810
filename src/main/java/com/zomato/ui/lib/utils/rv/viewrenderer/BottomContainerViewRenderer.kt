package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The renderer of a list's bottom container: what its page hears when it is tapped. */
class BottomContainerViewRenderer {
    interface BottomContainerCallback {
        fun onBottomContainerClicked(clickAction: ActionItemData)
    }
}
