package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action data of a filter button (a search bar's filter icon): which filter sheet it opens, in what state. */
open class FilterActionData(
    @Expose @SerializedName("filter_button_state") var filterButtonState: FilterButtonState? = null,
) : ActionData, Serializable {

    /** The filter button's state; [modalKey] names the filter sheet it opens. */
    open class FilterButtonState(
        @Expose @SerializedName("modal_key") var modalKey: String? = null,
    ) : Serializable
}
