package com.zomato.android.zcommons.fragment

import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler

/**
 * A commons-kit page fragment: its arguments carry the tag of the API configuration it works with
 * ([commonsKitTag]), and its click actions go through that tag's handler.
 */
abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {

    val commonsKitTag: String
        get() = arguments?.getString(CommonsKitBottomSheetProviderFragment.KEY_COMMONS_KIT_TAG)
            ?: CommonsKitBottomSheetProviderFragment.DEFAULT_TAG

    /** Runs [actionItemData] through this fragment's tag's click handler, over its activity. */
    fun handleClickAction(actionItemData: ActionItemData?, flowType: ClickActionFlow, clickActionHandler: ClickActionHandler?): Boolean =
        CommonsConfigRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
            actionItemData, activity, clickActionHandler, null, context, flowType
        ) ?: false

    companion object {
        /** Runs [action] only while [fragment] is added and its activity is neither finishing nor destroyed. */
        @JvmStatic
        fun resolveClickAction(fragment: BaseCommonsKitLazyStubFragment, action: ActionItemData?, flowType: ClickActionFlow) {
            val activity = (if (fragment.isAdded) fragment.activity else null) ?: return
            if (!activity.isFinishing && !activity.isDestroyed) {
                fragment.handleClickAction(action, flowType, null)
            }
        }
    }
}
