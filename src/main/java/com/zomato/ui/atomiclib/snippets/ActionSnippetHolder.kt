/*
 * Holds the views of an action snippet and gives its root view a border. The constructor looks up
 * the title, subtitle, right button, two icons and image by id; each is nullable, so a layout that
 * lacks an id yields null. The optional listener's interface is how a button tap hands over its
 * ActionItemData.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ActionSnippetHolder(view: View, private val listener: ActionClickListener?) {

    val view = view
    val title: ZTextView? = view.findViewById(R.id.title)
    val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
    val rightActionButton: ZButton? = view.findViewById(R.id.right_action_button)
    val icon: ZIconFontTextView? = view.findViewById(R.id.icon)
    val icon2: ZIconFontTextView? = view.findViewById(R.id.icon2)
    val image: ZRoundedImageView? = view.findViewById(R.id.image)

    /**
     * Runs once per holder, so each bound root gets a sushi_grey_900 border whose width is the
     * sushi_spacing_micro dimension converted to whole pixels.
     */
    init {
        val borderColor = view.resources.getColor(R.color.sushi_grey_900)
        ViewUtils2.applyBorder(view.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_micro),
                borderColor,
                view)
    }

    /**
     * Implemented by the owner of the holder to receive the ActionItemData tied to a tapped
     * button.
     */
    interface ActionClickListener {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }
}
