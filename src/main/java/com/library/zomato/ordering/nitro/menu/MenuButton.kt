package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The menu screen's floating button: it opens the list of menu categories above it and can show a
 * "next" message instead of its label. Its state tells whether it is expanded, highlighted,
 * hidden or active.
 */
class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    /** Whether the category list is open. */
    var isMenuVisible = false
        private set

    val isMenuButtonExpanded: Boolean get() = isMenuVisible

    var isHighlighted = false

    val isHidden: Boolean get() = visibility != View.VISIBLE

    /** Whether the button is switched on (another menu, such as the AR menu, may switch it off). */
    var isActive = true
        private set

    /** Where the last close came from. */
    var lastCloseSource: String? = null
        private set

    /** The height the open category list takes above the button; 0 while closed. */
    val menuDataContainerHeight: Int get() = if (isMenuVisible) height else 0

    fun openMenu() {
        isMenuVisible = true
    }

    fun closeMenu(source: String? = null) {
        isMenuVisible = false
        lastCloseSource = source
    }

    fun collapse() = closeMenu()

    private var labelText: CharSequence = ""
    private var prefixIcon: String? = null
    private var suffixIcon: String? = null

    fun setButtonText(text: String, animate: Boolean) {
        labelText = text
        showLabel()
    }

    /** The icon-font codes shown before and after the label; null shows none. */
    fun setIcons(prefixIcon: String?, suffixIcon: String?) {
        this.prefixIcon = prefixIcon
        this.suffixIcon = suffixIcon
        showLabel()
    }

    private fun showLabel() {
        label.text = listOfNotNull(prefixIcon, labelText.takeIf { it.isNotEmpty() }, suffixIcon).joinToString(" ")
    }

    /** Shows [message] in place of the label, until the label is set again. */
    fun setNextMessage(message: String) {
        label.text = message
    }

    fun updateVisibility(visibility: Int, delayMs: Long) {
        if (delayMs <= 0) this.visibility = visibility else postDelayed({ this.visibility = visibility }, delayMs)
    }

    companion object {
        /** Sets [button]'s [visibility] and, when one is given, its label [text]. */
        @JvmStatic
        fun update(button: MenuButton, visibility: Int, text: String?) {
            button.visibility = visibility
            text?.let { button.setButtonText(it, false) }
        }

        /** Switches [button] on or off; switching off closes its list, for [source]. */
        @JvmStatic
        fun updateState(button: MenuButton?, active: Boolean, source: String?, type: Int) {
            button ?: return
            button.isActive = active
            if (!active) button.closeMenu(source)
        }
    }
}
