package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The menu's floating button that opens the category list over the menu. */
open class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Opens and closes the list the button shows. */
    inner class MenuHelper {
        var menuContainer: View? = null

        fun open() {
            menuContainer?.visibility = View.VISIBLE
        }

        fun close(listener: Runnable?) {
            menuContainer?.visibility = View.GONE
            listener?.run()
        }
    }

    val menuHelper = MenuHelper()

    /** One entry of the button's list: a menu category. */
    class FabListData(val id: String? = null, val name: String? = null) : java.io.Serializable

    fun isOpen(): Boolean = menuHelper.menuContainer?.visibility == View.VISIBLE
}
