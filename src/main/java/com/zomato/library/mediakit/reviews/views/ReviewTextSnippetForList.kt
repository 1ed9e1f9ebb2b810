package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.chatsdk.chatuikit.molecules.MoleculeClickDispatcher
import com.zomato.zdatakit.restaurantModals.Review

/** A review's text in a list; a tap goes to [clickListener] (a ReviewActionHandler gets [originalReview]). */
class ReviewTextSnippetForList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var clickListener: OnClickListener? = null

    init {
        setOnClickListener(MoleculeClickDispatcher(this, MoleculeClickDispatcher.REVIEW_TEXT_SNIPPET_CLICK))
    }

    /** The review this snippet shows. */
    var originalReview: Review? = null
        set(value) {
            field = value
            text = value?.reviewText
        }

    /** The like icon beside the review's photo (its glyph tells whether the photo is liked), once laid out. */
    var likeIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView? = null
}
