package com.zomato.ui.atomiclib.atom.staticviews

import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Binds data to the static views. */
object StaticViewBinder {

    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?) = ViewUtils2.setTextData(view, data)

    /** Shows [data]'s glyph in its colour, else in [defaultColor]; hidden without an icon. */
    @JvmStatic
    @JvmOverloads
    fun setIconData(view: StaticIconView?, data: IconData?, defaultColor: Int? = null) {
        view ?: return
        ViewUtils2.setIconData(view, data)
        if (data?.color == null && defaultColor != null) view.setTextColor(defaultColor)
    }
}
