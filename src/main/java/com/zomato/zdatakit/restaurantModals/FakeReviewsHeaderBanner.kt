package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A banner over a restaurant's photos (for example a warning about fake reviews): texts, image and colours. */
class FakeReviewsHeaderBanner(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("title_color") @Expose val titleColor: ColorData? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val backgroundColor: ColorData? = null
) : Serializable
