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
