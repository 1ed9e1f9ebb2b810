package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A place row of the location search list (type 1; 15 when pinned): a saved address or a search
 * result, the location it stands for, and the actions of its menu. [identifier] names the row (the
 * address id for a saved address).
 */
class LocationItemData @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val zomatoLocation: ZomatoLocation? = null,
    val userAddress: UserAddress? = null,
    val identifier: String? = null,
    var actionsList: List<ButtonData>? = null,
    var delivers: Boolean = true,
    val isPinned: Boolean = false,
) : LocationRowData(if (isPinned) 15 else 1) {

    /** A pinned address the server does not deliver to is still shown, greyed out. */
    fun shouldShowPinnedAddressDisabled(): Boolean = isPinned && !delivers

    val isSavedAddress: Boolean get() = userAddress != null
}
