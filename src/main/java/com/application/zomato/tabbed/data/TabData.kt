package com.application.zomato.tabbed.data

import com.zomato.android.zcommons.tabbed.data.Tab

/** A home tab's data as the page that the tab shows receives it. */
open class TabData : Tab()
