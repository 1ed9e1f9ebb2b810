package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickDispatcher

/** The second menu button: a tap on it opens its list of categories over a dimmed page, a second tap closes it. */
class MenuFabV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The button's state and its taps. */
    inner class MenuFabV2Config {
        val fabButton: View get() = buttonView
        val overlayView: View get() = overlay
        var isOpen = false
            private set

        /** A tap on the button: the list opens, or closes if open. */
        fun handleClick(view: View?) {
            isOpen = !isOpen
            listView.visibility = if (isOpen) View.VISIBLE else View.GONE
            overlay.visibility = listView.visibility
        }

        /** The button's label, the list of categories, and the view the list takes its height from (the whole button frame). */
        val labelView: TextView get() = buttonView
        val menuContainer: View get() = listView
        val anchorView: View get() = this@MenuFabV2

        /** While the list is open, a tap on the button or the dimmed page closes it and the button opens it again. */
        val closeClickListener = View.OnClickListener {
            toggleOverlay(true)
            animateMenu(false, null)
            overlay.setOnClickListener(null)
            overlay.isClickable = false
            buttonView.setOnClickListener(GenericFormClickDispatcher(this, 28))
        }

        /** Hides the dimmed page ([hide]) or shows it. */
        fun toggleOverlay(hide: Boolean) {
            overlay.visibility = if (hide) View.GONE else View.VISIBLE
        }

        /** Opens the list ([open]) or closes it, then runs [endAction]. */
        fun animateMenu(open: Boolean, endAction: Runnable?) {
            isOpen = open
            listView.visibility = if (open) View.VISIBLE else View.GONE
            endAction?.run()
        }

        /** The menu button was tapped while it is off: the list opens, or closes if open. */
        fun onMenuFabV2Clicked(source: String?) = handleClick(null)

        /** Takes the highlight off the list's categories. */
        fun resetHighlight(source: Any?) {
            for (i in 0 until listView.childCount) listView.getChildAt(i).isSelected = false
        }
    }

    private val overlay = View(context).apply { visibility = View.GONE }
    private val listView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
    private val buttonView = TextView(context)

    val config = MenuFabV2Config()

    init {
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(listView)
        addView(buttonView)
        buttonView.setOnClickListener(GenericFormClickDispatcher(config, 28))
    }
}
