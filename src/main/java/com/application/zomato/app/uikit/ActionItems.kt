package com.application.zomato.app.uikit

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.toActivity

/**
 * Runs a snippet's click action over the screen of [context] through the app's action resolver;
 * [source] is the kind of page that asked and [callback] the page's own action callback, which the
 * resolver does not call. True when the action was run.
 */
fun resolveActionItem(source: Int, context: Context, actionItemData: ActionItemData?, callback: Any?): Boolean =
    ActionItemResolver.resolve(actionItemData, context.toActivity(), null, null, context)
