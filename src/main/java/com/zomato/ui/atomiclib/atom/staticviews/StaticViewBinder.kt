package com.zomato.ui.atomiclib.atom.staticviews

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Binds data to the static views. */
object StaticViewBinder {

    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?) = ViewUtils2.setTextData(view, data)

    /** As [setTextData]; with [setVisibility] the view is also shown, or hidden without text. */
    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?, setVisibility: Boolean) {
        ViewUtils2.setTextData(view, data)
        if (setVisibility) view?.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The form the shrunk callers write: a fallback visibility and flags they leave at 0, then
     * [setVisibility] as above, then the mask of the arguments they left at their defaults.
     */
    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?, visibilityIfNull: Int, flags: Int, setVisibility: Boolean, mask: Int) =
        setTextData(view, data, setVisibility)

    /** Shows [data]'s glyph in its colour; hidden without an icon. */
    @JvmStatic
    fun setIconData(view: StaticIconView?, data: ZIconData?) {
        view ?: return
        ViewUtils2.setIconData(view, data)
    }

    /** Shows [data]'s glyph in its colour, else in [defaultColor]; hidden without an icon. */
    @JvmStatic
    @JvmOverloads
    fun setIconData(view: StaticIconView?, data: IconData?, defaultColor: Int? = null) {
        view ?: return
        ViewUtils2.setIconData(view, data)
        if (data?.color == null && defaultColor != null) view.setTextColor(defaultColor)
    }
}
