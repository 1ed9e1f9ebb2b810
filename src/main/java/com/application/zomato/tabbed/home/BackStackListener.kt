/*
 * Pauses the fragment on the home view pager's current page while any fragment is on the activity
 * back stack, and resumes it when the stack empties again.
 */
package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentManager

class BackStackListener(private val activity: HomeActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.pagerAdapter?.getFragment(activity.binding.viewPager.currentItem)?.onPause()
        } else {
            activity.pagerAdapter?.getFragment(activity.binding.viewPager.currentItem)?.onResume()
        }
    }
}
