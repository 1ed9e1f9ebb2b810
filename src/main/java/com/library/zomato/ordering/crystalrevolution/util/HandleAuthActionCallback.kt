/*
 * Context callback that ignores the context it receives and runs performAction on the stored auth
 * action with the stored activity.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class HandleAuthActionCallback(
    private val authActionData: ActionItemData,
    private val activity: Activity
) : (Context) -> Unit{
    override fun invoke(context: Context) {
        performAction(authActionData, activity)
    }
}
