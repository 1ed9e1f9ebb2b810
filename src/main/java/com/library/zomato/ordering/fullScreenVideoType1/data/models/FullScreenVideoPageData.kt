package com.library.zomato.ordering.fullScreenVideoType1.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The full-screen video page as the server sends it: the snippets listed under the video. */
class FullScreenVideoPageData(
    @SerializedName("items") @Expose val items: List<UniversalRvData>? = null
) : Serializable
