/*
 * Applies the tab list and tab moves to the fragment's pager. The value is typed Any? so one class
 * serves both streams, cast by id.
 */
package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.application.zomato.user.profile.repository.ProfileResponse
import com.zomato.commons.common.CommonsResult

/** The profile's pages: [id] 0 sets the tabs, 1 moves to a tab. */
class ProfilePageObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            // A null list sets no tabs. Without an adapter, nothing changes.
            0 -> @Suppress("UNCHECKED_CAST") fragment.pagerAdapter?.setTabs(value as List<ProfileResponse.Tab>? ?: emptyList())
            // Moves the pager once per event, and only while the binding exists.
            1 -> @Suppress("UNCHECKED_CAST") (value as CommonsResult<Int>?)?.getContentIfNotHandled()?.let { fragment.binding?.viewPager?.currentItem = it }
        }
    }
}
