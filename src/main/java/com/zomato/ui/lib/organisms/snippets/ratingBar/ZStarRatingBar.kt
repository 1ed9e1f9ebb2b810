/*
 * Builds its stars as TextView children and stores the rating as a plain count. Every change of
 * rating, colour or star count ends in paintStars, so the views follow the state.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * A row of [maxStars] stars; the first [getRating] are drawn in the filled colour. A tap on star n
 * asks the [listener] (n counts from 1); the rating becomes n when there is no listener or it
 * accepts (returns true).
 */
class ZStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StarRatingListener {
        fun onRatingSelected(rating: Int): Boolean
    }

    var listener: StarRatingListener? = null

    private var rating = 0
    private var filledColor = ContextCompat.getColor(context, R.color.sushi_grey_900)
    private val emptyColor = ContextCompat.getColor(context, R.color.sushi_grey_300)

    /**
     * Setting this rebuilds and repaints the stars but keeps the stored rating as it is. For
     * example, rating 5 with maxStars set to 3 fills all 3 stars, while getRating still returns 5.
     */
    var maxStars: Int = 5
        set(value) {
            field = value
            buildStars()
        }

    /**
     * The maxStars initializer sets its field without running the setter, so this call is what
     * creates the first five stars.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        buildStars()
    }

    private fun buildStars() {
        removeAllViews()
        // index counts from 1, so each star reports the rating it stands for; a tap on the third
        // star passes 3.
        for (index in 1..maxStars) {
            addView(TextView(context).apply {
                text = "\u2605"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                setOnClickListener { onStarTapped(index) }
            })
        }
        paintStars()
    }

    private fun onStarTapped(index: Int) {
        // null != false is true, so a missing listener or one that returns true both apply the
        // rating. Only an explicit false blocks it.
        if (listener?.onRatingSelected(index) != false) setRating(index)
    }

    fun getRating(): Int = rating

    fun setRating(rating: Int) {
        // With 5 stars, setRating(7) stores 5 and setRating(-1) stores 0.
        this.rating = rating.coerceIn(0, maxStars)
        paintStars()
    }

    fun setFilledColor(color: Int) {
        filledColor = color
        paintStars()
    }

    private fun paintStars() {
        // Child i (counted from 0) is filled when i < rating, so a rating of 3 fills children 0, 1
        // and 2.
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).setTextColor(if (index < rating) filledColor else emptyColor)
        }
    }
}
