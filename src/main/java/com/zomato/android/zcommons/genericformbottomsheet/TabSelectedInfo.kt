package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

/** The tab (by its item id) and the item selected under it. */
data class TabSelectedInfo(val tabId: String?, val selectedItemId: String?) : Serializable
