package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A countdown row of the cart: its title and the seconds left. */
open class TimerSnippetDataType3(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("duration") var duration: Long? = null,
    @Expose @SerializedName("overlay_container") var overlayContainerData: OverlayContainerData? = null,
) : UniversalRvData, Serializable {

    /** The overlay shown over the timer once it ends: the action run after its animation. */
    class OverlayContainerData(
        @Expose @SerializedName("load_action") var loadAction: ActionItemData? = null,
    ) : Serializable
}
