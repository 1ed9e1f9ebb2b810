package com.zomato.ui.lib.organisms.snippets.timer.type3.payload

import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3

/** A change payload: the timer row takes [data] (its new end time and texts) without a full rebind. */
data class TimerSnippetUpdatePayload(val data: TimerSnippetDataType3?)
