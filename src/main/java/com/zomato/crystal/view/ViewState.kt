package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.android.utils.ViewUtils

/** Sizes of the order tracking views. */
object ViewState {
    /** Gives [view] the height [height] px; a null view is skipped. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) = ViewUtils.setViewHeight(view, height)
}
