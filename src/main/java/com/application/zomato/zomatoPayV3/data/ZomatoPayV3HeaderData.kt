/*
 * Gson model for the cart header, supplying title and subtitle through TitleSubtitleProvider, plus
 * a title for the scrolled state and right-side icons.
 */
package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization also requires TextData and IconData to be Serializable, or writing this
 * object throws NotSerializableException.
 */
data class ZomatoPayV3HeaderData(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("scrolled_state_title") val scrolledTitleData: TextData?,
    @Expose @SerializedName("right_icons") val icons: List<IconData>?
) : TitleSubtitleProvider, Serializable
