package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A compact menu item row: its name, shrunk once laid out when it wraps past one line. */
class MenuItemViewHolder2(itemView: View, val nameTextView: TextView) : RecyclerView.ViewHolder(itemView) {

    /** Hears the row's taps: on the row, on its description, and on its bottom button. */
    interface Listener {
        fun onMenuItemClicked(item: MenuItemData, position: Int)
        fun onMenuItemRatingTapped(item: MenuItemData)
        fun onMenuItemDescClicked(item: MenuItemData)
        fun onMenuItemDescriptionExpanded(item: MenuItemData)
        fun onBottomButtonClicked(item: ZMenuItem, action: ActionItemData?)
    }

    /** The row's item, and whether its description shows in full. */
    class DescriptionHelper {
        var menuItem: MenuItemData? = null

        fun isExpanded(): Boolean = menuItem?.isDescriptionExpanded == true
    }

    var listener: Listener? = null

    lateinit var rowData: MenuItemData

    val descriptionHelper = DescriptionHelper()

    /** The row's item, as the row's tap reads it. */
    val itemHolder: DescriptionHelper get() = descriptionHelper

    var descriptionView: TextView? = null

    /** [text] coloured [colorRes], cut to [maxLength] characters when one is given, and whether it was cut; null without a text. */
    fun getDescriptionText(text: String?, colorRes: Int, maxLength: Int?): Pair<CharSequence, Boolean>? {
        text ?: return null
        val cut = maxLength != null && text.length > maxLength
        val shown = SpannableString(if (cut) text.take(maxLength!!) + "…" else text)
        shown.setSpan(ForegroundColorSpan(ResourceUtils.getColor(colorRes)), 0, shown.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return Pair(shown, cut)
    }

    /** Shows the item's description again as it stands. */
    fun refreshDescription() {
        descriptionView?.text = getDescriptionText(descriptionHelper.menuItem?.desc, R.color.sushi_grey_700, null)?.first
    }

    /** Folds the description back after a tap on the row. */
    fun resetState() {
        descriptionHelper.menuItem?.isDescriptionExpanded = false
        refreshDescription()
    }

    /** A tap on the row ([root]) shows the whole name, or cuts it back to one line. */
    fun onRootLayoutClicked(root: android.widget.LinearLayout) {
        nameTextView.maxLines = if (nameTextView.maxLines == 1) Int.MAX_VALUE else 1
        root.requestLayout()
    }

    /** The row's model, holding the bound item. */
    val itemData = com.library.zomato.ordering.menucart.viewmodels.MenuItemVM()

    /** Told when the row's AR button is tapped. */
    interface MenuActions {
        fun onARButtonClicked(item: com.library.zomato.ordering.menucart.rv.data.MenuItemData?)
    }

    var menuActions: MenuActions? = null

    /** The same model, for callers that read it as optional. */
    val data: com.library.zomato.ordering.menucart.viewmodels.MenuItemVM? get() = itemData
}
