/*
 * Routes a result LiveData emission to a handler chosen by the id given at construction; any id
 * other than 17 ignores the value.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.commons.common.CommonsResult

/** Shared observer; [id] selects the handler: 17 a profile's bookmarks event (opens the bookmarks page). */
class ActionSheetObserver(private val target: Any, private val id: Int) : Observer<CommonsResult<Int>?> {

    override fun onChanged(value: CommonsResult<Int>?) {
        when (id) {
            17 -> {
                // The target must be a ProfileFragment or the cast throws. A null value or
                // already-handled content opens nothing, and a detached fragment starts nothing.
                val fragment = target as ProfileFragment
                if (value?.getContentIfNotHandled() == null) return
                fragment.context?.let { fragment.startActivity(Intent(it, NitroBookmarksActivity::class.java)) }
            }
        }
    }
}
