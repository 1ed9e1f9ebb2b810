package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText

/** A review section that offers tags: its section type and the tags the user picked. */
open class WriteReviewViewHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var type: String? = null
    val selectedTags: ArrayList<ReviewTagItemData> = ArrayList()

    /** The section's views: its review text field. */
    class Binding(val etReviewText: NitroTagEditText)

    val binding = Binding(NitroTagEditText(context)).also { addView(it.etReviewText) }
}
