/*
 * Renders a pill-shaped chip with a title, an optional icon and a background chosen by selection
 * state. setData stores the data, binds the title and icon, resolves isSelected from the selection
 * state, then calls applyStyle. applyStyle reads only the stored data field, so setData must
 * assign it before styling. Clicks are forwarded to the optional PillInteraction with whatever
 * data setData last stored.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

class PillSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: PillInteraction? = null
) : LinearLayout(ctx, set, i), RecyclerBindable<PillSnippetType1Data> {

    companion object {
        const val INITIAL_VALUE = 0
    }

    @JvmField
    var data: PillSnippetType1Data? = null
    private val titleView: ZTextView?
    private val iconView: ZIconFontTextView?


    init {
        // Inflating with attachToRoot true makes this LinearLayout the parent of the layout's
        // children, so the title and icon lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.layout_pill_snippet_type_1, this, true)
        // Wrap-content FrameLayout params act as a default until a parent assigns its own layout
        // params.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)


        setPadding(resources.getDimensionPixelOffset(R.dimen.dimen_12), resources.getDimensionPixelOffset(R.dimen.dimen_12),
            resources.getDimensionPixelOffset(R.dimen.dimen_12), resources.getDimensionPixelOffset(R.dimen.dimen_12))


        // The lambda reads the data field when the click happens, not when it is registered, so it
        // reports the latest bound item; clicks before any non-null setData do nothing.
        ViewUtils2.setClickListenerWithData(this, data) {
            data?.let { current -> interaction?.onPillSnippetType1Clicked(current) }
        }
    }


    interface PillInteraction {
        fun onPillSnippetType1Clicked(data: PillSnippetType1Data)
    }


    // Applies background and border colours for the current selection state.
    private fun applyStyle() {
        // Three styles exist: disabled wins over everything, then selected, else unselected; every
        // colour and width falls back to a resource when the config omits it.
        if (data?.selectionConfigData?.state != "disabled") {
            if (data?.isSelected == true) {
                val bg = ViewUtils2.getColorFromData(context, data?.selectionConfigData?.selectedConfig?.bgColor)
                    ?: resources.getColor(R.color.sushi_red_200)
                val stroke = resources.getDimension(R.dimen.dimen_12)
                // Only the first entry of the border colour list is used; an empty or absent list
                // falls back to the default border colour.
                val borderColor = ViewUtils2.getColorFromData(context,
                    data?.selectionConfigData?.selectedConfig?.border?.colors?.let { ListUtils2.getItemAt(0, it) })
                    ?: resources.getColor(R.color.sushi_red_500)
                // Border width arrives in dp and is converted to pixels; without it the
                // corner_stroke_one dimension is used.
                val borderWidth = data?.selectionConfigData?.selectedConfig?.border?.width?.let { ViewUtils2.dpToPx(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                ViewUtils2.setBackgroundWithStroke(this, bg, stroke, borderColor, borderWidth)
            } else {
                val bg = ViewUtils2.getColorFromData(context, data?.selectionConfigData?.unselectedConfig?.bgColor)
                    ?: resources.getColor(R.color.color_transparent)
                val stroke = resources.getDimension(R.dimen.dimen_12)
                val borderColor = ViewUtils2.getColorFromData(context,
                    data?.selectionConfigData?.unselectedConfig?.border?.colors?.let { ListUtils2.getItemAt(0, it) })
                    ?: resources.getColor(R.color.sushi_grey_600)
                val borderWidth = data?.selectionConfigData?.unselectedConfig?.border?.width?.let { ViewUtils2.dpToPx(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                ViewUtils2.setBackgroundWithStroke(this, bg, stroke, borderColor, borderWidth)
            }
        } else {
            val bg = ViewUtils2.getColorFromData(context, data?.selectionConfigData?.disabledConfig?.bgColor)
                ?: resources.getColor(R.color.color_transparent)
            val stroke = resources.getDimension(R.dimen.dimen_12)
            val borderColor = ViewUtils2.getColorFromData(context,
                data?.selectionConfigData?.disabledConfig?.border?.colors?.let { ListUtils2.getItemAt(0, it) })
                ?: resources.getColor(R.color.sushi_grey_600)
            val borderWidth = data?.selectionConfigData?.disabledConfig?.border?.width?.let { ViewUtils2.dpToPx(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
            ViewUtils2.setBackgroundWithStroke(this, bg, stroke, borderColor, borderWidth)
        }
    }


    /**
     * Binding null stores null but leaves the previously shown title, icon and background
     * untouched.
     */
    override fun setData(data: PillSnippetType1Data?) {
        this.data = data

        if (data == null) {
            return
        }

        titleView?.let { ViewUtils2.setTextData(it, ZTextData.create(12, data.titleData)) }


        var isIconSet = false
        data.iconData?.let { iconData ->
            iconView?.visibility = View.VISIBLE
            iconView?.let {
                // The icon size is written into the incoming iconData object itself, so the
                // caller's data is changed.
                iconData.size = resources.getDimensionPixelSize(R.dimen.size_40)
                ViewUtils2.setIconData(it, ZIconData.create(iconData))
                isIconSet = true
            }
        }

        // The icon is hidden whenever no icon was bound, which clears an icon left over from an
        // earlier item when this view is reused.
        if (!isIconSet) iconView?.visibility = View.GONE

        // For any non-disabled state, isSelected is rebuilt from the state string: "selected"
        // gives true, while null or any other value gives false and the unselected style. A
        // disabled item keeps its old isSelected, which applyStyle ignores.
        if (data.selectionConfigData?.state != "disabled") {
            data.isSelected = data.selectionConfigData?.state == "selected"
            applyStyle()
        } else {
            applyStyle()
        }
    }
}
