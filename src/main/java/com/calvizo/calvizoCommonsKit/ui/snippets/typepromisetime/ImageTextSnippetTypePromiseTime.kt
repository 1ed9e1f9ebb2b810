package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The delivery promise time snippet of the quick-commerce screens; a tap hands its [data] to its interaction. */
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    class PromiseTimeData(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onTypePromiseTimeClicked(data: PromiseTimeData?)
    }

    var interaction: Interaction? = null

    /** The interaction under the name the snippet's other click handler reads. */
    val interactionListener: Interaction? get() = interaction
    var data: PromiseTimeData? = null
        set(value) {
            field = value
            text = value?.title
        }
}
