package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A header with an image that collapses to its title once the page is scrolled; [currentState] is where it is now. */
class AnimatedImageTextSnippetDataType1(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
) : UniversalRvData, Serializable {
    var currentState: AnimationStates = AnimationStates.EXPANDED_STATE
}
