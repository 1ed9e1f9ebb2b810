/*
 * Lifecycle observer whose type selects its behavior: type 0 treats the target as a
 * SearchV14Fragment and applies emitted SearchBarData to its search bar. Any other type forwards
 * the value to a target that must be a one-argument function. For type 0, a null value hides the
 * bar. Otherwise the bar's icons, hint, text, trailing filter click, and either its right
 * container or its mic are configured, and impressions are tracked.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ClickRouter
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class SearchBarObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (target as SearchV14Fragment).let {
                val data = value as SearchBarData?
                it.searchBarData = data
                if (data == null) {
                    it.searchBar?.visibility = View.GONE
                } else {
                    it.searchBar?.visibility = View.VISIBLE
                    // The leading icon is replaced only when one is sent; otherwise the previous
                    // icon stays.
                    if (data.leadingIcon != null) {
                        it.searchBar?.setupLeftIcon(data.leadingIcon)
                    }
                    it.searchBar?.setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
                    // Falls back to the default search hint when no placeholder is sent.
                    it.searchBar?.setHint(data.placeHolder ?: ResourceUtils.getString(R.string.tabbed_order_search_hint))
                    // A missing search text is passed on as an empty string.
                    val text = data.searchText?.text ?: ""
                    it.setSearchText(text)
                    data.trackingDataList?.let { trackingData ->
                        UiKitTracker.trackEvent(
                            BaseTrackingData.fromTrackingDataList(trackingData),
                            "impression",
                            null,
                            null,
                            null
                        )
                    }
                    // The trailing icon impression is tracked on every non-null emission, even if
                    // the trailing icon data is null.
                    UiKitTracker.trackEvent(data.trailingIconData, "impression", null, null, null)
                    it.searchBar?.setupTrailingIcon(data.trailingIconData)
                    // Null unless the trailing icon's action data is a FilterActionData.
                    val filterActionData = data.trailingIconData?.clickAction?.actionData as? FilterActionData
                    it.searchBar?.setRightFilterClickListener(
                        if (it is DiningSearchV14Fragment) MultiActionClickListener(data, 7, it, filterActionData) else ClickRouter(data, 3, it, filterActionData)
                    )
                    // Right container data takes priority. The mic is enabled only when no
                    // container is given and the stored micSearch preference is non-empty; a
                    // missing preference reads as empty.
                    if (it.searchBarData?.rightContainerData != null) {
                        it.searchBar?.setRightContainerData(it.searchBarData?.rightContainerData)
                    } else if (BasePreferencesManager.getString("micSearch", "") != "") {
                        it.searchBar?.setEnableMic(true)
                        it.searchBar?.setMic(SetSearchBarDataMicListener(it))
                    } else {
                        it.searchBar?.setEnableMic(false)
                    }

                }
            }

            else -> (target as Function1<Any?, Unit>).invoke(value)
        }
    }
}
