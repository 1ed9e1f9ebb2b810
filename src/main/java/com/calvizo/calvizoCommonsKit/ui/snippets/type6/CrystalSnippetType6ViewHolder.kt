package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.MultiTypeClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The order-tracking kit's type-6 row: its title, and a right item (each of the data's right
 * icons) whose tap goes to [rightItemListener] with the icon's action.
 */
class CrystalSnippetType6ViewHolder(
    private val root: LinearLayout,
    val rightItemListener: RightItemListener?
) : RecyclerView.ViewHolder(root) {

    /** Told of a tap on a right item. */
    fun interface RightItemListener {
        fun onCrystalSnippetType6RightItemClicked(action: ActionItemData?, payload: CrystalSnippetDataType6?)
    }

    private val title = ZTextView(root.context)
    private val rightItems = LinearLayout(root.context)

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(title)
        root.addView(rightItems)
    }

    fun bind(data: CrystalSnippetDataType6, rightIcons: List<IconDataWithHighlight>) {
        title.text = data.title?.text
        rightItems.removeAllViews()
        for (icon in rightIcons) {
            val item = ZTextView(root.context)
            item.text = icon.iconData?.code
            item.setOnClickListener(MultiTypeClickListener(this, 2, icon, data))
            rightItems.addView(item)
        }
    }
}
