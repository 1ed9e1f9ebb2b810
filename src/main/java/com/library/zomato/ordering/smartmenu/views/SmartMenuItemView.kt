package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** An item card of the smart menu ([item]); a tap selects it through [listener]. */
class SmartMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onSelected(item: MenuItemData?)
    }

    var listener: Listener? = null
    var item: MenuItemData? = null
}
