package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import java.io.Serializable

/** An action that gives the cart's timer row new data (its end time and texts). */
class UpdateTimerSnippetActionData(
    @Expose @SerializedName("timer_snippet_type_3") val timerSnippetDataType3: TimerSnippetDataType3? = null,
) : Serializable
