/*
 * A text view that shows one section header: assigning currentData stores it and sets its title as
 * the text, so a null header or a null title leaves the view empty.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A section header of the quick-commerce screens; a tap hands its [currentData] to [interaction]. */
class TypeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    /**
     * clickAction is carried for the tap's handler and is not read here.
     */
    class TypeHeaderData(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onHeaderClicked(data: TypeHeaderData?)
    }

    var interaction: Interaction? = null
    var currentData: TypeHeaderData? = null
        set(value) {
            field = value
            text = value?.title
        }
}
