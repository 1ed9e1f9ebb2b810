package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.lib.data.interfaces.TopLevelNavigator

/** A page shown as a home tab: it sets up the status bar each time it comes to the front. */
abstract class TabFragment : LazyStubFragment(), TopLevelNavigator {

    /** Colours the status bar for this tab. */
    open fun setupStatusBar() {
    }

    override fun onResume() {
        super.onResume()
        setupStatusBar()
    }
}
