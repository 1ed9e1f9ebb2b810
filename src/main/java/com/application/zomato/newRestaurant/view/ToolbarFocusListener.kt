/*
 * Reports the toolbar gaining focus to the activity's focus tracking; losing focus is ignored.
 */
package com.application.zomato.newRestaurant.view

import android.view.View

class ToolbarFocusListener(private val activity: ResMenuCartActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.trackFocus("toolbar")
        }
    }
}
