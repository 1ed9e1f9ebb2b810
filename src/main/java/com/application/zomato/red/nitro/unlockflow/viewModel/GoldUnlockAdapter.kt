package com.application.zomato.red.nitro.unlockflow.viewModel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.buttons.viewHolder.ButtonItemData
import com.zomato.ui.atomiclib.atom.ZButton

/** The unlock page's rows: each button row starts the unlock of its position when tapped, and cancels it while it runs. */
class GoldUnlockAdapter(
    private val onUnlockClicked: (position: Int, button: ZButton) -> Unit,
    private val cancelListener: (position: Int, button: ZButton) -> View.OnClickListener,
) : RecyclerView.Adapter<GoldUnlockAdapter.ButtonHolder>() {

    class ButtonHolder(val button: ZButton) : RecyclerView.ViewHolder(button)

    val items: MutableList<Any> = ArrayList()

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun refreshItemAt(position: Int) {
        if (position in items.indices) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonHolder =
        ButtonHolder(ZButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ButtonHolder, position: Int) {
        val item = items[position] as? ButtonItemData ?: return
        holder.button.text = if (item.buttonState == 1) holder.button.context.getString(R.string.gold_unlock_cancel) else item.text
        holder.button.isEnabled = item.buttonState != 2
        // An idle row starts the unlock; a row in progress, in whichever holder it binds, cancels it.
        if (item.buttonState == 0) {
            holder.button.setOnClickListener { onUnlockClicked(holder.bindingAdapterPosition, holder.button) }
        } else if (item.buttonState == 1) {
            holder.button.setOnClickListener(cancelListener(position, holder.button))
        }
    }
}
