/*
 * Pairs RatingSnippetType1Data, which holds a single title text, with a LinearLayout that adds one
 * ZTextView as titleView when constructed. ratingData is a plain field with no setter logic.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

data class RatingSnippetType1Data(
    var zTitle1Data: ZTextData? = null
)

class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var ratingData: RatingSnippetType1Data? = null
    var titleView: ZTextView? = ZTextView(context).also { addView(it) }
}
