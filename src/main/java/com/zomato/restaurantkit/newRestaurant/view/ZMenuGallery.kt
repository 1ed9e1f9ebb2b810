package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import java.io.Serializable

/**
 * The full-screen gallery of a restaurant's menu pages: a pager of pages, the menu button
 * ([menuItem]) that opens the menu or shows the [menuPopup], and a close action.
 */
class ZMenuGallery @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val viewPager: ViewPager = ViewPager(context).also { it.id = View.generateViewId(); addView(it) }

    var menuItem: MenuItem = MenuItem()
    var menuPopup: PopupWindow? = null
    var pageName: String = ""
    var selectedPosition: Int = 0
        private set
    var listener: Listener? = null

    /** Marks [position] as the selected page and moves the pager there. */
    fun refreshSelection(position: Int) {
        selectedPosition = position
        if (viewPager.adapter != null && viewPager.currentItem != position) viewPager.currentItem = position
    }

    fun openMenu() {
        listener?.onOpenMenu(menuItem)
    }

    fun showMenu() {
        menuPopup?.showAsDropDown(this)
    }

    fun closeGallery() {
        menuPopup?.dismiss()
        visibility = View.GONE
        listener?.onGalleryClosed()
    }

    /** The gallery's menu button: [identifier] 1 opens the menu (unless [buttonType] is "disabled"), 3 shows the popup. */
    data class MenuItem(val identifier: Int = 0, val buttonType: String? = null, val title: String? = null) : Serializable

    interface Listener {
        fun onOpenMenu(menuItem: MenuItem)
        fun onGalleryClosed()
    }
}
