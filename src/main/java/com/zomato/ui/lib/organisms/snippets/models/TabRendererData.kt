package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One tab of a switch: its title, and the button shown at its end (a tap on the end text runs its action). */
class TabRendererData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("end_button") var endButton: ButtonData? = null
) : UniversalRvData, Serializable
