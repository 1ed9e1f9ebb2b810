/*
 * Turns a map of per-item impression records into analytics calls. For each entry it copies the
 * attach and detach timestamp pairs. It then passes them, with category, item id, session id, view
 * count, state and the other tracking fields, to the view model's menu analytics events. After
 * every entry is handled, it clears the view model's pending impressions.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.TimeStampData
import com.library.zomato.ordering.menucart.models.OrderType

class TriggerItemImpressionEventJob(
    private val impressionMap: HashMap<String, ItemTimeStampData>?,
    private val viewModel: MenuFragmentViewModelImpl,
    private val resId: Int,
    private val orderType: OrderType,
    private val menuTrackingSessionId: String?
) {

    fun sendImpressions() {
        // A null map sends nothing, but the pending impressions are still cleared below.
        impressionMap?.forEach { tuple ->
            val listOfTimeStamps = arrayListOf<TimeStampData>()
            tuple?.value?.listOfTimeStamps?.forEach {
                val onAttachTimeStamp = it?.onAttachTimeStamp
                // Items still on screen are closed off at the current time
                val onDetachTimeStamp = it?.onDetachTimeStamp ?: System.currentTimeMillis()
                listOfTimeStamps.add(
                    TimeStampData(
                        onAttachTimeStamp,
                        onDetachTimeStamp
                    )
                )
            }
            // When menuAnalyticsEvents is null, this entry is skipped without any call. Missing
            // category or item id are sent as empty strings.
            viewModel.menuAnalyticsEvents?.trackItemImpression(
                resId,
                orderType,
                tuple?.value?.categoryName ?: "",
                tuple?.value?.itemId ?: "",
                menuTrackingSessionId.orEmpty(),
                listOfTimeStamps,
                tuple?.value?.itemsViewedCount.toString(),
                tuple?.value?.itemState.orEmpty(),
                tuple?.value?.itemDisplaySubtitle,
                tuple?.value?.itemListingSource,
                tuple?.value?.preloadedCustomisation,
                tuple?.value?.itemTrackingDetails
            )
        }
        // Runs after the loop, so it clears the pending impressions whether or not any event was
        // sent.
        viewModel.pendingImpressions.clear()
    }
}
