/*
 * Carries one update of the dine timeline page as five flag-and-value pairs. Every flag defaults
 * to false, so a model built with only some arguments leaves the other parts as they were.
 * DineTimelineFragment's view model builds these models and posts them to its LiveData. The fields
 * are private and are read only through the paired getters below.
 */
package com.library.zomato.ordering.dine.history.timeline.data

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * One update of the dine timeline page: each flag says whether its part (overlay, rows, header,
 * request type, load-more state) is to be applied.
 */
class DineTimelinePageModel(
    private val updateNitroOverlayData: Boolean = false,
    private val nitroOverlayData: NitroOverlayData? = null,
    private val updateRvItems: Boolean = false,
    private val rvItems: List<UniversalRvData> = emptyList(),
    private val updatePageHeader: Boolean = false,
    private val headerData: HeaderData? = null,
    private val updateRequestType: Boolean = false,
    private val requestType: RequestType? = null,
    private val updateLoadMoreRequestStatus: Boolean = false,
    private val loadMoreRequestState: UniversalAdapter.LoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED,
) {
    /**
     * Unset values still default to null or an empty list, so a null or empty value alone cannot
     * tell a cleared part from one not meant to change; the flag decides.
     */
    fun getUpdateNitroOverlayData(): Boolean = updateNitroOverlayData
    fun getNitroOverlayData(): NitroOverlayData? = nitroOverlayData
    fun getUpdateRvItems(): Boolean = updateRvItems
    fun getRvItems(): List<UniversalRvData> = rvItems
    fun getUpdatePageHeader(): Boolean = updatePageHeader
    fun getHeaderData(): HeaderData? = headerData
    /**
     * Only the first model of each load sets this pair; the success and failure models leave it
     * off.
     */
    fun getUpdateRequestType(): Boolean = updateRequestType
    fun getRequestType(): RequestType? = requestType
    /**
     * No model built by the view model shown here sets this pair, so readers get false and the
     * FINISHED default.
     */
    fun getUpdateLoadMoreRequestStatus(): Boolean = updateLoadMoreRequestStatus
    fun getLoadMoreRequestState(): UniversalAdapter.LoadMoreRequestState = loadMoreRequestState
}
