/*
 * Gson fills this from the bottom container JSON by the serialized names shown, and each field may
 * stay null when its key is absent. Through TrackingItem it exposes its tracking data list, and it
 * is Serializable, so it can be written into a Bundle or Intent.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import java.io.Serializable

/** The container pinned under the search results: an image, a title and a button on a gradient. */
class SearchBottomContainer(
    @Expose @SerializedName("top_image") var topImage: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("button") var button: ButtonData? = null,
    @Expose @SerializedName("bg_gradient") var bgGradient: GradientColorData? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
) : TrackingItem, Serializable {
    /**
     * Click tracking is never switched off by this container, whatever its fields hold.
     */
    override fun disableClickTracking(): Boolean = false
}
