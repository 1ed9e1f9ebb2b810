package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Payload of an action that opens the menu's photos, section by section; the selected section opens first. */
open class OpenMenuGalleryActionData(
    @Expose @SerializedName("sections") var sectionsList: List<Section>? = null,
) : ActionData, Serializable {

    open class Section(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("images") var images: List<ImageData>? = null,
    ) : Serializable
}
