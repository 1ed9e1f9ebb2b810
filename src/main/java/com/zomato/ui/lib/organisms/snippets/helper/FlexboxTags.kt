package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Fills [flexboxLayout] with a tag for each of [tagData], wrapping onto at most [maxRows] rows.
 * Each tag gets [layoutConfigData]'s margins (dimension resources); with [wrapContent] false the
 * tags share each row's width. [isCompositeTagWithText] and [scaleType] say how a tag with an image
 * shows it: the image beside the text, scaled to fit.
 */
fun setupFlexboxTags(
    flexboxLayout: FlexboxLayout,
    tagData: List<TagData>,
    maxRows: Int,
    wrapContent: Boolean,
    isCompositeTagWithText: Boolean,
    layoutConfigData: LayoutConfigData,
    scaleType: ImageView.ScaleType,
) {
    flexboxLayout.removeAllViews()
    flexboxLayout.maxLine = maxRows
    val context = flexboxLayout.context
    fun dimen(res: Int) = if (res == 0) 0 else context.resources.getDimensionPixelOffset(res)
    for (tag in tagData) {
        val view = ZTag(context)
        view.setTagData(if (isCompositeTagWithText || tag.image == null) tag else tag.copy(tagText = null))
        applyScaleType(view, scaleType)
        val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(dimen(layoutConfigData.marginStart), dimen(layoutConfigData.marginTop), dimen(layoutConfigData.marginEnd), dimen(layoutConfigData.marginBottom))
        if (!wrapContent) params.flexGrow = 1f
        flexboxLayout.addView(view, params)
    }
}

private fun applyScaleType(view: View, scaleType: ImageView.ScaleType) {
    when (view) {
        is ImageView -> view.scaleType = scaleType
        is ViewGroup -> for (i in 0 until view.childCount) applyScaleType(view.getChildAt(i), scaleType)
    }
}
