/*
 * Routes one click to the activity by clickType: 0 hides the image options, and any other value
 * flips the checkbox when present.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View

class GenericFormActivityClickListener(
    val activity: GenericFormActivity,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view is ignored, so only the clickType fixed at construction picks the
        // action.
        when (clickType) {
            0 -> activity.showImageOptions(false)
            else -> activity.checkBox?.apply { isChecked = !isChecked }
        }
    }
}
