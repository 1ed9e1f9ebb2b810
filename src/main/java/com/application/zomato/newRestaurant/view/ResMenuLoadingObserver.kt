/*
 * Drives the menu-cart activity's first render from two LiveData streams, selected by the integer
 * mode. Mode 0 picks a shimmer layout from the activity's init models and shows either the shimmer
 * or the content view. Any other mode fills the adapter with the restaurant list or clears it.
 * After a non-empty list is set, the first type 4 restaurant card with progressive image data is
 * stored on the activity, and its image load is launched on the main dispatcher in the activity's
 * lifecycle scope.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResMenuLoadingObserver(
    val activity: ResMenuCartActivity,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(original: Any?) {
        // mode 0 observes the loading state, any other mode observes the restaurant list
        when (mode) {
            0 -> {
                val shimmer = activity.binding?.shimmerView
                // Branches are checked in order, so grocery wins over every other case. For
                // example, version v3 with a flow other than MENU falls through the v4 check to
                // the default menu shimmer.
                shimmer?.setShimmerLayout(
                    if (activity.menuCartInitModel?.isGrocery() == true) {
                        R.layout.shimmer_orp_grocery
                    } else if (activity.menuCartInitModel?.params?.get("source") == "intercity" || activity.menuCartInitModel?.listType == "packages") {
                        R.layout.shimmer_menu
                    } else if (activity.menuCartInitModel?.version == "v2") {
                        R.layout.shimmer_v2_header
                    } else if (activity.menuCartInitModel?.version == "v3" && activity.resMenuInitModel?.flow == ResMenuInitModel.Flow.MENU) {
                        R.layout.shimmer_menu_header_v2
                    } else if (activity.menuCartInitModel?.version == "v4") {
                        R.layout.shimmer_header_layout
                    } else {
                        R.layout.shimmer_menu
                    }
                )
                // Shimmer and content are always given opposite visibilities. A null value here
                // throws on the cast.
                val isVisible = original as Boolean
                activity.binding?.shimmerView?.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
                activity.binding?.contentView?.visibility = if (isVisible) View.GONE else View.VISIBLE
            }
            else -> {
                val restaurants = original as List<UniversalRvData>
                activity.restaurantListView?.visibility =
                    if (restaurants.isNotEmpty()) View.VISIBLE else View.GONE
                if (restaurants.isNotEmpty()) {
                    activity.adapter?.setData(restaurants)
                    // This is null when no such card exists, which replaces any card kept from an
                    // earlier list.
                    activity.progressiveImageCardData = restaurants.firstOrNull {
                        it is V2RestaurantCardDataType4 && it.progressiveImageData != null
                    } as? V2RestaurantCardDataType4
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.loadProgressiveImage()
                    }
                    // Returning here skips clearData, so the adapter is cleared only for an empty
                    // list.
                    return
                }
                activity.adapter?.clearData()
            }
        }
    }
}
