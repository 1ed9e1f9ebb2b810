package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The trivia results page's response: its result snippets. */
class TriviaResultsResponse(
    @Expose @SerializedName("results_data") val resultsData: List<SnippetResponseData>? = null,
) : Serializable
