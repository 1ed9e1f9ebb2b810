/*
 * A plain class, not an Android Fragment, that on construction adds a vertical column of title,
 * checkbox and info row to the given frame. setData stores the CartLocationData, fills the three
 * views and tells the listener; the click handlers read the stored data at tap time, so they act
 * on the latest setData.
 */
package com.zomato.android.zcommons.location

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * The cart's location footer, drawn into the host's frame: the footer title, its checkbox and the
 * info row. Taps go to the host's [InteractionListener].
 */
class CartLocationFragment(val frameLayout: FrameLayout, var listener: InteractionListener?) {

    /** Told of the footer's taps and data. */
    interface InteractionListener {
        fun shouldAnimateCheckboxAnimation(animId: String?): Boolean
        fun logAndPrintException(e: Exception)
        fun onActionItemClicked(actionItemData: ActionItemData?)
        fun onSecondaryActionItemClicked(actionItemData: ActionItemData?)
        fun setCheckboxAnimationComplete(animId: String?)
        fun onTertiaryActionItemClicked(actionItemData: ActionItemData?)
        fun onCheckBoxClicked(data: ImageTextCheckBox3Data?)
        fun onCartLocationDataUpdated(cartLocationData: CartLocationData?)

        // The names the tap dispatchers use for the same calls.
        fun onActionClicked(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
        /**
         * Like onActionClicked above, these defaults forward to onActionItemClicked, the bottom
         * checkbox passing its container's click action, so a listener that overrides none of them
         * handles all four there.
         */
        fun onSuffixClicked(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
        fun onLocationSelected(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
        fun onBottomCheckboxClicked(container: CartLocationData.BottomCheckboxContainer?) =
            onActionItemClicked(container?.clickAction)
    }

    var cartLocationData: CartLocationData? = null

    val locationData: CartLocationData? get() = cartLocationData

    val locationListener: InteractionListener? get() = listener

    private val title = TextView(frameLayout.context)

    private val info = TextView(frameLayout.context)

    /** Hidden until the footer's data names a checkbox (and its title, the box's label). */
    val checkBox = CheckBox(frameLayout.context).apply { visibility = android.view.View.GONE }

    val toggle: CompoundButton get() = checkBox

    init {
        val column = LinearLayout(frameLayout.context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(title)
        column.addView(checkBox)
        column.addView(info)
        frameLayout.addView(column)
        // A CheckBox flips its checked state before this listener runs; the listener is told of
        // the checkbox data, not of the new state.
        checkBox.setOnClickListener { listener?.onCheckBoxClicked(cartLocationData?.checkBoxData) }
        info.setOnClickListener { listener?.onActionClicked(cartLocationData?.infoContainer?.clickAction) }
    }

    fun setData(data: CartLocationData?) {
        cartLocationData = data
        title.text = data?.title?.text
        checkBox.text = data?.checkBoxData?.title?.text
        // Checked only when the nested flag is exactly true; a null flag or a missing checkbox
        // leaves it unchecked.
        checkBox.isChecked = data?.checkBoxData?.checkBoxData?.isChecked == true
        checkBox.visibility = if (data?.checkBoxData != null) android.view.View.VISIBLE else android.view.View.GONE
        info.text = data?.infoContainer?.title?.text
        // Called after the views are filled, also when data is null.
        listener?.onCartLocationDataUpdated(data)
    }
}
