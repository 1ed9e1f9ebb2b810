package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cancel-order strip shown while an order can still be cancelled: its title, the seconds left and the cancel action. */
class CancelOrderTimerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("timer_seconds") val timerSeconds: Long? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
