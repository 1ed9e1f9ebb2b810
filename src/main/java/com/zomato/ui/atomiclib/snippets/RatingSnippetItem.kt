package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Shows one rating by its type: "tag_v2" a coloured tag, "bar" a tag in the bar colours with its
 * text, "solo_star" one value and its count, anything else a [RatingStarView].
 */
open class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val starView = RatingStarView(context)
    val tagView = ZTag(context)
    val iconView = ZIconFontTextView(context)
    val valueView = ZTextView(context)
    val countView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        listOf(starView, iconView, tagView, valueView, countView).forEach {
            it.visibility = View.GONE
            addView(it)
        }
    }

    /** Shows the first rating of [items] at [dimension] (a [RATING_DIMEN_TYPES] preset), or hides the view. */
    fun setRatingSnippetData(dimension: String?, items: List<RatingSnippetItemData>?) {
        val item = items?.firstOrNull()
        if (item == null) {
            visibility = View.GONE
            return
        }
        if (dimension != null) starView.setDimensionConfig(dimension)
        setRatingSnippetItem(item)
    }

    /** Shows [item], or hides the view when there is none. */
    fun setRatingSnippetItemWithVisibility(item: RatingSnippetItemData?) = setRatingSnippetItem(item)

    fun setRatingSnippetItem(item: RatingSnippetItemData?) {
        listOf(starView, iconView, tagView, valueView, countView).forEach { it.visibility = View.GONE }
        val data = item?.ratingData
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        when {
            item.ratingType == "tag_v2" && data is V2TagRatingData -> {
                tagView.setTagData(TagData(tagText = data.titleData, tagColorData = data.bgColor))
                ViewUtils2.setIconData(iconView, data.iconData)
            }
            item.ratingType == "bar" && data is BarRatingData -> {
                tagView.setTagData(TagData(tagText = data.tagText, tagColorData = data.tagColorData, borderColor = data.containerBorderColor))
            }
            item.ratingType == "solo_star" && data is ZStarRatingData -> {
                ViewUtils2.setTextData(valueView, data.ratingValue)
                ViewUtils2.setTextData(countView, data.ratingCount)
            }
            data is RatingData -> {
                starView.visibility = View.VISIBLE
                starView.setRatingData(data)
            }
            data is StarRatingData -> {
                starView.visibility = View.VISIBLE
                starView.setRatingData(RatingData(value = data.value, tagText = data.tagText, subtitle = data.subtitle, tagColorData = data.tagColorData))
            }
            data is ZStarRatingData -> {
                ViewUtils2.setTextData(valueView, data.ratingValue)
                ViewUtils2.setTextData(countView, data.ratingCount)
            }
            else -> visibility = View.GONE
        }
    }
}
