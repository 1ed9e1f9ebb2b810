/*
 * Observer on the search fragment with two modes: type 0 receives a ColorData and paints the
 * header area, and any other type hands a Resource to the fragment's handleResource. The resolved
 * color is stored in defaultColor before it is applied, so every container painted from
 * defaultColor matches the header container.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class SearchColorObserver(private val fragment: SearchV14Fragment, @JvmField val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val bgColor = value as ColorData?
                val context = fragment.context
                // White is used when the fragment has no context or getColorFromData returns null.
                val bgColorInt =
                    if (context != null) ViewUtils2.getColorFromData(
                        context,
                        bgColor
                    )
                        ?: ResourceUtils.getColor(R.color.sushi_white) else ResourceUtils.getColor(R.color.sushi_white)
                fragment.defaultColor = bgColorInt
                fragment.headerContainer?.setBackgroundColor(bgColorInt)
                fragment.appBarLayout?.setBackgroundColor(fragment.defaultColor)
                fragment.collapsingContainer?.setBackgroundColor(fragment.defaultColor)
                fragment.stickyHeaderContainer?.setBackgroundColor(fragment.defaultColor)
                fragment.tabsContainer?.setBackgroundColor(fragment.defaultColor)
                fragment.toolbarContainer?.setBackgroundColor(fragment.defaultColor)
                fragment.filtersContainer?.setBackgroundColor(fragment.defaultColor)
                fragment.bottomHeaderContainer?.setBackgroundColor(fragment.defaultColor)
                fragment.searchBar?.setBackgroundColor(fragment.defaultColor)
            }

            else -> {
                // A value that is not a Resource makes this cast throw.
                val resource = value as Resource<*>
                fragment.handleResource(resource)
            }
        }
    }
}
