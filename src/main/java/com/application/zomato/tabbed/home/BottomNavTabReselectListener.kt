/*
 * On a repeat tap of a bottom-nav tab, sends the fragment shown at that position back to its top
 * level.
 */
package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.ui.lib.data.interfaces.TopLevelNavigator

class BottomNavTabReselectListener(val activity: HomeActivity): BottomNavigationBar.TabReselectListener {
    override fun onTabReselected(position: Int) {
        val fragment = activity.pagerAdapter?.takeIf {
            // An out-of-range position or a missing adapter yields null, so nothing happens.
            it.getCount() > position
        }?.getFragmentAt(position)

        (fragment as? TopLevelNavigator)?.goToTopLevel()
    }
}
