package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK

/**
 * Mode 0 opens login. Mode 1 shows the sticky row below the search bar only while it has data.
 * Mode 2 rebinds the mixed filter pills so they show the new text.
 */
class ButtonObserver(private val fragment: SearchV14Fragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> fragment.activity?.let { OrderSDK.getInstance().openLogin(it, "") }
            1 -> fragment.stickyHeaderRoot?.visibility = if (value != null) View.VISIBLE else View.GONE
            else -> fragment.findMixedPillsIndex().takeIf { it >= 0 }?.let { fragment.getAdapter().notifyItemChanged(it) }
        }
    }
}
