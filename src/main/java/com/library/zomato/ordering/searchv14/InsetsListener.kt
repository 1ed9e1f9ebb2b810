package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.WindowInsets

/** Used when the page is told not to apply window insets: they pass on untouched. */
class InsetsListener(val fragment: SearchV14Fragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = insets
}
