package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** How an image is framed, as the server names it. */
enum class ImageType {
    @SerializedName("rounded") ROUNDED,
}
