/*
 * Holds a type-15 text snippet's content (a title, a tap action and a right button) and a view
 * that keeps both that content and the listener its taps are meant for. The view itself binds
 * nothing and draws only an empty frame.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class TextSnippetType15Data(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null,
    var rightButtonData: ButtonData? = null
)

/**
 * A tap on the whole snippet or on the right button passes the snippet data, while the title
 * button passes only its action.
 */
interface TextSnippetType15Listener {
    fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
    fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?)
    fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
}

class TextSnippetType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TextSnippetType15Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until a caller sets it; assigning it changes nothing on screen.
     */
    var data: TextSnippetType15Data? = null
}
