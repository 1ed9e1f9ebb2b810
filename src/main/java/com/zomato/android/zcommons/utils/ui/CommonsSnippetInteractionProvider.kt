package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What commons snippets call back on: each tap runs the snippet's click action on [activity]
 * through the commons-kit click handler. [source] names the screen the taps come from and
 * [interactionSourceKey] the kind of snippet.
 */
class CommonsSnippetInteractionProvider(
    val source: String?,
    activity: FragmentActivity,
    val interactionSourceKey: String,
) : BaseCommonsSnippetInteraction(activity) {

    /** Runs [action]; nothing happens without one or once the screen is going away. */
    fun handleClickAction(action: ActionItemData?) {
        val activity = activity
        if (action == null || activity == null || activity.isFinishing || activity.isDestroyed) return
        CommonsConfigRegistry.getClickActionHandler(CommonsKitBottomSheetProviderFragment.DEFAULT_TAG)
            ?.handleClickAction(action, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    fun handleActionItemData(action: ActionItemData?) = handleClickAction(action)
}
