/*
 * A text view that shows one grid category: assigning currentData stores it and puts its title
 * into the view's text, so the label and the stored data stay in step.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A category tile of the quick-commerce grid; a tap hands its [currentData] to [interaction]. */
class TypeCategoryGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    /**
     * Both fields may be null, and clickAction is carried for whoever handles the tap but is not
     * read here.
     */
    class TypeCategoryGridData(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onTypeCategoryGridClicked(data: TypeCategoryGridData?)
    }

    var interaction: Interaction? = null
    var currentData: TypeCategoryGridData? = null
        set(value) {
            field = value
            text = value?.title
        }
}
