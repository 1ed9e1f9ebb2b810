package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bottom of a multiline text snippet type 9: the button under its rows. */
data class MultilineTextSnippetDataType9BottomContainerData(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
