package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A paged story's data: the button shown over it. */
class ZStoryType6Data(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable
