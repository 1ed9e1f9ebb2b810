package com.zomato.library.mediakit.reviews.writereview.data

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import java.io.Serializable

/** A tag question and the tags it suggests before anything is typed. */
class ReviewTagSelectionData(
    val data: TagQuestionItemData,
    val hintTags: ArrayList<ReviewTagItemData>,
) : Serializable {
    val title: String? get() = data.title
    val type: String? get() = data.type
    val hintText: String? get() = data.hintText
}
