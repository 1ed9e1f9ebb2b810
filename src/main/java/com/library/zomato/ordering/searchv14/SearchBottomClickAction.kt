package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a click action from the search page: mode 0 the bottom container's button action, any
 * other mode the [payload] action itself (the location header's second icon).
 */
class SearchBottomClickAction(private val fragment: SearchV14Fragment, private val payload: Any?, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val action = if (mode == 0) (payload as SearchBottomContainer?)?.button?.clickAction else payload as ActionItemData?
        ActionItemResolver.resolve(action, activity = fragment.activity)
    }
}
