package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One choice of a choose snippet (a suggested instruction): its id, its text and whether it is picked. */
class ChooseSnippetItemData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
) : Serializable
