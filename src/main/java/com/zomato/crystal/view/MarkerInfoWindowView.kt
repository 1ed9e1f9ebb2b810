package com.zomato.crystal.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.crystal.data.MarkerData
import com.zomato.ui.atomiclib.utils.getColorFromData

/** The info window of a map marker: its title on the marker's background and border colours. */
class MarkerInfoWindowView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(titleView)
    }

    /** Shows [data] in full, replacing what the previous marker set. */
    fun setData(data: MarkerData?, showLeftIcon: Boolean, showRightIcon: Boolean, listener: Any?) {
        titleView.text = data?.title?.text
        background = GradientDrawable().apply {
            setColor(getColorFromData(context, data?.bgColor) ?: android.graphics.Color.WHITE)
            getColorFromData(context, data?.borderColor)?.let { setStroke(2, it) }
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }
}
