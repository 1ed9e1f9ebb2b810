package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The review tags of the write-review page; a tap on a tag goes to [tagClickListener]. */
class ClickableTagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var tagClickListener: TagClickListener? = null

    interface TagClickListener {
        fun onTagClick(data: ReviewTagItemData)
    }
}
