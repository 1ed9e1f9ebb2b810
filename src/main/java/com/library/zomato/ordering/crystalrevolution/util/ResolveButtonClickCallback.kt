/*
 * Runs performAction on a button's clickAction with the held activity, skipping null data or a
 * null clickAction.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class ResolveButtonClickCallback(private val activity: Activity) : (ButtonData?) -> Unit {

    override fun invoke(data: ButtonData?) {
        data?.clickAction?.let { performAction(it, activity) }
    }

}
