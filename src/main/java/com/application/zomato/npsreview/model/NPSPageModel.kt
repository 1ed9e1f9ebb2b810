package com.application.zomato.npsreview.model

import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData

/** One page of a survey: its place among the pages, its title, its sections and footer button. */
class NPSPageModel(
    @SerializedName("survey_id") val surveyId: String? = null,
    @SerializedName("page_title") val pageTitle: String? = null,
    @SerializedName("page_number") val pageNumber: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("items") val items: List<ReviewSectionItem>? = null,
    @SerializedName("footer_button") val footerButton: ButtonData? = null,
)
