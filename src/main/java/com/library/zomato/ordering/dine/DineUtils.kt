package com.library.zomato.ordering.dine

import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils

/** The overlays of the dine-in pages: the loader, the error with its retry, and none. */
object DineUtils {

    private const val OVERLAY_NONE = 0
    private const val OVERLAY_NO_CONTENT = 1
    private const val OVERLAY_LOADER = 2

    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = OVERLAY_LOADER
        sizeType = 5
    }

    @JvmStatic
    fun getHiddenOverlayData(): NitroOverlayData = NitroOverlayData().apply { overlayType = OVERLAY_NONE }

    /** The error overlay, with the server's [message] as its title when there is one. */
    @JvmStatic
    fun getErrorOverlayData(message: String?): NitroOverlayData = NitroOverlayData().apply {
        overlayType = OVERLAY_NO_CONTENT
        sizeType = 5
        ncvType = 1
        noContentViewData = NoContentViewData().apply {
            type = NoContentViewType.DEFAULT
            message?.let { title = it }
        }
    }

    /** The error overlay whose retry runs [retry]. */
    @JvmStatic
    fun getErrorOverlayData(retry: () -> Unit): NitroOverlayData = getErrorOverlayData(null as String?).apply {
        ncvRefreshClickListener = android.view.View.OnClickListener { retry() }
    }

    /** The message of a failed page load; [onError] first puts the page back as it was before the load. */
    @JvmStatic
    fun createErrorData(onError: () -> Unit): String {
        onError()
        return ResourceUtils.getString(R.string.something_went_wrong_generic)
    }
}
