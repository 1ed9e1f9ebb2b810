/*
 * Renders ZRadioButton7Data rows as plain RadioButtons inside a UniversalAdapter list. The
 * selection lives on the data items, not on the views: each bind repaints the button from
 * isSelected, and each tap rewrites the flag of every item and then rebinds the whole list.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data

/** Draws a type 7 radio button; a tap selects it and clears the other type 7 buttons of the list. */
class RadioButtonVRType7(val interaction: Any?) :
    ViewRenderer<ZRadioButton7Data, RecyclerView.ViewHolder>(ZRadioButton7Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(RadioButton(parent.context)) {}

    override fun bindView(item: ZRadioButton7Data?, holder: RecyclerView.ViewHolder?) {
        val button = holder?.itemView as? RadioButton ?: return
        button.text = item?.title?.text
        button.isChecked = item?.isSelected == true
        button.setOnClickListener {
            // bindingAdapter is null when the holder is detached, so a tap then changes nothing.
            val adapter = holder.bindingAdapter as? UniversalAdapter
            // The identity check (===) leaves exactly the tapped item selected, even if another
            // item equals it. Rows of other types are left untouched.
            adapter?.currentDataList?.filterIsInstance<ZRadioButton7Data>()?.forEach { it.isSelected = it === item }
            adapter?.notifyDataSetChanged()
        }
    }
}
