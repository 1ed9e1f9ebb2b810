package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A countdown row of the cart: its title and the seconds left. */
open class TimerSnippetDataType3(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("duration") var duration: Long? = null,
) : UniversalRvData, Serializable
