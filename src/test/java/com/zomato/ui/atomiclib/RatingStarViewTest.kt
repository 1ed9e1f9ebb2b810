/*
 * Feeds RatingStarView rating data, a raw rating and XML attributes. It then checks the fill,
 * colour and width of the five stars, along with the visibility and size of the rating text,
 * subtitle and separator.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingStarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingStarViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun ratingDataFillsStarsAndShowsItsText() {
        val view = RatingStarView(context)
        view.setRatingData(
            RatingData(
                value = 3.4,
                tagText = TextData("3.4"),
                tagColorData = ColorData("green", "500"),
                tagSize = RATING_DIMEN_TYPES.X400,
            )
        )
        // A value of 3.4 fills three stars fully and the fourth by 0.4. Fractions are rounded to
        // one decimal because 3.4 minus 3 is not exactly 0.4 in floating point.
        assertEquals(listOf(1.0, 1.0, 1.0, 0.4, 0.0), view.stars.map { Math.round(it.fillFraction * 10) / 10.0 })
        // Filled stars take the tag colour.
        assertEquals(ContextCompat.getColor(context, R.color.sushi_green_500), view.stars[0].filledColor)
        assertEquals("3.4", view.ratingText?.text.toString())
        assertEquals(View.VISIBLE, view.ratingText?.visibility)
        assertEquals(View.GONE, view.subtitleContainer?.visibility)
        // The 400 preset: star size plus nano spacing.
        val res = context.resources
        assertEquals(
            res.getDimensionPixelOffset(R.dimen.star_rating_size_400) + res.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            view.stars[0].layoutParams.width
        )
    }

    @Test
    fun subtitleShowsWithItsUnderlineAndNoValueEmptiesTheStars() {
        val view = RatingStarView(context)
        // The earlier setRating(4.0) is overridden: rating data with no value leaves every star
        // empty.
        view.setRating(4.0)
        view.setRatingData(RatingData(subtitle = TextData("120 reviews"), shouldUnderline = true))
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0), view.stars.map { it.fillFraction })
        // With no tag text, the rating text is hidden, while the subtitle and the separator show.
        assertEquals(View.GONE, view.ratingText?.visibility)
        assertEquals(View.VISIBLE, view.subtitleContainer?.visibility)
        assertEquals("120 reviews", view.ratingSubtitle?.text.toString())
        assertEquals(View.VISIBLE, view.separator?.visibility)
    }

    @Test
    fun withoutAPresetXmlGivesTheSizesAndTheThemePresetReadsItsOwnAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ratingStar_starSize, "20px")
            .addAttribute(R.attr.ratingStar_ratingTextSize, "11px")
            .addAttribute(R.attr.ratingTheme_starSize, "30px")
            .addAttribute(R.attr.ratingTheme_textSize, "15px")
            .build()
        // With dimensionConfig null, the star and text sizes come from the ratingStar_ attributes.
        // Each star's width is its size plus nano spacing, here 20px plus nano.
        val view = RatingStarView(context, attrs, dimensionConfig = null)
        val nano = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        assertEquals(20 + nano, view.stars[0].layoutParams.width)
        assertEquals(11, view.ratingTextSize)

        // The THEME preset reads the ratingTheme_ attributes instead, giving 30px stars and 15px
        // text on both the rating text and the subtitle.
        view.setDimensionConfig(RATING_DIMEN_TYPES.THEME)
        assertEquals(30 + nano, view.stars[4].layoutParams.width)
        assertEquals(15f, view.ratingText!!.textSize, 0.01f)
        assertEquals(15f, view.ratingSubtitle!!.textSize, 0.01f)
    }
}
