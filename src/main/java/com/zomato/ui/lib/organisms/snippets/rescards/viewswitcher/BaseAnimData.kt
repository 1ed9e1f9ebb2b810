package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a view switcher animates: the interval between switches (ms) and the animation's duration (ms). */
open class BaseAnimData(
    @Expose @SerializedName("interval") var interval: Long? = null,
    @Expose @SerializedName("duration") var duration: Long? = null,
) : Serializable
