package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A refresh asked of the tracking page: whether to show the loader, or actions to run instead. */
data class RefreshCrystalPageData(
    @Expose @SerializedName("should_show_loader") val shouldShowLoader: Boolean? = null,
    @Expose @SerializedName("alternate_actions") val alternateActions: List<ActionItemData>? = null,
) : Serializable
