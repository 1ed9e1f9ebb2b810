package com.application.zomato.zpl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The league page's answer: its snippets. */
class ZPLApiData(
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
) : Serializable
