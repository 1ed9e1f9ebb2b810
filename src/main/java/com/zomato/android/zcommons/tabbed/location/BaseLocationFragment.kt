package com.zomato.android.zcommons.tabbed.location

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A tab screen with the location header ([locationSnippet]) on top. Its header actions go to the
 * click handler registered for the app's tag.
 */
abstract class BaseLocationFragment : BaseFragment() {

    var locationSnippet: LocationSnippet? = null

    open fun handleClickAction(actionItemData: ActionItemData?) {
        CommonsConfigRegistry.getClickActionHandler("Zomato")?.handleClickAction(actionItemData, activity)
    }
}
