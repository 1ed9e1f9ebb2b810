package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An action snippet (type 3) with a button; a tap on it goes to [interaction] with the button's action. */
class ActionSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?)
    }
}
