package com.zomato.library.locations.address.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A change to the address form's rows: the rows now, and the positions in them that changed. */
data class AddressUpdateData(
    val dataList: List<UniversalRvData>?,
    val changedItems: List<ChangedItem>,
) {
    /** One changed row; it also travels as the row's change payload. */
    data class ChangedItem(val position: Int)
}
