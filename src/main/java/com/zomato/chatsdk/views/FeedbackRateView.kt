package com.zomato.chatsdk.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.atom.ZTextView

/** A row of the ratings a feedback screen offers; the picked one is highlighted, and a tap reports its rating. */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface RatingListener {
        fun onRatingSelected(data: FeedbackRatingViewData)

        /** A rating was picked (onRatingSelected, under the name the click listeners call). */
        fun onItemSelected(data: FeedbackRatingViewData) = onRatingSelected(data)
    }

    var ratingListener: RatingListener? = null

    /** The listener, under the name the click listeners read. */
    val listener: RatingListener?
        get() = ratingListener

    /** Whether taps pick a rating. */
    var isInteractive: Boolean = true

    /** The ratings shown, in the order of the row's children. */
    var feedbackItems: List<FeedbackRatingViewData>? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setData(ratings: List<FeedbackRatingViewData>?) {
        removeAllViews()
        feedbackItems = ratings
        ratings.orEmpty().forEach { rating ->
            addView(ZTextView(context).apply {
                text = rating.getRatingName()
                gravity = Gravity.CENTER
                isSelected = rating.isSelected
                setTextColor(if (rating.isSelected) Color.WHITE else Color.DKGRAY)
                setBackgroundColor(if (rating.isSelected) Color.rgb(0xCB, 0x20, 0x2D) else Color.rgb(0xF2, 0xF2, 0xF2))
                setPadding(24, 24, 24, 24)
                setOnClickListener { if (isInteractive) ratingListener?.onRatingSelected(rating) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
