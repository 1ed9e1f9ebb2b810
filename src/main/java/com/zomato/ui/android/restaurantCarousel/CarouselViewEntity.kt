package com.zomato.ui.android.restaurantCarousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One page of a photo carousel: a photo ("clickable_photo") or a video ("media"). [isTracked] is
 * set once its impression has been logged.
 */
class CarouselViewEntity(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("photo") @Expose var photo: ZPhotoDetails? = null,
    @SerializedName("video") @Expose var video: NetworkVideoData? = null
) : Serializable {
    @Transient
    var isTracked: Boolean = false
}
