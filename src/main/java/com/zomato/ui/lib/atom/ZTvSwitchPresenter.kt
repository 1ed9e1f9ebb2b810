package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import java.io.Serializable

/**
 * Holds a tab switch's state: its tabs and the selected one; a tap on the right text runs the
 * selected tab's end button action through [interaction].
 */
class ZTvSwitchPresenter(var interaction: Interaction? = null) {

    /** The switch's tabs and the selected position. */
    class Data(
        @Expose @SerializedName("tabs") var tabs: List<TabRendererData>? = null,
        @Expose @SerializedName("selected_position") var selectedPosition: Int? = null
    ) : Serializable

    interface Interaction {
        fun onRightTextTapped(clickAction: ActionItemData)
    }

    var data: Data? = null

    fun select(position: Int) {
        data?.selectedPosition = position
    }
}
