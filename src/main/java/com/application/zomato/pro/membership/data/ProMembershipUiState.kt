package com.application.zomato.pro.membership.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of the membership page: each flag says whether its part (overlay, whole list, single
 * rows given as position and data) changes.
 */
data class ProMembershipUiState(
    val shouldUpdateOverlay: Boolean = false,
    val overlayData: NitroOverlayData? = null,
    val shouldUpdateItems: Boolean = false,
    val items: List<UniversalRvData> = emptyList(),
    val shouldUpdatePayloads: Boolean = false,
    val itemPayloads: List<Pair<Number, Any?>> = emptyList(),
)
