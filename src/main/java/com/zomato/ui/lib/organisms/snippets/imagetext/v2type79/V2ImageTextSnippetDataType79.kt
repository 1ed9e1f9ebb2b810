package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The data of an image-text snippet (v2 type 79), the snippet that shows a page's stale-data state. */
open class V2ImageTextSnippetDataType79(
    @Expose @SerializedName("button_left") var buttonLeft: ButtonData? = null,
) : UniversalRvData

/** The same snippet data under the name the cart's interaction reads it by. */
typealias V2ImageTextSnippetType79Data = V2ImageTextSnippetDataType79
