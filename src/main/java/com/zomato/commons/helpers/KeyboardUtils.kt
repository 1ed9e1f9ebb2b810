package com.zomato.commons.helpers

import android.content.Context
import android.view.View

/** The keyboard helpers under their other name; see [KeyboardHelper]. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) = KeyboardHelper.hideKeyboard(context, view)
}
