package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The container stuck under a text card (type 2), with its button. */
class MultilineTextType2StickyContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable
