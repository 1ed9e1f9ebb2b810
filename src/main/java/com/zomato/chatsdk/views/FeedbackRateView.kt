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
    }

    var ratingListener: RatingListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setData(ratings: List<FeedbackRatingViewData>?) {
        removeAllViews()
        ratings.orEmpty().forEach { rating ->
            addView(ZTextView(context).apply {
                text = rating.getRatingName()
                gravity = Gravity.CENTER
                isSelected = rating.isSelected
                setTextColor(if (rating.isSelected) Color.WHITE else Color.DKGRAY)
                setBackgroundColor(if (rating.isSelected) Color.rgb(0xCB, 0x20, 0x2D) else Color.rgb(0xF2, 0xF2, 0xF2))
                setPadding(24, 24, 24, 24)
                setOnClickListener { ratingListener?.onRatingSelected(rating) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
