package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button drawn as an icon-font glyph with a count badge on it (0: no badge). */
open class ZButtonFontWithBadgeCountData : ButtonData() {
    @Expose @SerializedName("badge_count") var badgeCount: Int? = null
}
