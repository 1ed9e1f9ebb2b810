package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.DispatchingClickListener2
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The cancel-order strip's row; a tap on its button goes to [listener] with the strip's data. */
class CancelOrderTimerViewHolder(
    private val textView: ZTextView,
    val listener: Listener?
) : RecyclerView.ViewHolder(textView) {

    interface Listener {
        fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    }

    fun bind(data: CancelOrderTimerData) {
        textView.text = data.title?.text
        textView.setOnClickListener(DispatchingClickListener2(3, this, data))
    }
}
