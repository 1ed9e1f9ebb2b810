package com.library.zomato.ordering.menucart.viewmodels

import android.view.View

/** Shows or hides one view of the menu. */
class MenuVisibilityController(val view: View) {
    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
