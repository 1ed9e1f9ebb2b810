package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The master (tabbed page) response that menu-cart screens expose through MenuCartController: the
 * page's header, its bottom navigation and its tabs.
 */
class MasterApiResponseData(
    @Expose @SerializedName("navigation_header") val navigationHeader: NavigationHeader? = null,
    @Expose @SerializedName("navigation_actions") val navigationActions: NavigationActions? = null,
    @Expose @SerializedName("tabs_metadata") val tabsMetadata: TabsMetadata? = null,
) : Serializable
