/*
 * Clicks resolve the one action given at construction through ActionItemResolver, with the
 * fragment's activity read at click time, so it may be null then.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The location header's third icon runs its click action. */
class ThirdActionClickListener(private val fragment: SearchV14Fragment, private val clickAction: ActionItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActionItemResolver.resolve(clickAction, activity = fragment.activity)
    }
}
