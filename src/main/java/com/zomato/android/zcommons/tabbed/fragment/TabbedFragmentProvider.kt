package com.zomato.android.zcommons.tabbed.fragment

/** The app's configuration for the tabbed fragment (CommonsAppConfig.tabbedFragment). */
interface TabbedFragmentProvider
