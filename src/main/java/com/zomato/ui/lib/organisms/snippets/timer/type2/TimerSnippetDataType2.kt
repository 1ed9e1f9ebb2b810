/*
 * Wraps the countdown's title in a nested TimerData, so both the snippet and its timer part are
 * Serializable and read from JSON by their Gson names.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A countdown: its title's text is the number of seconds left. */
open class TimerSnippetDataType2(
    @Expose @SerializedName("timer_data") var timerData: TimerData? = null,
) : UniversalRvData, Serializable {

    open class TimerData(
        @Expose @SerializedName("title") var title: TextData? = null,
    ) : Serializable
}
