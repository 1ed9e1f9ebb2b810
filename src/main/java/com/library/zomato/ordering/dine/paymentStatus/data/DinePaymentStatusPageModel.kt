package com.library.zomato.ordering.dine.paymentStatus.data

import com.library.zomato.ordering.dine.paymentStatus.domain.ActiveOrdersData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One state of the dine-in payment status page. Each part comes with its update flag: a part whose
 * flag is false is left as the page shows it.
 */
data class DinePaymentStatusPageModel(
    val updateOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val showRefreshLoader: Boolean = false,
    val updatePageColor: Boolean = false,
    val pageBgColor: ColorData? = null,
    val updatePageHeader: Boolean = false,
    val pageHeaderData: PageHeaderData? = null,
    val updateTopContainerData: Boolean = false,
    val topContainerData: TopContainerData? = null,
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updateBottomButton: Boolean = false,
    val bottomButtonData: ButtonData? = null
) {
    /**
     * The header: the table's active orders (the selected one's title shows) or, without them, the
     * page's title; a tooltip over the title when [showTooltip].
     */
    data class PageHeaderData(
        val activeOrders: ActiveOrdersData? = null,
        val pageTitle: String? = null,
        val showTooltip: Boolean = false,
        val tooltipMessage: String? = null
    )

    /** The container over the rows: up to five lines of text and an image whose animation plays. */
    data class TopContainerData(
        val title: String? = null,
        val subtitle: String? = null,
        val subtitle1: String? = null,
        val subtitle2: String? = null,
        val subtitle3: String? = null,
        val image: ImageData? = null
    )
}
