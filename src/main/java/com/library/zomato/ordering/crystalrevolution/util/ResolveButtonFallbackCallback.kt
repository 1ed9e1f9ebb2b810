/*
 * Runs performAction with the button's clickAction and the held activity, passing null through
 * instead of skipping it.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class ResolveButtonFallbackCallback(private val activity: Activity) : (ButtonData?) -> Unit {

    override fun invoke(data: ButtonData?) {
        performAction(data?.clickAction, activity)
    }

}
