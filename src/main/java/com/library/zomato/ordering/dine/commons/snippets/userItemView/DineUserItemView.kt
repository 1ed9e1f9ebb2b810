/*
 * Shows one diner of a table: a title and a selection indicator image. setData stores the item in
 * currentItem and shows the indicator only while isSelected is true. The item also carries
 * isEnabled and disableClick flags and a click action, and the Interaction hook takes that action
 * together with the item.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One diner of a dine table; a tap toggles its selection (shown by [selectionIndicator]) unless it is disabled. */
class DineUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class DineUserItemData(
        var title: TextData? = null,
        var clickAction: ActionItemData? = null,
        var isEnabled: Boolean? = true,
        var disableClick: Boolean? = null,
        var isSelected: Boolean = false,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onUserItemClicked(clickAction: ActionItemData?, item: DineUserItemData?)
    }

    var currentItem: DineUserItemData? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }
    val selectionIndicator = ImageView(context).also { addView(it) }

    fun setData(data: DineUserItemData?) {
        currentItem = data
        titleView.setTextData(data?.title)
        // The indicator is hidden with GONE, not INVISIBLE, so it takes no space; a null item
        // hides it, as isSelected false does.
        selectionIndicator.visibility = if (data?.isSelected == true) View.VISIBLE else View.GONE
    }
}
