/*
 * Shows one tag inside a FrameLayout. Construction inflates the layout, finds the tag view, wires
 * a tracked click that reapplies the ripple and notifies the optional Interaction, and loads a
 * scale animator driven by view state. setData stores the data, binds the tag, then paints either
 * a gradient or a solid background with a border, and finally applies the layout config to the tag
 * view. applyCornerBackground reads the stored data, so before setData it uses a radius of 0.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils

class ZTagLayout6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyle), RecyclerBindable<TagLayoutDataType6> {
    /**
     * Holds the last bound data, which the click lambdas and applyCornerBackground read. It stays
     * null until setData runs.
     */
    private var data: TagLayoutDataType6? = null
    private val tagView: ZImageTagView

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.layout_text_tag_type6_item, this)
        tagView = findViewById(R.id.tag)
        // The tracking lambda reads data when the click happens, so it reports whatever tag is
        // bound at click time.
        ViewUtils.setClickListenerWithTracking(tagView, { data?.tagData }, {
            applyCornerBackground()
            interaction?.onZTagLayout6Clicked(data)
        })
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    fun applyCornerBackground() {
        val cornerRadius = data?.tagData?.cornerRadius
        // The radius is given in dp and converted to px, for example 4 dp at density 2 gives 8f. A
        // null radius gives square corners.
        val cornerRad = if (cornerRadius != null) ViewUtils.dpToPxFloat(cornerRadius) else 0f
        ImageUtils.applyRipple(
            tagView,
            R.color.color_white_with_alpha,
            cornerRad
        )
    }

    override fun setData(data: TagLayoutDataType6?) {
        this.data = data
        data?.let { d ->
            val tagData = d.tagData

            val tagColorData = tagData?.tagColorData

            tagView.setTagData(d.tagData)
            applyCornerBackground()

            val gradientColorData = d.tagData?.gradientColorData
            // The gradient branch gets its border color from the first border color. The solid
            // branch instead fills with tagColorData and uses that border color for the stroke.
            if (gradientColorData != null) {
                val cornerRadius = d.tagData?.cornerRadius
                val cornerRad = if (cornerRadius != null) ViewUtils.dpToPxFloat(cornerRadius) else 0f

                val tagBorder = d.tagData?.border
                // Only the first entry of the border colors is used. A null or empty list, or a
                // color that cannot be resolved, falls back to sushi_purple_200.
                val bgColor = ViewUtils.resolveColor(context, ListUtils.getItemAt(0, tagBorder?.colors))
                    ?: context.resources.getColor(R.color.sushi_purple_200)

                val width = tagBorder?.width

                // A missing border width falls back to the sushi_spacing_pico pixel offset.
                ImageUtils.setGradientBackground(
                    tagView,
                    gradientColorData,
                    cornerRad,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    bgColor,
                    width?.toInt() ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } else {
                val bgColor = ViewUtils.resolveColor(context, tagColorData)
                    ?: context.resources.getColor(R.color.sushi_purple_200)

                val cornerRadius = d.tagData?.cornerRadius
                val cornerRad = if (cornerRadius != null) ViewUtils.dpToPxFloat(cornerRadius) else 0f

                val tagBorder = d.tagData?.border
                val borderColor = ViewUtils.resolveColor(context, ListUtils.getItemAt(0, tagBorder?.colors))
                    ?: context.resources.getColor(R.color.sushi_purple_200)

                val width = tagBorder?.width

                // Uses the same radius, first-color and width fallbacks as the gradient branch, so
                // the two styles match when the border fields are absent.
                ViewUtils.setBackgroundWithBorder(
                    tagView,
                    bgColor,
                    cornerRad,
                    borderColor,
                    width?.toInt()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }

            // With no layoutConfigData, the default is four zero values followed by two size_8 and
            // two dimen_12 resource ids.
            val margins = d.layoutConfigData ?: LayoutConfigData(
                0,
                0,
                0,
                0,
                R.dimen.size_8,
                R.dimen.size_8,
                R.dimen.dimen_12,
                R.dimen.dimen_12
            )
            // The config is applied to the inner tag view, not to this FrameLayout.
            ViewUtils.applyLayoutConfig(tagView, margins)
        }
    }

    /**
     * The callback gets the stored data, which is null if a click comes before any setData call.
     */
    interface Interaction {
        fun onZTagLayout6Clicked(data: TagLayoutDataType6?)
    }
}
