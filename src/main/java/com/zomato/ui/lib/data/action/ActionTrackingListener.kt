package com.zomato.ui.lib.data.action

/** The page names that tracking of a page's actions records. */
interface ActionTrackingListener {
    fun getPageName(): String
    fun getTrackingPageName(): String
}
