/*
 * Lays out a title, a message and three buttons top to bottom in code, in the order they are
 * added, when the holder is made, then fills them for each item in bind. The click listeners are
 * set once and read the stored data at tap time, so a tap reports the action of the item bound
 * last.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Shows an [AlertData]: its title, message and positive, negative and neutral buttons. A tapped
 * button's data goes to [listener].
 */
class AlertViewHolder(private val layout: LinearLayout, val listener: AlertActionHandler) : RecyclerView.ViewHolder(layout) {

    interface AlertActionHandler {
        fun handleAction(buttonData: ButtonData?)
    }

    /**
     * Returns the same handler that was passed in as listener.
     */
    val alertActionHandler: AlertActionHandler get() = listener

    val titleView = ZTextView(layout.context)
    val messageView = ZTextView(layout.context)
    val positiveButton = ZButton(layout.context)
    val negativeButton = ZButton(layout.context)
    val neutralButton = ZButton(layout.context)
    private var data: AlertData? = null

    init {
        layout.orientation = LinearLayout.VERTICAL
        listOf(titleView, messageView, positiveButton, negativeButton, neutralButton).forEach { layout.addView(it) }
        // Before any bind, or after bind(null), a tap hands the handler null.
        positiveButton.setOnClickListener { listener.handleAction(data?.positiveAction) }
        negativeButton.setOnClickListener { listener.handleAction(data?.negativeAction) }
        neutralButton.setOnClickListener { listener.handleAction(data?.neutralAction) }
    }

    fun bind(data: AlertData?) {
        // Stored first, so taps from here on report this item's actions.
        this.data = data
        ViewUtils2.setTextData(titleView, data?.title)
        ViewUtils2.setTextData(messageView, data?.message)
        bindButton(positiveButton, data?.positiveAction)
        bindButton(negativeButton, data?.negativeAction)
        bindButton(neutralButton, data?.neutralAction)
    }

    private fun bindButton(button: ZButton, buttonData: ButtonData?) {
        button.setButtonData(buttonData)
        // A missing action hides its button with GONE, so it takes no room. For example, an alert
        // with only a positive action shows one button.
        button.visibility = if (buttonData == null) android.view.View.GONE else android.view.View.VISIBLE
    }
}
