package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that opens a restaurant's photo gallery at [photoPosition]. */
open class ResPhotoGalleryActionData(
    @Expose @SerializedName("res_id") var resId: Int? = null,
    @Expose @SerializedName("res_name") var resName: String? = null,
    @Expose @SerializedName("photo_position") var photoPosition: Int? = null,
    @Expose @SerializedName("total_photo_count") var totalPhotoCount: Int? = null,
    @Expose @SerializedName("photos_id") var photosId: List<String>? = null,
) : ActionData, Serializable
