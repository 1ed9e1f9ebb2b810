package com.library.zomato.ordering.searchv14

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet

/** The search page's banner header: its click action is performed on [activity]. */
class GenericHeaderInteraction(private val activity: Activity) : GenericHeaderSnippet.Interaction {
    override fun onHeaderClicked(actionItemData: ActionItemData?) {
        actionItemData ?: return
        ActionItemResolver.resolve(actionItemData, activity)
    }
}
