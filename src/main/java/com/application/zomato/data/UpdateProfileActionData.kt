package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An action that updates the user's profile picture to [image], shown over the location snippet. */
class UpdateProfileActionData(
    @SerializedName("image") @Expose val image: ImageData? = null
) : ActionData, Serializable
