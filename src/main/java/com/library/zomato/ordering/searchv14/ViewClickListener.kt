/*
 * Routes a click by the mode fixed at construction: mode 0 starts the location search screen by
 * class name, with a bundle built from a config carrying the fragment's source, and any other mode
 * resolves the game button's current click action.
 */
package com.library.zomato.ordering.searchv14

import android.content.Intent
import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE

/** Mode 0: the location header opens location search. Mode 1: the billboard's game button runs its click action. */
class ViewClickListener(private val fragment: SearchV14Fragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A fragment with no activity ignores the click in both modes.
        val activity = fragment.activity ?: return
        // Every mode other than 0 takes the game-button branch, not only 1.
        when (mode) {
            0 -> {
                val config = LocationSearchActivityStarterConfig(source = fragment.getLocationSearchSource())
                activity.startActivity(
                    Intent().setClassName(activity, "com.zomato.library.locations.search.ui.LocationSearchActivity")
                        .putExtras(LocationSearchConfigUtils.toBundle(config))
                )
            }
            else -> fragment.gameButton?.data?.clickAction?.let {
                // Nothing happens when the game button, its data or its action is null.
                ActionItemResolver.resolve(it, context = activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }
}
