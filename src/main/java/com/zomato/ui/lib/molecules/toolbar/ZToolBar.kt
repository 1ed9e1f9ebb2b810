/*
 * Builds a horizontal toolbar in code: left icon, title, two action icons and a badge, in that
 * order. The toolbar type decides at construction whether the actions start hidden. The setters
 * then change the text, colours, visibility and click handlers of each view. The badge depends on
 * the second action: it is only shown while that action is visible.
 */
package com.zomato.ui.lib.molecules.toolbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A page's toolbar: a left icon (0: none, 2: back), a title, and up to two action icons; the
 * second action can carry a count badge.
 */
class ZToolBar(context: Context?, val type: ZToolbarType) : LinearLayout(context) {

    enum class ZToolbarType { SINGLE_TITLE, SINGLE_TITLE_DUAL_ICON_ACTION }

    /**
     * A null context throws here, so a non-null context is required.
     */
    val leftIcon = ZIconFontTextView(context!!)
    val title = ZTextView(context!!)
    val firstAction = ZIconFontTextView(context!!)
    val secondAction = ZIconFontTextView(context!!)
    val secondActionBadge = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftIcon)
        // Zero width with weight 1 gives the title all the leftover space, which pushes the
        // actions to the right end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(firstAction)
        addView(secondAction)
        addView(secondActionBadge)
        secondActionBadge.visibility = View.GONE
        // Only the starting state: the visibility setters below can show the actions again.
        if (type == ZToolbarType.SINGLE_TITLE) {
            firstAction.visibility = View.GONE
            secondAction.visibility = View.GONE
        }
    }

    /** 0: no left icon, 2: a back arrow. */
    fun setLeftIconType(iconType: Int) {
        // Only type 2 sets the arrow. Every other value clears the icon.
        leftIcon.text = if (iconType == 2) "\u2190" else ""
    }

    fun setLeftIconVisible(visible: Boolean) {
        leftIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnLeftIconClickListener(listener: OnClickListener?) = leftIcon.setOnClickListener(listener)

    fun setTitleString(text: String?) {
        title.text = text
    }

    /** The ripple the action icons show when tapped. */
    fun setCustomFeedbackForActions(drawableRes: Int) {
        // Also applied to the left icon, not just the two actions.
        listOf(leftIcon, firstAction, secondAction).forEach { it.setBackgroundResource(drawableRes) }
    }

    fun setCustomToolbarColor(color: Int) {
        background = ColorDrawable(color)
    }

    fun setToolbarIconsColor(color: Int) {
        // The title is recoloured along with the icons.
        listOf(leftIcon, title, firstAction, secondAction).forEach { it.setTextColor(color) }
    }

    fun setFirstActionIconFontSource(code: String?) {
        firstAction.text = code
    }

    fun setFirstIconVisibility(visible: Boolean) {
        firstAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnFirstActionClickListener(listener: OnClickListener?) = firstAction.setOnClickListener(listener)

    fun setSecondActionIconFontSource(code: String?) {
        secondAction.text = code
    }

    fun setSecondActionVisibility(visibility: Int) {
        secondAction.visibility = visibility
        // Hiding the action also hides the badge. Showing the action again does not bring the
        // badge back until setSecondActionBadgeCount is called.
        if (visibility != View.VISIBLE) secondActionBadge.visibility = View.GONE
    }

    fun setOnSecondActionClickListener(listener: OnClickListener?) = secondAction.setOnClickListener(listener)

    /** Shows [count] beside the second action; 0 or less hides the badge. */
    fun setSecondActionBadgeCount(count: Int) {
        secondActionBadge.text = count.toString()
        // Depends on the second action's visibility at call time. For example, count 3 while the
        // action is GONE keeps the badge hidden, though its text becomes "3". Set the action
        // visible first.
        secondActionBadge.visibility = if (count > 0 && secondAction.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
