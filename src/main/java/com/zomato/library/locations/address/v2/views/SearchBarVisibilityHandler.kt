/*
 * From a search bar config, chooses whether the top or the bottom search bar is shown and which
 * my-location button goes with it.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.library.locations.address.v2.models.SearchBarConfig

internal class SearchBarVisibilityHandler(private val fragment: LocationMapFragment) : (SearchBarConfig) -> Unit {
    override operator fun invoke(config: SearchBarConfig) {
        // Because of == true, null counts as false: visible=true with searchBarOnBottom=null shows
        // the top bar, while visible=null hides both bars.
        val showTop = config.searchBarVisible == true && config.searchBarOnBottom != true
        fragment.binding.searchBar.visibility = if (showTop) View.VISIBLE else View.GONE

        val showBottom = config.searchBarVisible == true && config.searchBarOnBottom == true
        fragment.binding.searchBarBottom.visibility = if (showBottom) View.VISIBLE else View.GONE

        // Exactly one my-location view is shown: V3 goes with the bottom bar, and V2 appears
        // otherwise, even when both bars are hidden.
        fragment.binding.myLocationV2.visibility = if (showBottom) View.GONE else View.VISIBLE
        fragment.binding.myLocationV3.visibility = if (showBottom) View.VISIBLE else View.GONE
    }
}
