package com.application.zomato.tabbed.data

import java.io.Serializable

/** The answer to a tab-tags post (HomeService.fetchTabTags). */
open class TabTagData : Serializable
