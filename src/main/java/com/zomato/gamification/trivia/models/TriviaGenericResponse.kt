package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A generic trivia page's response: its result snippets. */
class TriviaGenericResponse(
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
) : Serializable
