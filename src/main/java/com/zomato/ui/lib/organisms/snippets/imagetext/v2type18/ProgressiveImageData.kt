package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An image with a story ring, and the ring's state (not yet seen, seen, loading). */
open class ProgressiveImageData(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @set:JvmName("loadingStateValue")
    var loadingState: ProgressiveImageView.Status? = ProgressiveImageView.Status.UNCLICKED,
) : Serializable {
    fun setLoadingState(state: ProgressiveImageView.Status?) {
        loadingState = state
    }
}
