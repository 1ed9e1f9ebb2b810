/*
 * Applies page metadata to the menu-cart activity according to an integer mode. Mode 0 takes tab
 * metadata: it records the selected tab id on the view model, logs a page-loaded event with the
 * restaurant id, tab id and previous search id, then sets which containers show. An empty or
 * missing tab list instead hides the content view and paints the root layout with the activity's
 * background color. Any other mode stores restaurant metadata on the activity and fills the title
 * and subtitle.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabsMetadata
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.atomiclib.utils.ListUtils2

class ResMenuMetaObserver(val activity: ResMenuCartActivity, val mode: Int) : Observer<Any?>  {
    override fun onChanged(original: Any?) {
        // mode 0 observes the tabs metadata, any other mode observes the restaurant metadata
        when (mode) {
            0 -> {
                val tabsMetadata = original as TabsMetadata?
                var index = 0
                val tabs =
                    if (!CollectionUtils.isEmpty(tabsMetadata?.tabs)) tabsMetadata?.tabs else null
                if (tabs != null) {
                    // With no tab flagged as selected, indexOfFirst returns -1, which is raised to
                    // 0 so the first tab is used. For example, tabs [a, b selected] give index 1,
                    // and [a, b] give index 0.
                    index = tabs.indexOfFirst { it.isSelected == true }.coerceAtLeast(0)
                    val tabItem: TabData? = ListUtils2.getItemAt(index, tabs)
                    // A null tab id leaves the earlier selectedTabId in place, and the menu-tab
                    // check below reads that kept value.
                    tabItem?.id?.let { activity.viewModel?.selectedTabId = it }
                    val resId: String = activity.resMenuInitModel?.resId?.toString().orEmpty()
                    val tabName: String? = ListUtils2.getItemAt(index, tabs)?.id
                    // If previous_search_id is absent, orEmpty gives the event an empty string
                    // instead of null.
                    val searchId: String =
                        NetworkUtils.parseQueryParams(activity.resMenuInitModel?.queryParams)["previous_search_id"].orEmpty()
                    val builder = JumboCartEvents.Builder()
                    builder.eventName = "ResPageLoaded"
                    builder.firstValue = resId
                    builder.secondValue = tabName
                    builder.thirdValue = searchId
                    Jumbo.trackEvent(builder.build())
                    // The menu tab container shows only when the selected id equals menu ignoring
                    // case, so MENU or Menu also count.
                    if (activity.viewModel?.selectedTabId?.equals("menu", ignoreCase = true) == true) {
                        activity.binding?.menuTabContainer?.visibility = View.VISIBLE
                    } else {
                        activity.binding?.menuTabContainer?.visibility = View.GONE
                    }
                    activity.binding?.contentView?.visibility = View.VISIBLE
                    return
                }
                activity.binding?.contentView?.visibility = View.GONE
                activity.binding?.rootLayout?.setBackgroundColor(activity.backgroundColor)
            }
            else -> {
                (original as RestaurantMetaData?)?.let { resMetaData ->
                    activity.restaurantMetaData = resMetaData
                    // A null metadata value changes nothing. A null name or subtitle is shown as
                    // empty text.
                    activity.binding?.titleText?.text = resMetaData.name.orEmpty()
                    activity.binding?.subtitleText?.text = resMetaData.headerSubtitle.orEmpty()
                }
            }
        }
    }
}
