package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.HomeActionRunnable
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A promo row whose image cycles through its container's images, one every
 * [ImageContainer.imageChangeInterval] ms, counting each round played.
 */
class PromoImageViewHolder(itemView: View, val imageView: ImageView) : RecyclerView.ViewHolder(itemView) {

    class ImageContainer(
        @Expose @SerializedName("images") val images: List<ImageData>? = null,
        @Expose @SerializedName("image_change_interval") val imageChangeInterval: Long? = null,
        var animationPlayedCurrentCount: Int = 0,
        var animationCurrentImagePosition: Int = 0,
    ) : Serializable

    class Promo(@Expose @SerializedName("image_container") val imageContainer: ImageContainer? = null) : Serializable

    class PromoImageData(@Expose @SerializedName("promo") val promo: Promo? = null) : Serializable

    var promoData: PromoImageData? = null
        private set

    private val nextImageChange = HomeActionRunnable(this, 4)

    fun bind(data: PromoImageData?) {
        promoData = data
        itemView.removeCallbacks(nextImageChange)
        setImage(data?.promo?.imageContainer?.images?.firstOrNull(), 0)
        scheduleNextImageChange()
    }

    /** Shows [image] as the image at [position] of the container. */
    fun setImage(image: ImageData?, position: Int) {
        ViewUtils2.setImageData(imageView, image)
        promoData?.promo?.imageContainer?.animationCurrentImagePosition = position
    }

    /** The next image shows after the container's interval (none while there is one image or less). */
    fun scheduleNextImageChange() {
        val container = promoData?.promo?.imageContainer ?: return
        if ((container.images?.size ?: 0) < 2) return
        itemView.postDelayed(nextImageChange, container.imageChangeInterval ?: DEFAULT_INTERVAL)
    }

    /** The next image, as the merged dispatcher names it. */
    fun scheduleNextImage() = scheduleNextImageChange()

    companion object {
        const val DEFAULT_INTERVAL = 3000L
    }

    /** Told when the promo is tapped. */
    interface Listener {
        fun onPromoClicked(data: PromoImageData)
    }

    var listener: Listener? = null
}
