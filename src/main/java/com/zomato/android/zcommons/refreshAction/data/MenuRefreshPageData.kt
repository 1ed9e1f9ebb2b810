package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the menu page to reload. */
class MenuRefreshPageData : Serializable
