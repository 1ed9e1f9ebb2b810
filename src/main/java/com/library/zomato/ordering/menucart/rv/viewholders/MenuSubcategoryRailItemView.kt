package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** One subcategory of a menu category's rail: its name; a tap tells [listener] which one. */
class MenuSubcategoryRailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : ZTextView(context, attrs) {

    interface Listener {
        fun onSubcategoryClicked(subcategory: String?)
    }

    /** The subcategory's name. */
    var subcategory: String? = null
        set(value) {
            field = value
            text = value
        }

    init {
        setOnClickListener(ActionClickListener(this, 2))
    }
}
