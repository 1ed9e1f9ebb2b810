package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import java.io.Serializable

/** A list's end footer: an image from the server, or the drawable [imageRes] when it gives none. */
data class FooterSnippetType2Data(
    @Expose @SerializedName("image") val image: ImageData? = null,
    val imageRes: Int? = null,
) : UniversalFooterViewRenderer.FooterData, Serializable
