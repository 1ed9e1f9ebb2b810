package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A scratch card's code with its copy icon (whose action copies the code). */
data class ScratchCardCopyContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("copy_icon") val copyIcon: IconData? = null,
) : Serializable
