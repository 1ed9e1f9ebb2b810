package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.TaggedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The menu's offer strip row: its text; a tap tells the interaction (which opens the offers). */
class OfferStripViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onOfferStripClicked()
    }

    init {
        itemView.setOnClickListener(TaggedClickListener(this, 28))
    }

    fun bind(text: CharSequence?) {
        (itemView as TextView).text = text
    }

    /** A strip that carries an action: its bottom button's, or its own. */
    class StripData(val bottomButton: ButtonData? = null, val actionData: ActionItemData? = null) : Serializable

    /** Told of the strip's action when it is tapped. */
    interface ActionListener {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    var stripData: StripData? = null
    var listener: ActionListener? = null
}
