/*
 * Draws five stars, each of which can be partly filled, plus an optional rating text and an
 * optional subtitle. The constructor inflates the layout into this view and picks sizes either
 * from a named dimension preset or from styled attributes. It then reads the colours and writes
 * the size, margin and colours onto each star's layout params. setDimensionConfig works out new
 * sizes through setDimensionConfigControllers and applies them again the same way. setRatingData
 * merges colours from RatingData, reapplies the preset and then fills the stars and toggles the
 * text views. The size and colour fields are shared mutable state: the preset switch and
 * setRatingData write them, and the apply loops read them, so values must be set before they are
 * applied.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.firebase.concurrent.m
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.OverflowIndicatorStyleable
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class RatingStarView: LinearLayout {
    /**
     * Kept so the THEME preset can read styled attributes again after construction, using the same
     * attribute set and default style attribute.
     */
    val attrs: AttributeSet?
    val defStyleAttr: Int
    val defStyleRes: Int
    /**
     * Nullable because the constructor looks these up with safe calls; every later use goes
     * through ?., so a layout without these ids simply skips them.
     */
    val ratingText: ZTextView?
    val ratingSubtitle: ZTextView?
    val subtitleContainer: ConstraintLayout?

    val stars: ArrayList<RatingItemV2>

/**
 * Becomes visible only when a non-empty subtitle is set and shouldUnderline is true; it is left
 * unchanged when the subtitle is hidden.
 */
val separator: ZSeparator?

    private val maxStars = 6
    /**
     * Passed to setFilledColor on each star; it starts red and is replaced in the constructor by
     * the themeColor400 attribute, then possibly by styled attribute index 4.
     */
    var tagColor: Int
    var defaultColor: Int
    /**
     * Name of the current preset; it starts as X100_ALT and is never null after construction,
     * because a null constructor argument is replaced by THEME, which is why setRatingData can use
     * !! on it.
     */
    private var dimensionConfig: String? = RATING_DIMEN_TYPES.X100_ALT
    var starColor: Int
    /**
     * Only setDimensionConfig pushes this to the stars; the constructor loop does not call
     * setStarUnfilledColor.
     */
    var starUnfilledColor: Int
    /**
     * Star edge in pixels before the loops add the sushi_spacing_nano offset.
     */
    var starSize: Float = 0.toFloat()
    var ratingTextSize: Int = 0
    var subtitleTextSize: Int = 0
    /**
     * Gap after each star in pixels; it is applied only when a star's params are
     * MarginLayoutParams.
     */
    var starMarginEnd: Float = 0.toFloat()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        dimensionConfig: String? = RATING_DIMEN_TYPES.X100_ALT
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        // tagColor is replaced just below by the theme colour; the other three keep these values
        // only if no styled attributes array is obtained.
        tagColor = Color.RED
        defaultColor = Color.BLACK
        starColor = Color.WHITE
        starUnfilledColor = Color.WHITE
        //View Initialization
        val view = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)

        // Inflating with this view as the root attaches the layout and returns this view, so the
        // lookups search the whole inflated tree.
        ratingText = view?.findViewById(R.id.ratingText)
        ratingSubtitle = view?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = view?.findViewById(R.id.subtitleContainer)

        tagColor = ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)
        separator = view?.findViewById(R.id.separator)
        // These values are the small defaults; a preset or the THEME fallback below overwrites
        // them.
        starMarginEnd = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context).toFloat()

        starSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_small, context).toFloat()
        ratingTextSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize = ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_text_size_small, context)

        val theme = context.theme
        // With a null theme none of the attribute branches run: the small sizes stay,
        // dimensionConfig keeps its X100_ALT field value, and setDimensionConfigControllers is
        // never called.
        if (theme != null) {
            val themesAttrsArray = theme.obtainStyledAttributes(attrs,
                    OverflowIndicatorStyleable.ratingStarViewAttrs,
                    defStyleAttr,
                    defStyleRes)

            if (themesAttrsArray != null) {
                // A non-null constructor preset fills starSize, both text sizes and, for some
                // presets, starMarginEnd from the preset table.
                this.dimensionConfig = dimensionConfig
                if (dimensionConfig != null) {
                    setDimensionConfigControllers(dimensionConfig)
                } else {
                    // A null preset reads sizes from ratingStarViewAttrs: index 0 is the star
                    // size, 2 the rating text and 1 the subtitle, each defaulting to the small
                    // dimension. Recording THEME means a later setRatingData call without tagSize
                    // runs the THEME branch, which reads ratingThemeAttrs instead.
                    this.dimensionConfig = RATING_DIMEN_TYPES.THEME
                    this.starSize = themesAttrsArray.getDimension(0,
                            ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_size_small, context).toFloat())
                    this.ratingTextSize = themesAttrsArray.getDimension(2,
                            ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_text_size_small, context).toFloat()).toInt()
                    this.subtitleTextSize = themesAttrsArray.getDimension(1,
                            ViewUtils2.getDimensionPixelOffset(R.dimen.star_rating_text_size_small, context).toFloat()).toInt()
                }
                // Colours are read whatever the preset: index 4 is the filled colour, 6 the star
                // colour, 7 the unfilled colour and 3 the default colour, which falls back to
                // sushi_grey_400.
                tagColor = themesAttrsArray.getColor(4,
                        ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)
                )
                starColor = themesAttrsArray.getColor(6, Color.WHITE)
                starUnfilledColor = themesAttrsArray.getColor(7, Color.WHITE)
                defaultColor = themesAttrsArray.getColor(
                        3,
                        ContextCompat.getColor(context, R.color.sushi_grey_400)
                )
                // This runs after setDimensionConfigControllers, so index 5 or its
                // sushi_spacing_micro fallback replaces any margin a preset just set, such as mini
                // for X400.
                starMarginEnd = themesAttrsArray.getDimension(
                        5,
                        ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context).toFloat()
                )
                // A TypedArray must be recycled once read; nothing uses this array after this
                // point.
                themesAttrsArray.recycle()
            }
        }

        // There are exactly five stars with ids one to five in order, so list index i-1 is star i
        // in setRating; requireViewById throws if any of these ids is missing from the layout.
        stars = ArrayList(5)
        if (view != null) {
            stars.add(view.requireViewById(R.id.one))
            stars.add(view.requireViewById(R.id.two))
            stars.add(view.requireViewById(R.id.three))
            stars.add(view.requireViewById(R.id.four))
            stars.add(view.requireViewById(R.id.five))
        }
        // Each star's box is starSize truncated to an Int plus sushi_spacing_nano; for example, a
        // starSize of 20.6f with a 2px nano offset gives a 22px square.
        for (imageView in stars) {
            val params = imageView.layoutParams
            params.width = starSize.toInt() + ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
            params.height = starSize.toInt() + ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginEnd = starMarginEnd.toInt()
            }
            // Assigning layoutParams again makes the star request a new layout with the edited
            // values.
            imageView.layoutParams = params
            imageView.setFilledColor(tagColor)
            imageView.setDefaultColor(defaultColor)
            imageView.setStarColor(starColor)
        }

        // Only the rating text size is applied here; setDimensionConfig is the first to apply the
        // subtitle size.
        this.ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }

    /**
     * Sets both sides to exactly starDimensionPx, with no nano offset or margin; a later
     * setDimensionConfig or setRatingData call overwrites it.
     */
    fun setCustomStarDimension(starDimensionPx: Int) {
        stars?.forEach {
            it.layoutParams.width = starDimensionPx // value is in pixels
            it.layoutParams.height = starDimensionPx
        }
    }

    /**
     * Works out sizes for the named preset, then rewrites each star's box, margin and four
     * colours, and both text sizes; setRatingData relies on this to push colour changes to the
     * stars.
     */
    fun setDimensionConfig(dimensionConfig: String) {
        // Must come first so the loop below reads the new starSize and starMarginEnd.
        setDimensionConfigControllers(dimensionConfig)
        for (imageView in stars) {
            if (imageView != null) {
                val params = imageView.layoutParams
                params.width = starSize.toInt() + ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                params.height = starSize.toInt() + ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
                if (params is ViewGroup.MarginLayoutParams) {
                    params.marginEnd = starMarginEnd.toInt()
                }
                imageView.layoutParams = params
                imageView.setFilledColor(tagColor)
                imageView.setStarColor(starColor)
                imageView.setDefaultColor(defaultColor)
                imageView.setStarUnfilledColor(starUnfilledColor)
            }
        }
        this.ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        this.ratingSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Records the preset and sets starSize, ratingTextSize and subtitleTextSize from the m.b
     * values for that preset's dimension resources; only some branches also set starMarginEnd, so
     * the rest keep the margin already held.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimensionConfig = dimensionConfig
        when (dimensionConfig) {
            RATING_DIMEN_TYPES.SMALL -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_small).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_small)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_small)
            }
            RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_medium).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_medium)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_medium)
            }
            RATING_DIMEN_TYPES.LARGE -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_large).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_large)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_large)
            }
            // X100 and X100_ALT write the same four values.
            RATING_DIMEN_TYPES.X100 -> {
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_100)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_100)
            }
            RATING_DIMEN_TYPES.X100_ALT -> {
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_100).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_100)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_100)
            }
            RATING_DIMEN_TYPES.X200 -> {
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_200).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_200)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_200)
            }
            RATING_DIMEN_TYPES.X300 -> {
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_micro).toFloat()
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_300).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_300)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_300)
            }
            // X400 to X700 step up the star size but share the 400 text size; X400 to X600 use a
            // mini margin and X700 a macro margin.
            RATING_DIMEN_TYPES.X400 -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_400).toFloat()
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            RATING_DIMEN_TYPES.X500 -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_500).toFloat()
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            RATING_DIMEN_TYPES.X600 -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_600).toFloat()
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_mini).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            RATING_DIMEN_TYPES.X700 -> {
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_700).toFloat()
                starMarginEnd = m.b(this, "getContext(...)", R.dimen.sushi_spacing_macro).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
                subtitleTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_400)
            }
            // THEME reads ratingThemeAttrs again with the stored attrs and defStyleAttr and no
            // default style resource: index 1 gives the star size and index 3 both text sizes,
            // each falling back to the 200 dimensions. If the theme or array is null, all sizes
            // keep their current values.
            RATING_DIMEN_TYPES.THEME -> {
                val theme = context.theme
                if (theme != null) {
                    val themesAttrsArray = theme.obtainStyledAttributes(attrs,
                            OverflowIndicatorStyleable.ratingThemeAttrs,
                            defStyleAttr,
                            0)
                    if (themesAttrsArray != null) {
                        starSize = themesAttrsArray.getDimension(
                                1,
                                m.b(this, "getContext(...)", R.dimen.star_rating_size_200).toFloat()
                        )
                        ratingTextSize = themesAttrsArray.getDimension(3,
                                m.b(this, "getContext(...)", R.dimen.star_rating_text_size_200).toFloat()
                        ).toInt()
                        subtitleTextSize = themesAttrsArray.getDimension(3,
                                m.b(this, "getContext(...)", R.dimen.star_rating_text_size_200).toFloat()
                        ).toInt()
                        themesAttrsArray.recycle()
                    }
                }
            }
            else -> {
                // Any other name gets the large star and rating text sizes; subtitleTextSize and
                // starMarginEnd keep their current values.
                starSize = m.b(this, "getContext(...)", R.dimen.star_rating_size_large).toFloat()
                ratingTextSize = m.b(this, "getContext(...)", R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * i runs from 1 to 5, since until excludes maxStars, and star i sits at index i-1. For 3.5,
     * stars 1 to 3 get 1.0, star 4 gets 0.5 and star 5 gets 0.0; for 3.0, star 4 falls to the last
     * branch and gets 0.0. A rating of 5 or more fills every star, and zero or less empties them
     * all.
     */
    fun setRating(rating: Double){
        for (i in 1 until maxStars) {
            when {
                i.toDouble() <= rating -> {
                    // A null item is skipped, so a star that is not found leaves the loop running.
                    val ratingItemV2: RatingItemV2? = ListUtils2.getItemSafely(i - 1, stars)
                    if (ratingItemV2 != null) {
                        ratingItemV2.fillFraction = 1.0
                        // invalidate schedules a redraw so the new fill fraction shows.
                        ratingItemV2.invalidate()
                    }
                }
                // Reached only when i-1 < rating < i, because rating >= i took the first branch.
                // Here rating.toInt() is i-1, so the fraction lies strictly between 0 and 1; for
                // example, 2.25 at i=3 gives 0.25.
                i.toDouble() > rating && (i-1).toDouble() < rating && rating <= i.toDouble() -> {
                    val ratingItemV2: RatingItemV2? = ListUtils2.getItemSafely(i - 1, stars)
                    if (ratingItemV2 != null) {
                        ratingItemV2.fillFraction = rating - rating.toInt()
                        ratingItemV2.invalidate()
                    }
                }
                // Stars that lie wholly above the rating; this branch is checked last so the
                // straddling star is not emptied.
                i.toDouble() > rating -> {
                    val ratingItemV2: RatingItemV2? = ListUtils2.getItemSafely(i - 1, stars)
                    if (ratingItemV2 != null) {
                        ratingItemV2.fillFraction = 0.0
                        ratingItemV2.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Null data leaves the view unchanged. Each colour from data replaces the current one only
     * when the conversion returns non-null, so missing fields keep their earlier values.
     */
    fun setRatingData(data: RatingData?) {
        if(data != null) {
            tagColor = ViewUtils2.getColorFromGenericColorData(context, data.tagColorData) ?: tagColor
            starColor = ViewUtils2.getColorFromGenericColorData(context, data.starColor) ?: starColor
            defaultColor = ViewUtils2.getColorFromGenericColorData(context, data.defaultColor) ?: defaultColor
            starUnfilledColor = ViewUtils2.getColorFromGenericColorData(context, data.starUnfilledColor) ?: starUnfilledColor
            // A missing tagSize reapplies the current preset. This call also pushes the updated
            // colours to every star before the fill is set.
            setDimensionConfig(data.tagSize ?: dimensionConfig!!)
            setRating(data)
        }
    }

    /**
     * Uses the same fill steps as setRating(Double), with a null value treated as 0.0, which
     * empties all stars; it then shows or hides the text views.
     */
    fun setRating(rating: RatingData) {
        val ratingVal = rating.value ?: 0.0
        for (i in 1 until maxStars) {
            when {
                i.toDouble() <= ratingVal -> {
                    val ratingItemV2: RatingItemV2? = ListUtils2.getItemSafely(i - 1, stars)
                    if (ratingItemV2 != null) {
                        ratingItemV2.fillFraction = 1.0
                        ratingItemV2.invalidate()
                    }
                }
                i.toDouble() > ratingVal && (i-1).toDouble() < ratingVal && ratingVal <= i.toDouble() -> {
                    val ratingItemV2: RatingItemV2? = ListUtils2.getItemSafely(i - 1, stars)
                    if (ratingItemV2 != null) {
                        ratingItemV2.fillFraction = ratingVal - ratingVal.toInt()
                        ratingItemV2.invalidate()
                    }
                }
                i.toDouble() > ratingVal -> {
                    val ratingItemV2: RatingItemV2? = ListUtils2.getItemSafely(i - 1, stars)
                    if (ratingItemV2 != null) {
                        ratingItemV2.fillFraction = 0.0
                        ratingItemV2.invalidate()
                    }
                }
            }
        }
        val ratingText = rating.tagText?.text
        // The rating text shows only for a non-null, non-empty tagText; otherwise the view is set
        // to GONE so it takes no space.
        val shouldShowText = rating.tagText != null && ratingText != null && ratingText.length > 0
        val ratingTextView = this.ratingText
        if(shouldShowText) {
            ratingTextView?.visibility = View.VISIBLE
            ratingTextView?.let {
                ViewUtils2.setTextData(it,
                    ZTextData.Companion.create(23,
                                                rating.tagText,
                                                textColorAttr = android.R.attr.textColorPrimary))
            }
        } else {
            ratingTextView?.visibility = View.GONE
        }
        val ratingSubtitleText = rating.subtitle?.text
        // Showing the subtitle also shows its container, and hiding it hides both.
        val shouldShowSubtitle = rating.subtitle != null && ratingSubtitleText != null && ratingSubtitleText.length > 0

        val constraintLayout: ConstraintLayout? = subtitleContainer
        val ratingSubtitleTextView: ZTextView? = ratingSubtitle
        if(shouldShowSubtitle) {
            constraintLayout?.visibility = View.VISIBLE
            ratingSubtitleTextView?.visibility = View.VISIBLE
            ratingSubtitleTextView?.let {
                ViewUtils2.setTextData(it, ZTextData.Companion.create(23,
                                                rating.subtitle,
                                                textColorRes = R.color.sushi_grey_400))
            }

            // Only an explicit true shows the separator; null or false hides it.
            if(rating.shouldUnderline == true) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
        } else {
            // The separator's visibility is not changed here, so it keeps whatever state it had
            // before.
            constraintLayout?.visibility = View.GONE
            ratingSubtitleTextView?.visibility = View.GONE
        }
    }
}
