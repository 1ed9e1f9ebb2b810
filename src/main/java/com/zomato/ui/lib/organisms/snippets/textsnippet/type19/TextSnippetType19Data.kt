package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text snippet of type 19: a title and a subtitle. */
open class TextSnippetType19Data(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
) : UniversalRvData, Serializable
