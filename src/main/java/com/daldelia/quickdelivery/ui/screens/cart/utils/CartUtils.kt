package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Helpers of the quick-delivery cart. */
object CartUtils {

    /** A widget's [meta] as a click action (its type and payload); none without a type. */
    @JvmStatic
    fun toActionData(meta: BType115Meta?): ActionItemData? {
        val type = meta?.actionType ?: return null
        return ActionItemData(type, meta.actionData)
    }
}
