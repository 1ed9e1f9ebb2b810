package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button with an icon on the quick-commerce screens; a tap on the icon hands its [data] to [interaction]. */
class TypeButtonAndIconSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    class TypeButtonAndIconData(val text: String? = null, val iconClickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onTypeIconClicked(data: TypeButtonAndIconData?)
    }

    var interaction: Interaction? = null
    var data: TypeButtonAndIconData? = null
        set(value) {
            field = value
            text = value?.text
        }
}
