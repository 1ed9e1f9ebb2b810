/*
 * Applies list-related values to the location search fragment, with the branch fixed by the
 * constructor's type. Type 0 updates the map footer, type 1 passes a selected address to the
 * contract, and type 2 forwards a picked location to the presenter according to its ResultType.
 * Any other type diffs the new result list against the adapter's current one and submits it.
 */
package com.zomato.library.locations.search.ui

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.library.zomato.ordering.menucart.views.IndexedRunnable
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.android.zcommons.legacyViews.ListDiffCallback
import androidx.lifecycle.Observer

class LocationSearchListObserver(val fragment: LocationSearchFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    callbackRef?.get()?.updateMapFooter(value as LocationMapFooter?)
                }

                1 -> {
                    val model = value as AddressResultModel?
                    if (!isAdded || model == null) {
                        return
                    }
                    contractRef?.get()?.onAddressSelected(model)
                }

                2 -> {
                    val pair = value as Pair<*, *>?
                    if (pair == null || !isAdded) {
                        return
                    }
                    // The second element must be a ResultType; INTERNAL and EXTERNAL go to
                    // separate presenter handlers and any other value is ignored.
                    when (pair.second as ResultType) {
                        ResultType.INTERNAL -> {
                            callbackRef?.get()?.presenter?.onInternalLocationSelected(
                                pair.first as ZomatoLocation?
                            )
                        }

                        ResultType.EXTERNAL -> {
                            callbackRef?.get()?.presenter?.onExternalLocationSelected(
                                pair.first as ZomatoLocation?
                            )
                        }

                        else -> {}
                    }
                }

                else -> {
                    // This cast has no null check, so this branch expects a non-null
                    // SearchResultsData.
                    val listData = value as SearchResultsData
                    // With no current list the old side is empty, so the diff reports every new
                    // item as an insertion.
                    val nolist = adapter?.currentList ?: ArrayList()
                    // Copying into a fresh ArrayList gives the adapter a list that is separate
                    // from listData.items.
                    val newItems = ArrayList(listData.items)
                    val diff = DiffUtil.calculateDiff(
                        ListDiffCallback(
                            nolist,
                            newItems
                        )
                    )
                    // The diff is computed against the list held before submitList and is then
                    // dispatched to the adapter by hand.
                    adapter?.run {
                        submitList(newItems)
                        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
                    }

                    // When scrollToTop is set, an IndexedRunnable is posted to the recycler view,
                    // so it runs after this update has been handled.
                    if (listData.scrollToTop) {
                        binding.recyclerView.post(IndexedRunnable(this, 19))
                    }
                }
            }
        }
    }
}
