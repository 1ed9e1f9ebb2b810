/*
 * Draws a floating pill from ZFloatingPillWidgetData. setData fills the two stacked texts and
 * builds a new rounded, bordered background. A tap hands the current data's click action to
 * d_2.u_2. runPostedAction only clears the pressed state.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A pill floating over a page: title over subtitle in a rounded, bordered box; a tap runs its click action. Hidden without data. */
class FloatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val titleView = ZTextView(context).also { addView(it) }
    val subtitleView = ZTextView(context).also { addView(it) }

    var data: ZFloatingPillWidgetData? = null
        private set

    init {
        orientation = VERTICAL
        // 12dp in pixels, e.g. 24px at density 2; top and bottom get half that, 12px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        // Reads data at tap time, so the latest setData applies. Nothing runs when the data, its
        // click action or d_2.u_2 is null.
        setOnClickListener { data?.clickAction?.let { d_2.u_2?.handleClickAction(context, it) } }
    }

    fun setData(data: ZFloatingPillWidgetData?) {
        this.data = data
        visibility = if (data == null) GONE else VISIBLE
        // With null data the view is only hidden; the earlier texts and background stay in place.
        data ?: return
        ViewUtils2.setTextData(titleView, data.title)
        ViewUtils2.setTextData(subtitleView, data.subtitle)
        background = GradientDrawable().apply {
            // A 100dp radius, e.g. 200px at density 2.
            cornerRadius = 100 * resources.displayMetrics.density
            setColor(0xFFFFFFFF.toInt())
            // The stroke width is the density truncated to a whole number, but at least 1px (e.g.
            // 1 at density 1.5 or 0.75). The border falls back to a fixed grey when borderColor
            // yields no colour.
            setStroke((resources.displayMetrics.density).toInt().coerceAtLeast(1), ViewUtils2.getColorFromData(context, data.borderColor) ?: 0xFFBDBDBD.toInt())
        }
    }

    companion object {
        /** The step posted after a tap: the pill leaves its pressed look. */
        @JvmStatic
        fun runPostedAction(view: FloatingPillView) {
            view.isPressed = false
        }
    }
}
